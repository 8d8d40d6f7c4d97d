package uw.syp.java.towerofhanoi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * This class graphically displays the towers of Hanoi and the
 * actual disks on the rods.
 */
@SuppressWarnings("serial")
public class Display implements Runnable {
  
  // The following conceptually relate to the Disk object
  // displayed.
  private final int diskHeight = 10;
  private final int diskFirstWidth = 150;
  private final double diskWidthFactor = 135;
  private final double diskWidthDelta = 15;
  
  // The following define the Rods that will be displayed.
  private final IntRod[] rodArray = new IntRod[3];
  private final double rodBaseWidth = 187.5;
  private final double rodBaseHeight = 12.5;
  private final double rodSpacing = 37.5;
  private final double rodWidth = 8;
  
  // The following represents the RodManager.
  private final RodManager rodManager;
  
  // This defines the margin around the Rods in the window
  private final int margin = 50;
  
  // This represents the maximum number of disks that will
  // be displayed.
  private final int maxDisks = 8;
  private final int numDisks;
  
  /**
   * The program starting point.
   * @param args the command line arguments
   */
  public static void main(String[] args) {
    Display display = new Display(8);
    display.start();
  }
  
  /**
   * This method starts the thread that displays the whole
   * graphic interface.  It is kept separate from the
   * constructor so that references to it can be given out
   * before this thread is started.
   */
  public void start() {

    // Marshal, in the Java sense, to another thread for
    // easier graphic processing.
    try {
      // This blocks until run() has built the frame. It throws an Error if called on the event
      // dispatch thread.
      SwingUtilities.invokeAndWait(this);
    } catch(InvocationTargetException exc) {
      exc.printStackTrace();
      throw new Error(exc);
    } catch (InterruptedException exc) {
      /* No handling necessary */
    }
  }
  
  /**
   * The public constructor.  Lets a client specify the number of
   * Disk objects to display.  If numDisks > maxDisks, numDisks will
   * be set to maxDisks.
   * @param numDisks - number of disk objects to display
   */
  public Display(int numDisks) {
    this.numDisks = numDisks > maxDisks ? maxDisks : numDisks;
    // RodManager reads the clamped numDisks field rather than its own argument, so that field must
    // be assigned on the line above before this construction.
    this.rodManager = new RodManager(numDisks);
  }
  

  /**
   * This method does the heavy-lifting.  It actually causes the
   * display to show up.
   */
  @Override
  public void run() {
    
    // Set up the frame
    JFrame frame = new JFrame("Tower of Hanoi");
    JPanel pane = new JPanel();
    
    // Create a border around the JPanel that holds the rods.
    // This will separate them from the edge enough to be able
    // to see them all.
    Color bColor = Color.BLACK;
    Border outerBorder = new LineBorder(bColor, 3);
    Border innerBorder = new EmptyBorder(margin, margin, margin, margin);
    Border border = new CompoundBorder(outerBorder, innerBorder);
    pane.setBorder(border);
    
    // Add the RodManager to the JPanel
    pane.add(this.rodManager);
      
    frame.setContentPane(pane);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setResizable(false);
    // The frame size is the panel's preferred size plus 53 pixels of border on each side.
    frame.pack();
    frame.setVisible(true);
  }
  
  /**
   * This method returns a copy of the rod array
   * that you can use to check the correct
   * operation of your program.
   * @return a copy of the rod array
   */
  public Rod[] getRods() {
    // Only the array is copied. The Rod objects are shared, so disks moved through them appear in
    // the display.
    Rod[] rods = Arrays.copyOf(rodArray, rodArray.length);
    return rods;
  }
  
  /**
   * This method invalidates the rod manager
   * and requests that it refresh its display.
   * In practice, you should call this after
   * each disk move and then pause a second
   * or so to let the display update.
   */
  public void display() {
    this.rodManager.invalidate();
    // repaint only schedules painting on the event thread, which is why callers should pause
    // afterwards.
    this.rodManager.repaint();
  }
  
  /**
   * This JPanel subclass is responsible for managing the display of the
   * rods and Disk objects.  This is only a "helper" class and has no API
   * available to a client.
   */
  @SuppressWarnings("unused")
  private class RodManager extends JPanel {
    private static final long serialVersionUID = -820485128986008817L;
    
    /*
     * The following actually define the sizes and locations of
     * the features displayed above.
     */
    private final double rodHeight;
    private final double rodBaseY;

    public RodManager(int numberOfDisks) {   
      /*
       * We need to create the Rod Objects based on the board
       * width and so on, and set up the JComponent that actually
       * displays them.
       */
      Color[] colors = { Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN,
          Color.ORANGE, Color.YELLOW, Color.PINK };

      // With 8 disks the rod is (8 + 1) * 10 = 90 tall, one disk height taller than the full
      // stack. The base starts at y = 90.
      this.rodHeight = (numDisks + 1) * diskHeight;
      this.rodBaseY = round(rodHeight);
      // For example, 3 * 187.5 + 2 * 37.5 = 637.5 rounds to 638 wide, and 90 + 12.5 = 102.5 rounds
      // to 103 high.
      int width = round(3 * rodBaseWidth + 2 * rodSpacing);
      int height = round(rodHeight + rodBaseHeight);
      Dimension dim = new Dimension(width, height);
      setPreferredSize(dim);
      
      // Create the rods
      double xfactor = (rodBaseWidth + rodSpacing);
      for (int inx = 0; inx < rodArray.length; inx++) {
        // Rods are placed at x = 0, 225 and 450.
        int xco = round(inx * xfactor);
        Color color = new Color(0x663300);
        // Adding to 0x41 ('A') names the rods "Rod A", "Rod B" and "Rod C".
        String name = "Rod " + (char) (inx + 0x41);
        rodArray[inx] = new IntRod(xco, color, name);
      }
      
      // Create and add the disks.  Start with the widest disk.
      double nextDiskWidth = diskFirstWidth;
      // colors holds exactly eight entries and numDisks is clamped to maxDisks (8), so colors[inx]
      // stays in range. A zero or negative count adds no disks.
      for (int inx = 0; inx < numDisks; inx++) {
        Color color = colors[inx];
        // The first and widest disk gets the highest number, so "Disk 1" is the smallest.
        String name = "Disk " + (numDisks - inx);
        Disk disk = new IntDisk(nextDiskWidth, color, name);
        // All disks start on the first rod, widest first, so each rod's list is ordered bottom to
        // top.
        rodArray[0].addDisk(disk);
        nextDiskWidth -= diskWidthDelta;
      }
      
    }
    
