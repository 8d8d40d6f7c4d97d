/*
 * Checks the Towers of Hanoi Display: each rod's text, refusal of a disk the display did not make,
 * the clamp to eight disks, and painting while another thread moves disks.
 */
package uw.syp.java.towerofhanoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uw.syp.java.SwingTestSupport;

class DisplayTest {

  @AfterEach
  void close() {
    SwingTestSupport.closeAll();
  }

  private static String lines(String... lines) {
    // Rod text is expected as one line per entry, joined with the platform line separator.
    return String.join(System.lineSeparator(), lines);
  }

  @Test
  void disksMoveBetweenRodsAndForeignDisksAreRefused() {
    Display display = new Display(3);
    display.start();
    Rod[] rods = display.getRods();
    // Disks are listed bottom first: removeDisk on rod A returns Disk 1, the last listed.
    assertEquals(lines("Rod A", "Disk 3", "Disk 2", "Disk 1"), rods[0].toString());

    rods[2].addDisk(rods[0].removeDisk());
    display.display();
    assertEquals(lines("Rod A", "Disk 3", "Disk 2"), rods[0].toString());
    assertEquals(lines("Rod C", "Disk 1"), rods[2].toString());

    // A lambda works because Disk has one abstract method; this disk was never made by the
    // display.
    Disk foreign = () -> "Disk 9";
    assertThrows(Error.class, () -> rods[1].addDisk(foreign));
    // The refused disk leaves rod B empty.
    assertEquals("Rod B", rods[1].toString());
  }

  @Test
  void moreThanEightDisksAreClampedToEight() {
    Display display = new Display(12);
    String rodA = display.getRods()[0].toString();
    assertEquals(lines("Rod A", "Disk 8", "Disk 7", "Disk 6", "Disk 5", "Disk 4", "Disk 3",
        "Disk 2", "Disk 1"), rodA);
  }

  @Test
  void theDisplayPaintsWhileAnotherThreadMovesDisks() throws Exception {
    Display display = new Display(8);
    display.start();
    Rod[] rods = display.getRods();
    Thread solver = new Thread(() -> {
      while (!Thread.interrupted()) {
        rods[1].addDisk(rods[0].removeDisk());
        rods[0].addDisk(rods[1].removeDisk());
      }
    });
    // The first displayable frame is the display's, since closeAll disposes the windows of earlier
    // tests.
    Frame frame = Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).findFirst().get();
    Graphics gtx = new BufferedImage(800, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
    solver.start();
    try {
      for (int inx = 0; inx < 500; inx++) {
        // Each paint runs on the EDT while the solver moves the top disk; an exception in paint
        // fails the test through invokeAndWait.
        SwingUtilities.invokeAndWait(() -> frame.paint(gtx));
      }
    } finally {
      // Interrupting ends the solver's loop, and join waits for it so no thread keeps moving disks
      // after the test.
      solver.interrupt();
      solver.join();
    }
  }
}
