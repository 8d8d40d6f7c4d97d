/*
 * Something that can paint itself onto a given Graphics2D.
 */
package uw.syp.java.tools;

import java.awt.Graphics2D;

public interface IPaintMe {
	void paintMe(Graphics2D gtx);
}