    /*
     * This method rounds a double to the nearest whole integer,
     * providing more accurate values than just truncating. Note that
     * this method only works for non-negative double values.
     */
    private int round(double dNum) {
      // Adding 0.5 before truncating rounds halves up, so 102.5 becomes 103. A negative input
      // truncates toward zero instead.
      int iNum = (int) (dNum + 0.5);
      return iNum;
    }
    
    @Override
    public void paintComponent(Graphics graphics) {
      // Drawing on a copy keeps colour changes from reaching the Graphics passed in.
      Graphics2D gtx = (Graphics2D) graphics.create();

      /* Start by clearing the canvas */
      Color fill = getBackground();
      gtx.setColor(fill);
      gtx.fillRect(0, 0, getWidth(), getHeight());

      for (IntRod rod : rodArray) {
        double xco = rod.getXco();
        double width = rodBaseWidth;
        double height = rodBaseHeight;
        Color color = rod.getColor();
        Rectangle2D rect = new Rectangle2D.Double(xco, rodBaseY, width, height);
        gtx.setColor(color);
        gtx.fill(rect);
        gtx.setColor(Color.black);
        gtx.draw(rect);

        /*
         * Calculate the rod center point by using the base and then
         * shift it left by half the rod width.
         */
        double rodX = xco + width / 2 - rodWidth / 2;
        rect = new Rectangle2D.Double(rodX, 0, rodWidth, rodHeight);
        gtx.setColor(color);
        gtx.fill(rect);
        gtx.setColor(Color.black);
        gtx.draw(rect);

        drawDisks(gtx, rod);
      }
      gtx.dispose();
    }

    private void drawDisks(Graphics2D gtx, IntRod rod) {
      Color color;

      List<IntDisk> disks = rod.getDisks();

      // center is the x coordinate of the center of the rod base.
      double center = rod.getXco() + rodBaseWidth / 2;

      // This defines the next y coordinate for display of the disk.
      double nextY = rodBaseY - diskHeight;

      for (IntDisk disk : disks) {

        double width = disk.getWidth();
        double height = diskHeight;
        double xco = center - width / 2.0;
        color = disk.getColor();
        Rectangle2D rect = new Rectangle2D.Double(xco, nextY, width, height);
        gtx.setColor(color);
        gtx.fill(rect);
        gtx.setColor(Color.BLACK);
        gtx.draw(rect);
        
        nextY -= diskHeight;
      }
    }

  }
  
  /**
   * This is the private Disk class.  It is immutable.
   */
  private static class IntDisk implements Disk {
    private final double width;
    private final Color color;
    private final String name;
    
    public IntDisk(double width, Color color, String name) {
      this.width = width;
      this.color = color;
      this.name = name;
    }

    public double getWidth() {
      return width;
    }

    public Color getColor() {
      return color;
    }

    @Override
    public String getName() {
      return name;
    }
    
  }
  
  /**
   * This is the private Rod class.  It is not, and cannot be made, immutable.
   */
  private static class IntRod implements Rod {
    private final List<IntDisk> disks = new CopyOnWriteArrayList<>();
    private final double xco;
    private final Color color;
    private final String name;
    
    public IntRod(double xco, Color color, String name) {
      this.xco = xco;
      this.color = color;
      this.name = name;
    }

    @Override
    public void addDisk(Disk disk) {
      // Only disks created here are accepted. A null disk fails with a NullPointerException at
      // getClass.
      if (!(disk instanceof IntDisk)) {
        String name = disk.getClass().getName();
        StringBuilder bldr = new StringBuilder();
        bldr.append("Invalid class \"").append(name).append("\". Subclassing Disk not permitted.");
        throw new Error(bldr.toString());
      }
      // Widths are not compared here, so any stacking order is accepted.
      this.disks.add((IntDisk) disk);
    }

    @Override
    public Disk removeDisk() {
      // On an empty rod, remove(-1) throws IndexOutOfBoundsException. The last element is the top
      // disk.
      Disk disk = this.disks.remove(this.disks.size() - 1);
      return disk;
    }
    
    // Accessor methods used by the display.
    public List<IntDisk> getDisks() { return this.disks; }
    public double getXco() { return xco; }
    public Color getColor() { return this.color; }
    @Override
    public String getName() { return name; }
    
    @Override
    public String toString() {
      String newl = System.lineSeparator();
      StringBuilder bldr = new StringBuilder(this.name);
      for (Disk disk : this.disks) {
        bldr.append(newl).append(disk.getName());
      }
      return bldr.toString();
    }
    
  }

}
