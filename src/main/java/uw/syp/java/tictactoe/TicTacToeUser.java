/*
 * Receives each click on a blank square while the game is not over.
 */
package uw.syp.java.tictactoe;

public interface TicTacToeUser {
	void handleClick(TicTacToeSquare square);
}
