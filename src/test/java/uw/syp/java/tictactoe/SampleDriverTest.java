/*
 * Plays Tic-Tac-Toe through real clicks on the nine buttons of the "Tic-Tac-Toe" frame, reading
 * marks from the button text and results from captured output.
 */
package uw.syp.java.tictactoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uw.syp.java.SwingTestSupport;

class SampleDriverTest {
	private ByteArrayOutputStream printed;
	private List<JButton> squares;

	@BeforeEach
	void startTheBoard() throws Exception {
		this.printed = SwingTestSupport.capturePrinted();
		new SampleDriver().execute();
		this.squares = SwingTestSupport.buttons("Tic-Tac-Toe");
	}

	@AfterEach
	void close() {
		SwingTestSupport.closeAll();
	}

	/**
	 * Click the squares, numbered 0 to 8 row by row, in turn.
	 */
	private void play(int... squareNumbers) throws Exception {
		for (int number : squareNumbers) {
			SwingTestSupport.click(this.squares.get(number));
		}
	}

	private String textOf(int squareNumber) {
		return this.squares.get(squareNumber).getText();
	}

	@Test
	void clicksMarkXThenOAndATakenSquareIgnoresAClick() throws Exception {
		assertEquals(9, this.squares.size());
		play(0, 1);
		assertEquals("X", textOf(0));
		assertEquals("O", textOf(1));
		// Clicking taken square 0 must not pass the turn: square 2 still gets X.
		play(0, 2);
		assertEquals("X", textOf(0));
		assertEquals("X", textOf(2));
	}

	@Test
	void threeInARowWinsAndEndsTheGame() throws Exception {
		// X takes 0, 4 and 8, the diagonal, on the fifth click, while O holds 1 and 2.
		play(0, 1, 4, 2, 8);
		assertTrue(this.printed.toString().contains("X wins"));
		play(5);
		// After a win the board ignores further clicks, so square 5 keeps its blank text.
		assertEquals(" ", textOf(5));
	}

	@Test
	void aFullBoardWithoutThreeInARowIsADraw() throws Exception {
		// X ends on 0, 2, 3, 7, 8 and O on 1, 4, 5, 6; every line holds both marks, so the ninth
		// move gives a draw.
		play(0, 1, 2, 4, 3, 5, 7, 6, 8);
		assertTrue(this.printed.toString().contains("Draw"));
		assertFalse(this.printed.toString().contains("wins"));
	}
}
