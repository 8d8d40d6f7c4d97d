/*
 * Draws the whole window content each time the panel is repainted.
 */
package uw.syp.java.tools;

import java.awt.Graphics2D;

public interface GWindowUser {
	void redraw(Graphics2D gtx);
}
