/*
 * Prints the class loader's stream for the red checker image, which prints null when the image is
 * not on the classpath.
 */
package uw.syp.java.checkerboard;

import java.io.InputStream;

public class Test {
	public static void main(String[] args) {
		ClassLoader loader = Test.class.getClassLoader();
		InputStream inStream = loader.getResourceAsStream("Red Checker.png");
		System.out.println(inStream);
	}
}
