/*
 * Lets a game read a square's row and column and mark its owner.
 */
package uw.syp.java.tictactoe;

public interface TicTacToeSquare {
	void setOwner(char owner);
	int getRow();
	int getColumn();
}
