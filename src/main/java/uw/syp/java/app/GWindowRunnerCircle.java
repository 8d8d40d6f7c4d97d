/*
 * Draws a red disc with a thick black outline in a 250 by 250 window, using itself as the window's
 * redraw callback.
 */
package uw.syp.java.app;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

import uw.syp.java.tools.GWindow;
import uw.syp.java.tools.GWindowUser;

public class GWindowRunnerCircle implements GWindowUser {

	public void redraw(Graphics2D gtx) {
		Stroke stroke = new BasicStroke(4.0f);
		gtx.setStroke(stroke);
		gtx.setColor(Color.RED);
		// The disc is filled first so the 4-pixel black outline is painted over its edge.
		gtx.fillOval(20, 20, 200, 200);
		gtx.setColor(Color.BLACK);
		gtx.drawOval(20, 20, 200, 200);
	}

	
	public static void main(String[] args) {
		GWindow window = new GWindow(250,250);
		window.setGWindowUser(new GWindowRunnerCircle());
		window.start();
	}

}
