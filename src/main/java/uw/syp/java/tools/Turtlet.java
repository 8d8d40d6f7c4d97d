package uw.syp.java.tools;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * The classic turtle: it walks over the page of the one shared TurtleWorld window, drawing its
 * path when asked to paint, and shows itself as a small mark over the page.
 */
public class Turtlet implements IPaintMe {
	private static final int WIDTH = 400;
	private static final int HEIGHT = 300;
	private static final int SIZE = 8;
	/**
	 * Every turtle made so far, painted over the page whenever the window paints.
	 */
	private static final List<IPaintMe> paintMes = new CopyOnWriteArrayList<IPaintMe>();
	private static TurtleWorld world = null;

	private double xco = WIDTH / 2.0;
	private double yco = HEIGHT / 2.0;
	/**
	 * Degrees counterclockwise from facing right.
	 */
	private double heading = 0;

	/**
	 * Make a turtle at the centre of the page, facing right.  The first turtle opens the window.
	 */
	public Turtlet() {
		if (world == null) {
			try {
				// The window is built on the EDT; this returns once it is shown.
				SwingUtilities.invokeAndWait(() -> world = new TurtleWorld(WIDTH, HEIGHT));
			} catch (InterruptedException | InvocationTargetException exc) {
				throw new Error(exc);
			}
		}
		paintMes.add(this);
		world.repaint();
	}

	/**
	 * Turn left, then go forward, drawing the line walked on the page.
	 * @param angle Degrees to turn left
	 * @param distance Pixels to go forward
	 */
	public void paint(double angle, double distance) {
		int fromX = (int) Math.round(this.xco);
		int fromY = (int) Math.round(this.yco);
		this.turnAndGo(angle, distance);
		int toX = (int) Math.round(this.xco);
		int toY = (int) Math.round(this.yco);
		world.getPage().drawLine(fromX, fromY, toX, toY);
		world.repaint();
	}

	/**
	 * Turn left, then go forward, without drawing.
	 * @param angle Degrees to turn left
	 * @param distance Pixels to go forward
	 */
	public void move(double angle, double distance) {
		this.turnAndGo(angle, distance);
		world.repaint();
	}

	private void turnAndGo(double angle, double distance) {
		this.heading += angle;
		double radians = Math.toRadians(this.heading);
		this.xco += distance * Math.cos(radians);
		// Page y grows downwards, so a left turn is counterclockwise on screen.
		this.yco -= distance * Math.sin(radians);
	}

	/**
	 * Draw this turtle as a small triangle at its place, pointing along its heading.
	 */
	public void paintMe(Graphics2D gtx) {
		Path2D mark = new Path2D.Double();
		mark.moveTo(SIZE, 0);
		mark.lineTo(-SIZE / 2, -SIZE / 2);
		mark.lineTo(-SIZE / 2, SIZE / 2);
		mark.closePath();
		Graphics2D copy = (Graphics2D) gtx.create();
		copy.translate(this.xco, this.yco);
		copy.rotate(-Math.toRadians(this.heading));
		copy.setColor(Color.GREEN.darker());
		copy.fill(mark);
		copy.dispose();
	}

	/**
	 * Paint every turtle on the window, over the page where TurtleWorld draws it.
	 */
	static void paintPaintmes() {
		Graphics2D gtx = (Graphics2D) world.getGraphics();
		gtx.translate(TurtleWorld.EDGE, TurtleWorld.TOP);
		gtx.clipRect(0, 0, WIDTH, HEIGHT);
		for (IPaintMe paintMe : paintMes) {
			paintMe.paintMe(gtx);
		}
		gtx.dispose();
	}
}
