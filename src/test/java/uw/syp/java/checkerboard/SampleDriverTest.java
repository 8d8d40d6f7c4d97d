/*
 * Checks the checkerboard SampleDriver through what it prints and the icons on the 64 buttons of
 * its "Checkerboard" frame. Output is captured before the driver starts, and the buttons are
 * fetched once it shows its board. Most tests call clicked(row, col) directly, one clicks a real
 * button, and one runs the package's Test program.
 */
package uw.syp.java.checkerboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uw.syp.java.SwingTestSupport;

class SampleDriverTest {
	private ByteArrayOutputStream printed;
	private SampleDriver driver;
	private List<JButton> squares;

	@BeforeEach
	void startTheBoard() throws Exception {
		// Capture starts before execute so any message printed while the board is built, such as
		// the "not found" text checked below, lands in the buffer.
		this.printed = SwingTestSupport.capturePrinted();
		this.driver = new SampleDriver();
		this.driver.execute();
		this.squares = SwingTestSupport.buttons("Checkerboard");
	}

	@AfterEach
	void close() {
		SwingTestSupport.closeAll();
	}

	private Icon iconAt(int row, int col) {
		// Buttons are read as added row by row, eight to a row: row 1, col 0 is index 8.
		return this.squares.get(row * 8 + col).getIcon();
	}

	private String printed() {
		return this.printed.toString();
	}

	@Test
	void executeShowsRedCheckersOnRowZero() {
		assertFalse(printed().contains("not found"));
		assertEquals(64, this.squares.size());
		for (int col = 0; col < 8; ++col) {
			// Only the odd columns of row zero hold a checker icon.
			assertEquals(col % 2 == 1, iconAt(0, col) != null);
		}
	}

	@Test
	void clickingAnEmptySquareMovesTheSelectedChecker() {
		// The first click selects the checker on 0,1; the second, on an empty square, moves it
		// there.
		this.driver.clicked(0, 1);
		this.driver.clicked(1, 0);
		assertNull(iconAt(0, 1));
		assertNotNull(iconAt(1, 0));
		assertTrue(printed().contains("Square 0,1 is selected"));
		assertTrue(printed().contains("Click on another piece"));
	}

	@Test
	void otherClicksLeaveTheBoardAsItWas() {
		// Square 1,1 is empty and nothing is selected yet.
		this.driver.clicked(1, 1);
		assertTrue(printed().contains("The indicated square is not occupied"));

		this.driver.clicked(0, 1);
		// A second click on the selected square deselects it without moving anything.
		this.driver.clicked(0, 1);
		assertTrue(printed().contains("Board unchanged, square deselected"));

		this.driver.clicked(0, 3);
		this.driver.clicked(0, 5);
		assertTrue(printed().contains("That square is already occupied"));
		assertNotNull(iconAt(0, 5));
		// The selection is kept, so the next empty square takes the checker from 0,3.
		this.driver.clicked(1, 4);
		assertNull(iconAt(0, 3));
		assertNotNull(iconAt(0, 1));
		assertNotNull(iconAt(1, 4));
	}

	@Test
	void aClickOnASquareReachesTheGamer() throws Exception {
		// Index 3 is row 0, col 3; clicking it on the EDT shows that a button click reaches the
		// driver as clicked(0, 3).
		SwingTestSupport.click(this.squares.get(3));
		assertTrue(printed().contains("Square 0,3 is selected"));
	}

	@Test
	void testFindsTheCheckerPicture() {
		// Fully qualified because the JUnit Test annotation is imported under the same simple
		// name.
		uw.syp.java.checkerboard.Test.main(new String[0]);
		String[] lines = printed().split("\\R");
		// The program's last printed line must not be the text "null".
		assertNotEquals("null", lines[lines.length - 1]);
	}
}
