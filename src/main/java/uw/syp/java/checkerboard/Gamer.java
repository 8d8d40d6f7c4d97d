package uw.syp.java.checkerboard;

/*
 * Implemented by anything that wants to define the play of a usable
 * checkerboard.
 */
public interface Gamer {
	/**
	 * Player has clicked a button on the board at row row, column col.
	 * @param row Row of the clicked button, zero-based
	 * @param col Column; ditto
	 */
	void clicked(int row, int col);
}
