package uw.syp.java.app;

import uw.syp.java.tools.Turtlet;

/**
 * The Turtlet example: a turtle paints a square on the page.
 */
public class TurtletRunnerSquare {

	/**
	 * Paint a square of side 100, turning left before each side.
	 * @param args unused
	 */
	public static void main(String[] args) {
		Turtlet turtle = new Turtlet();
		for (int side = 0; side < 4; ++side) {
			turtle.paint(90, 100);
		}
	}

}
