package uw.syp.java.tools;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/** 
* This class contains the "Turtle Drawings" window.
* Over the window's lifetime, it accepts requests to paint 
* the classic turtle in different locations.  
*/
class TurtleWorld extends JFrame
{
   private static final long serialVersionUID = 16L;
   /**
    * The page is drawn EDGE pixels from the left and TOP pixels from the top of the frame,
    * clearing the border and title bar.
    */
   static final int EDGE = 3;
   static final int TOP = 30;
   private Image itsPicture;
   private Graphics itsPage;
   
   /** 
   * Construct a TurtleWorld drawing surface of the given size.
   * The window is visible for its entire lifetime.
   * @param width Required width. Must be positive and small enough that the
   *      window fits on the screen. Must leave room for the decorated
   *      window (title bar, menu,etc.)
   * @param height Required height. Must be positive and small enough that the
   *      window fits on the screen. Must leave room for the decorated window.
   * @throws IllegalArgumentException if width or height are not positive.
   */
   public TurtleWorld(int width, int height)
   { 
      super ("Turtle Drawings");
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      // A 400x300 page gives a 406x333 frame.
      setSize(width+6, height+TOP+ EDGE); // room for the frame edges and title bar
      toFront();
      setVisible(true);
      // begin runs after setVisible, so a paint that comes earlier finds itsPicture null and draws
      // only the turtles.
      begin(width, height);
   }
      
   /** Initialize the drawing page. */   
   public void begin(int width, int height)
   { 
      // Off-screen page: drawing goes here and reaches the screen only when paint copies it.
      itsPicture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      itsPage = itsPicture.getGraphics();
      
      itsPage.setColor(Color.white);         // Draw a white rectangle 
      itsPage.fillRect(0,0,width, height);   // covering the entire window
      itsPage.setColor(Color.black);         // Start with black pen
   }
   
   /** Return the current drawing surface. */
   public Graphics getPage() { return itsPage; }
   
   /**
   * Display the current drawing in this window. 
   * On screen, this window does not draw until you call
   * this method (or a related AWT method).
   */
   public void paint(Graphics g)
   {  if (itsPicture != null) g.drawImage(itsPicture, EDGE, TOP, this); 
      // Turtles are drawn after the page so they appear on top of it.
      Turtlet.paintPaintmes(); // Paint turtles laying over the page
   }
} // End of class TurtleWorld
