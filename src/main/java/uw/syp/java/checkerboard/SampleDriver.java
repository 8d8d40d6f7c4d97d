package uw.syp.java.checkerboard;

import javax.swing.SwingUtilities;

public class SampleDriver implements Gamer {
	
	private final Checkerboard game = new Checkerboard();
	/**
	 * true marks an occupied square, indexed [row][col] like the board.
	 */
	private final boolean[][] pieces = new boolean[8][8];
	
	/**
	 * -1 in both fields means nothing is selected; the two are always set and cleared together.
	 */
	private int selectedRow = -1;
	private int selectedCol = -1;


	public static void main(String[] args) {
		new SampleDriver().execute();
	}

	public void execute() {

		this.game.start();
		this.game.addGamer(this);
		// Placed on the EDT, after the board that start() builds there.
		SwingUtilities.invokeLater(() -> {
			// Columns 1, 3, 5 and 7 of row 0 are the blackish squares of that row.
			for (int inx = 1; inx < 8; inx += 2) {
				this.game.placeIcon("Red Checker", 0, inx);
				this.pieces[0][inx] = true;
			}
		});
		
		System.out.println("Select a piece");
	}

	/*
	 * Implement a partial slide logic (no validation, no jumps, no
	 * error handling).  Here, (selectedRow, selectedCol) says where
	 * we found the last piece that was clicked on.  (row,col) is the latest
	 * click event.  Outcomes:
	 * o Nothing selected yet: an occupied square becomes the selection;
	 *   an empty one is reported as not occupied.
	 * o Clicked square same as previous square selected: no move, the
	 *   selection is cleared.
	 * o Clicked square non-empty, different from previous: reported as
	 *   already occupied; the selection is kept.
	 * o Clicked square empty: take it as proposed slide, but don't check
	 *   legality, and no jumping.   Move the piece.
	 */
	@Override
	public void clicked(int row, int col) {
		if (this.selectedRow < 0) {
			if (!this.pieces[row][col]) {
				System.out.println("The indicated square is not occupied");
			} else {
				String feedback = "Square " + row + "," + col + " is selected";
				System.out.println(feedback);
				this.selectedRow = row;
				this.selectedCol = col;
			}
		} else if (this.selectedRow == row && this.selectedCol == col) {
			String feedback = "Board unchanged, square deselected";
			System.out.println(feedback);
			this.selectedRow = -1;
			this.selectedCol = -1;
		} else if (this.pieces[row][col]) {
			String feedback = "That square is already occupied";
			System.out.println(feedback);
		} else {
			String feedback = "Click on another piece";
			System.out.println(feedback);
			// The model and the icons change together, so pieces[][] mirrors what the board shows.
			this.pieces[this.selectedRow][this.selectedCol] = false;
			this.pieces[row][col] = true;
			this.game.removeIcon(this.selectedRow, this.selectedCol);
			// Every moved piece is redrawn as a Red Checker, whatever icon it showed before.
			this.game.placeIcon("Red Checker", row, col);
			this.selectedRow = -1;
			this.selectedCol = -1;
		}
		return;
	}

}
