/*
 * Shows a 3 by 3 grid of buttons in a window and passes clicks on blank squares to a TicTacToeUser
 * until the game is marked over. The user and the game-over flag are static fields of the button
 * class, so every button shares them. The constructor sets both, start() schedules run() on the
 * event thread to build the grid, and the user answers a click by calling setOwner on the square
 * it receives.
 */
package uw.syp.java.tictactoe;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TicTacToeBoard implements Runnable {
	
	private JFrame frame = new JFrame("Tic-Tac-Toe");

	public TicTacToeBoard(TicTacToeUser user) {
		// The flag is static and keeps its value across boards, so a new board must clear it.
		TicTacToeBoard.TicTacToeButton.setGameOver(false);
		TicTacToeButton.setUser(user);
	}
	
	/** 
	 * Start the board on the EDT.
	 */
	public void start() {
		SwingUtilities.invokeLater(this);
	}

	/** 
	 * Build the board with empty squares.  Method of Runnable.
	 */
	public void run() {
		JPanel panel = new JPanel(new GridLayout(3,3));
		frame.setContentPane(panel);
		// Rows are the outer loop, so GridLayout fills the panel row by row and button (inx, jnx)
		// lands in row inx, column jnx.
		for (int inx = 0; inx < 3; ++inx) {
			for (int jnx = 0; jnx < 3; ++jnx) {
				TicTacToeButton button = new TicTacToeButton(inx, jnx);
				panel.add(button);
			}
		}
		this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	public void setGameOver() {
		TicTacToeButton.setGameOver(true);
	}
	
	private static class TicTacToeButton extends JButton 
	implements ActionListener, TicTacToeSquare {
		private static final long serialVersionUID = 1L;
		private static final String LABEL = " ";
		private static final int DEF_FONT_SIZE = 48;
		private static final int DEF_SIDE_LEN = 100;
		private final int row_;
		private final int col_;
		private static TicTacToeUser player;
		private static boolean gameOver = false;

		public static void setUser(TicTacToeUser user) {
			player = user;
		}

		public static void setGameOver(boolean over) {
			gameOver = over;
		}
		
		public TicTacToeButton(int row, int col) {
			super(LABEL);
			this.row_ = row;
			this.col_ = col;
			setPreferredSize(new Dimension(DEF_SIDE_LEN, DEF_SIDE_LEN));
			addActionListener(this);
			ComponentListener compListener = new ComponentAdapter() {
			    @Override
				public void componentResized(ComponentEvent e) {
			    	TicTacToeButton.this.adjustFontSize();
			    }
			};
			addComponentListener(compListener);
		}

		private void adjustFontSize() {
			Dimension dim = this.getSize();
			Font font = this.getFont();
			// The font scales with button height: a button 150 pixels tall gets 150 / 100 × 48 =
			// 72 points.
			double ratio = dim.getHeight() / DEF_SIDE_LEN;
			double size = ratio * DEF_FONT_SIZE;
			Font newFont = font.deriveFont((float) size);
			this.setFont(newFont);
		}

		public void actionPerformed(ActionEvent evt) {
			String text = this.getText();
			// Only blank squares react, so a square that already shows a mark ignores clicks, and
			// so does every square after setGameOver().
			if (text.equals(LABEL) && !gameOver) {
				player.handleClick(this);
			}
		}
//Interface TicTacToeSquare 
		public void setOwner(char owner) {
			this.setText(""+owner);
		}

		public int getRow() {
			return this.row_;
		}

		public int getColumn() {
			return this.col_;
		}
	}

}
