/*
 * Reads lines from standard input. It returns null at end of input, and an I/O failure prints its
 * trace and is rethrown as an Error.
 */
package uw.syp.java.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class StdInReader {
    private InputStreamReader sReader = new InputStreamReader(System.in);
    private BufferedReader reader = new BufferedReader(this.sReader);
    
    public String readLine() throws Error {
        String text = null;
        try {
            text = this.reader.readLine();
        } catch (IOException exc) {
            exc.printStackTrace();
            throw new Error(exc);
        }
        return text;
    }
}
