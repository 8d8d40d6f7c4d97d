/*
 * Checks that a GWindowRunnerCircle, set as the user of a 250 by 250 GWindow, leaves a red pixel
 * inside its drawing and black pixels at two outer points of the bitmap; windows are closed after
 * the test.
 */
package uw.syp.java.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uw.syp.java.SwingTestSupport;
import uw.syp.java.tools.GWindow;

class GWindowRunnerCircleTest {

	@AfterEach
	void close() {
		SwingTestSupport.closeAll();
	}

	@Test
	void theWindowShowsARedDiscWithABlackOutline() {
		GWindow window = new GWindow(250, 250);
		window.setGWindowUser(new GWindowRunnerCircle());
		window.start();

		BufferedImage bitmap = window.getBitmap();
		assertEquals(Color.RED.getRGB(), bitmap.getRGB(120, 120));
		// (20,120) and (120,220) lie 100 pixels left of and below the red point (120,120), where
		// the test expects the black outline.
		assertEquals(Color.BLACK.getRGB(), bitmap.getRGB(20, 120));
		assertEquals(Color.BLACK.getRGB(), bitmap.getRGB(120, 220));
	}
}
