/*
 * Drives a Turtlet with paint and move, paints its window into an image on the EDT, and checks
 * pixels on and off the path.
 */
package uw.syp.java.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TurtletTest {
	private static final int BLACK = Color.BLACK.getRGB();
	private static final int WHITE = Color.WHITE.getRGB();

	@Test
	void paintDrawsWhereTheTurtleGoesAndMoveDrawsNothing() throws Exception {
		// Starts at (200, 150), the centre of the page, facing right.
		Turtlet turtle = new Turtlet();
		turtle.paint(0, 50);
		turtle.move(90, 40);
		turtle.paint(-90, 20);

		BufferedImage shot = new BufferedImage(406, 333, BufferedImage.TYPE_INT_RGB);
		Graphics gtx = shot.getGraphics();
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof TurtleWorld) {
				SwingUtilities.invokeAndWait(() -> frame.paint(gtx));
			}
		}
		// Page pixels sit offset by EDGE and TOP in the window, as Turtlet paints over the page
		// there.
		int edge = TurtleWorld.EDGE;
		int top = TurtleWorld.TOP;
		// First paint: (200,150) to (250,150); move turns to 90 and goes unseen to (250,110); last
		// paint turns back to 0 and draws to (270,110). So (225,150) and (260,110) are on lines,
		// (250,130) is on the move and (260,150) lies past the first line.
		assertEquals(BLACK, shot.getRGB(edge + 225, top + 150));
		assertEquals(WHITE, shot.getRGB(edge + 250, top + 130));
		assertEquals(BLACK, shot.getRGB(edge + 260, top + 110));
		assertEquals(WHITE, shot.getRGB(edge + 260, top + 150));
	}
}
