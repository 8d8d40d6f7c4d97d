package uw.syp.java;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Test support: what a program prints, and the buttons of the window it shows.
 */
public final class SwingTestSupport {
	private static final PrintStream STD_OUT = System.out;

	private SwingTestSupport() {
	}

	/**
	 * Collect standard output from now until closeAll().
	 */
	public static ByteArrayOutputStream capturePrinted() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		return printed;
	}

	/**
	 * The buttons of the shown frame with this title, in the order they were added, once the
	 * EDT has built it.
	 */
	public static List<JButton> buttons(String title) throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
		List<JButton> buttons = new ArrayList<JButton>();
		for (Frame frame : Frame.getFrames()) {
			if (frame.isDisplayable() && title.equals(frame.getTitle())) {
				collect(((JFrame) frame).getContentPane(), buttons);
			}
		}
		return buttons;
	}

	private static void collect(Container container, List<JButton> buttons) {
		for (Component child : container.getComponents()) {
			if (child instanceof JButton) {
				buttons.add((JButton) child);
			} else if (child instanceof Container) {
				collect((Container) child, buttons);
			}
		}
	}

	/**
	 * Click the button on the EDT, as a user would.
	 */
	public static void click(JButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
	 * Close every window and give standard output back.
	 */
	public static void closeAll() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
		System.setOut(STD_OUT);
	}
}
