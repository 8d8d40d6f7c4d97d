package uw.syp.java.tictactoe;

/**
 * A two-player game on a TicTacToeBoard: clicks mark X and O in turn, until a player has three
 * in a row or the board is full.
 */
public class SampleDriver implements TicTacToeUser {

	private final TicTacToeBoard board = new TicTacToeBoard(this);
	/**
	 * The mark on each square, indexed [row][col] like the board; 0 where none.
	 */
	private final char[][] owners = new char[3][3];
	private char turn = 'X';
	private int moves = 0;

	/**
	 * The program starting point.
	 * @param args unused
	 */
	public static void main(String[] args) {
		new SampleDriver().execute();
	}

	/**
	 * Show the board.
	 */
	public void execute() {
		this.board.start();
		System.out.println("X plays first");
	}

	/**
	 * Mark the square for the player whose turn it is, then end the game on a win or a full
	 * board, or pass the turn.
	 */
	@Override
	public void handleClick(TicTacToeSquare square) {
		square.setOwner(this.turn);
		this.owners[square.getRow()][square.getColumn()] = this.turn;
		++this.moves;
		if (this.hasThreeInARow(this.turn)) {
			System.out.println(this.turn + " wins");
			this.board.setGameOver();
		} else if (this.moves == 9) {
			System.out.println("Draw");
			this.board.setGameOver();
		} else {
			this.turn = (this.turn == 'X') ? 'O' : 'X';
		}
	}

	private boolean hasThreeInARow(char mark) {
		boolean diagonal = true;
		boolean antiDiagonal = true;
		for (int inx = 0; inx < 3; ++inx) {
			boolean row = true;
			boolean col = true;
			for (int jnx = 0; jnx < 3; ++jnx) {
				row &= this.owners[inx][jnx] == mark;
				col &= this.owners[jnx][inx] == mark;
			}
			if (row || col) {
				return true;
			}
			diagonal &= this.owners[inx][inx] == mark;
			antiDiagonal &= this.owners[inx][2 - inx] == mark;
		}
		return diagonal || antiDiagonal;
	}

}
