/*
 * Checks Buffin and StdInReader line by line, replacing standard input with fixed bytes where a
 * test needs it.
 */
package uw.syp.java.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReadersTest {
	/**
	 * Saved when the class loads so each test's replaced standard input can be put back
	 * afterwards.
	 */
	private static final InputStream STD_IN = System.in;

	@TempDir
	Path dir;

	@AfterEach
	void restoreStdIn() {
		System.setIn(STD_IN);
	}

	private static void typeOnStdIn(String text) {
		System.setIn(new ByteArrayInputStream(text.getBytes()));
	}

	@Test
	void buffinReadsAFileLineByLineThenNull() throws Exception {
		Path file = this.dir.resolve("lines.txt");
		Files.writeString(file, "first\nsecond\n");
		Buffin buffin = new Buffin(file.toString());
		// An existing file is read from the file, not from standard input.
		assertFalse(buffin.isStdIn());
		assertEquals("first", buffin.readLine());
		assertEquals("second", buffin.readLine());
		// Past the last line readLine gives null rather than throwing.
		assertNull(buffin.readLine());
		buffin.close();
	}

	@Test
	void buffinFallsBackToStandardInputForAMissingFile() {
		typeOnStdIn("typed\n");
		String path = this.dir.resolve("missing.txt").toString();
		// For a missing file Buffin reads standard input instead, yet getPath still reports the
		// path it was given.
		Buffin buffin = new Buffin(path);
		assertTrue(buffin.isStdIn());
		assertEquals(path, buffin.getPath());
		assertEquals("typed", buffin.readLine());
		assertNull(buffin.readLine());
	}

	@Test
	void stdInReaderReadsStandardInputThenNull() {
		typeOnStdIn("one\ntwo\n");
		// The typed text is put on standard input before the reader is made.
		StdInReader reader = new StdInReader();
		assertEquals("one", reader.readLine());
		assertEquals("two", reader.readLine());
		assertNull(reader.readLine());
	}
}
