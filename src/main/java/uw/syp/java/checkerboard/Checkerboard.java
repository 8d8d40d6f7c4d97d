package uw.syp.java.checkerboard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/*
 * o The board is a JPanel laid out (GridLayout) with no gaps in 8 rows
 * and 8 columns.
 * o Each square in the grid is a JButton (Square) which may also hold an 
 * ImageIcon to display a checker.  When a Square is clicked, an action 
 * event is raised; the sender of this event is the instance of the
 * Square that was clicked, and it has methods to locate the square in
 * the grid.
 * o The Board class extends JPanel and implements interface ActionListener, 
 * so that it can monitor events raised by its Squares.  Board also has a 
 * reference to a Gamer (game interface implementation) that was previously 
 * registered with the Checkerboard.  Board delegates events that come from 
 * its children to the Gamer. 
 * o Checkerboard implements Runnable so that Board can be placed on the 
 * EDT.
 * 
 * Creation of a Board, the Checkerboard driver, and a Gamer, and their
 * hook together is left to the application.
 */
public class Checkerboard implements Runnable {
	private final int borderWidth = 6;
	private final Color borderColor = new Color(0xfcba03);
	private final Border border = 
		BorderFactory.createLineBorder(borderColor, borderWidth);
	
	private final Map<String, Image> iconMap = new HashMap<String, Image>();
	private final int iconInset = 5;
	
	private final int rectWidth = 75;
	private final int rectHeight = 75;
	
	private final int numRows = 8;
	private final int numCols = 8;

	private final Color reddish = new Color(0xb30000);
	private final Color blackish = new Color(0);
	
	private final JFrame frame = new JFrame("Checkerboard");
	
	private final Board board = new Board();
	
