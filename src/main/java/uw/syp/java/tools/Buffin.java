/*
 * Reads text line by line, either from a named file or from standard input. Standard input is used
 * by the no-argument constructor and also when the named file cannot be opened; isStdIn reports
 * which source is in use. getPath returns null only for the no-argument constructor, because the
 * path constructor keeps the File even when opening it fails.
 */
package uw.syp.java.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Buffin {
	private final File file;
	private final BufferedReader reader;
	private final boolean isStdIn;

	public Buffin() {
		InputStreamReader inReader = new InputStreamReader(System.in);
		this.reader = new BufferedReader(inReader);
		this.file = null;
		this.isStdIn = true;
	}

	public Buffin(String path) {
		boolean success = false;
		InputStream inStream = null;
		this.file = new File(path);
		try {
			inStream = new FileInputStream(this.file);
			success = true;
		} catch (IOException exc) {
			inStream = System.in;
			success = false;
			String fmt = "%s not found; reading from stdin";
			System.err.printf(fmt, path);
		}
		InputStreamReader inReader = new InputStreamReader(inStream);
		this.reader = new BufferedReader(inReader);
		this.isStdIn = !success;
	}

	public boolean isStdIn() {
		return this.isStdIn;
	}

	public String readLine() {
		String line = null;
		try {
			// Returns null at end of input; an I/O error prints its trace and ends the program
			// with status 1.
			line = this.reader.readLine();
		} catch (IOException exc) {
			exc.printStackTrace();
			System.exit(1);
		}
		return line;
	}

	public String getPath() {
		String path = null;
		if (this.file != null) {
			path = this.file.getPath();
		}
		return path;
	}

	public void close() {
		try {
			this.reader.close();
		} catch (IOException exc) {
			exc.printStackTrace();
			System.exit(1);
		}
	}
}
