/*
 * Opens a window whose content panel draws itself by calling back a GWindowUser, handing it an
 * antialiased copy of the panel's graphics. The constructor sets the requested size, and the user
 * should be set before start(). start() builds and shows the frame on the event thread and waits
 * for that to finish. repaint() asks Swing for a new redraw later.
 */
package uw.syp.java.tools;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A window that can be reliably graphed upon.  Drives a GWindowUser.
 */
public class GWindow implements Runnable {
	private GWindowUser user = null;
	private int width = 0;
	private int height = 0;
	private JFrame frame = new JFrame("GWindow");
	private JPanel pane = new GPanel();
	
	public void start() {
		try {
			// invokeAndWait blocks the caller until run() finishes, so setVisible has already been
			// called when start() returns; an exception thrown inside run() ends the program.
			SwingUtilities.invokeAndWait(this);
		} catch (InterruptedException e) {
		} catch (InvocationTargetException exc) {
			exc.printStackTrace();
			System.exit(1);
		}
	}

	public void setGWindowUser(GWindowUser user) {
		this.user = user;
	}

	public void repaint() {
		pane.repaint();
	}

	public void run() {
		this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Dimension dim = new Dimension(width, height);
		pane.setPreferredSize(dim);
		frame.setContentPane(pane);
		frame.pack();
		frame.setVisible(true);
	}

	public GWindow(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Reports the panel's current laid-out size, which stays zero until run() has packed the
	 * frame.
	 */
	public int getWidth() { 
		return pane.getWidth(); 
	}
	
	public int getHeight() { 
		return pane.getHeight(); 
	}

	/**
	 * Return a bitmap of what is painted in the window.
	 * @return Bitmap of the window contents
	 */
	public BufferedImage getBitmap() {
		int width = pane.getWidth();
		int height = pane.getHeight();
		int type = BufferedImage.TYPE_3BYTE_BGR;
		BufferedImage bitmap = new BufferedImage(width, height, type);
		Graphics gtx = bitmap.getGraphics();
		pane.getParent().paintComponents(gtx);
		return bitmap;

	}

	private class GPanel extends JPanel {
		private static final long serialVersionUID = 4032623431013263300L;
		private Map<RenderingHints.Key, Object> hints = 
			new HashMap<RenderingHints.Key, Object>();


		public GPanel() {
			hints.put(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
			hints.put(RenderingHints.KEY_RENDERING, 
				RenderingHints.VALUE_RENDER_QUALITY);
		}

		public void paintComponent(Graphics graphics) {
			if (user != null) {
				// The user draws on a copy, so the rendering hints and any state the user changes
				// stay off the Graphics that Swing passed in; dispose() then releases the copy.
				Graphics2D gtx = (Graphics2D) graphics.create();
				gtx.setRenderingHints(this.hints);
				user.redraw(gtx);
				gtx.dispose();
			}
		}
	}
}