	private final Image[][] icons = new Image[numRows][numCols];

	
	/*
	 * Initialize icon manager by loading a set of "standard" icons.
	 */
	public Checkerboard() {
		
		// Each key doubles as the resource base name, so "Red King" is loaded from "Red King.png".
		String[] pieces = new String[] {
			"Red Checker", "Black Checker", "Red King", "Black King"};
		for (String piece : pieces) {
			createIcon(piece + ".png", piece);
		}
	}

	
	/* Method of Runnable; build the actual display on the EDT.  Only called
	 * on EDT; see method start().
	 */
	public void run() {
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// A fixed-size frame keeps every square at its preferred 75x75 size.
		frame.setResizable(false);
		frame.setContentPane(board);
		// pack sizes the frame from the squares: 8 * 75 = 600 pixels, plus the 6-pixel border on
		// each side, gives 612.
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Schedule the board to be built and shown on the EDT.
	 */
	public void start() {
		// run() builds the frame later, on the EDT; this returns at once, possibly before the
		// board is visible.
		SwingUtilities.invokeLater(this);
	}

	/**
	 * Create an icon from the supplied image file name, and associate it 
	 * with a key name (not the file name!).
	 * @param fileName Path name relative to wherever class Checkerboard 
	 * was loaded.
	 * @param iconName A unique key to be alternatively used to bind to 
	 * the icon later.
	 */
	public boolean createIcon(String fileName, String iconName) {
		boolean result = true;
		// A ClassLoader lookup resolves fileName against the classpath roots, not against a
		// package directory.
		ClassLoader loader = Checkerboard.class.getClassLoader();
		InputStream stream = loader.getResourceAsStream(fileName);
		// A missing resource is only reported on standard output; no icon is registered, and the
		// method still returns true.
		if (stream == null) {
			System.out.println(iconName + " not found");
		} else {
			try (stream) {
				this.createIcon(stream, iconName);
			} catch (IOException exc) {
				System.err.println(exc.getMessage());
				// Only a failed read makes the result false.
				result = false;
			}
		}
		return result;
	}

	/**
	 * Place an icon that was previously registered on the board, at the
	 * prescribed row and column.  If a checker was already present, it is
	 * replaced by the new one.  If the prescribed icon was not previously
	 * registered, the algorithm fails gracefully -- it continues the game 
	 * but prints a warning message to standard error.
	 * @param keyName Name of the icon to place on square r,c
	 * @param r Row of square where the icon is to be placed
	 * @param c Column of same square
	 */
	public void placeIcon(String keyName, int r, int c) {
		// Lookup is by key name, not file name; an unknown key leaves the square as it was.
		Image icon = this.iconMap.get(keyName);
		if (icon == null) {
			System.err.println("Icon " + keyName + " not found");
		} else {
			this.board.setIcon(icon, r, c);
		}
	}
	/**
	 * Remove the icon (if any) from the indicated square.  If no icon was
	 * present, leave the square unchanged.
	 * @param row  Row to remove from, 0 &le; row < {@value #numRows}
	 * @param col  Column to remove from, 0 &le; column < {@value #numCols}
	 */
	public void removeIcon(int row, int col) {
		icons[row][col] = null;
		// A null image clears the square's icon.
		this.board.setIcon(null, row, col);
	}
	
	/**
	 * Arrange for the indicated Gamer to receive all click events that 
	 * come from the board.
	 * @param gamer Handler for click events.
	 */
	public void addGamer(Gamer gamer) {
		// Only one Gamer is kept; a later call replaces the earlier one.
		this.board.addGamer(gamer);
	}

	/*
	 * Build (or construct, or load... etc.) an icon.  Scale to prescribed
	 * size (approximate squares on the board).  Put the icon into the
	 * icon map.
	 */
	private void createIcon(InputStream stream, String iconName) 
	throws IOException {
		// The inset is taken on both sides, so each icon is 75 - 2*5 = 65 pixels square.
		final int fudge = iconInset * 2;
		int width = rectWidth - fudge;
		int height = rectHeight - fudge;
		int hints = Image.SCALE_DEFAULT;
		Image icon = ImageIO.read(stream);
		System.out.println(icon.getWidth(null));
		// Both target sizes are given, so the image is stretched to exactly 65 by 65 whatever its
		// own aspect ratio.
		Image fitIcon = icon.getScaledInstance(width, height, hints);
		// A later icon registered under the same key replaces the earlier one.
		this.iconMap.put(iconName, fitIcon);
		return;
	}


	/*
	 * Owner of the checker squares, each managing its own icon.
	 */
	private class Board extends JPanel implements ActionListener {
		private static final long serialVersionUID = -1674861076739422360L;
		
		private final Square[][] squares;
		private Gamer gamer = null;
		
		/*
		 * Build an empty board.   Each square within the board is a Square,
		 * which extends JButton, and places itself in panel Board, which
		 * is laid out with GridLayout.  Board registers itself as listener 
		 * to events raised by each Square.
		 */
		public Board() {
			// GridLayout fills cells row by row, in the order components are added.
			super(new GridLayout(numRows, numCols));
			this.squares = new Square[numRows][numCols];
			
			this.setBorder(border);
			
			for (int r = 0; r < numRows; ++r) {
				// Each row starts on a color opposite the row above it: even rows start reddish,
				// odd rows blackish.
				Color color = (r % 2 == 0) ? reddish : blackish;
				for (int c = 0; c < numCols; ++c) {
					Square square = new Square(r, c, color);
					square.addActionListener(this);
					this.squares[r][c] = square;
					// Squares are added in row-major order, so grid cell (r, c) holds
					// squares[r][c].
					this.add(square);
					// Flip after every square so neighbours in a row differ; the next row resets
					// its starting color.
					color = (color == reddish) ? blackish : reddish;
				}
			}
		}
		
		/*
		 * Bind the supplied image (if any) to the indicated square.  If
		 * the image supplied is null, the square is left without an icon.
		 */
		public void setIcon(Image image, int row, int col) {
			ImageIcon icon = (image == null) ? null : new ImageIcon(image);
			// row and col must lie in 0..7, or the array access throws
			// ArrayIndexOutOfBoundsException.
			this.squares[row][col].setIcon(icon);
		}
		
		
		/*
		 * remember the Gamer. 
		 */
		public void addGamer(Gamer gamer) {
			this.gamer = gamer;
		}
		
		
		/* 
		 * Deal with events originating from child Squares, which is any
		 * click whatsoever.  Delegate to the Gamer.
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent evt) {
			Object source = evt.getSource();
			// Clicks arriving before a Gamer is registered are dropped; only a Square carries
			// coordinates.
			if (this.gamer != null && source instanceof Square) {
				Square square = (Square) source;
				int row = square.getRow();
				int col = square.getColumn();
				this.gamer.clicked(row,col);
			}
		}
	}
	
	/*
	 * One square on the checker board.  This is a JButton, it has an icon,
	 * and it knows its own coordinates.  Squares are created once, are
	 * bound to the UI, and can be modified with specific or default icons.
	 */
	private class Square extends JButton {
		private static final long serialVersionUID = 3252777566708654491L;
		private final int row;
		private final int column;

		/*
		 * Build the square.  We do not manipulate the look and feel; accept
		 * the defaults, except for the static styling attributes of size, 
		 * color, and opacity.
		 */
		public Square(int row_, int col_, Color background) {
			this.row = row_;
			this.column = col_;
			Dimension dim = new Dimension(rectWidth, rectHeight);
			this.setPreferredSize(dim);
			// Opaque, so the button paints its background color across its whole area.
			this.setOpaque(true);
			this.setBackground(background);
		}
		
		public int getRow() { return this.row; }
		public int getColumn() { return this.column; }
	}
	
}
