package uw.syp.java.towerofhanoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uw.syp.java.SwingTestSupport;

class DisplayTest {

  @AfterEach
  void close() {
    SwingTestSupport.closeAll();
  }

  private static String lines(String... lines) {
    return String.join(System.lineSeparator(), lines);
  }

  @Test
  void disksMoveBetweenRodsAndForeignDisksAreRefused() {
    Display display = new Display(3);
    display.start();
    Rod[] rods = display.getRods();
    assertEquals(lines("Rod A", "Disk 3", "Disk 2", "Disk 1"), rods[0].toString());

    rods[2].addDisk(rods[0].removeDisk());
    display.display();
    assertEquals(lines("Rod A", "Disk 3", "Disk 2"), rods[0].toString());
    assertEquals(lines("Rod C", "Disk 1"), rods[2].toString());

    Disk foreign = () -> "Disk 9";
    assertThrows(Error.class, () -> rods[1].addDisk(foreign));
    assertEquals("Rod B", rods[1].toString());
  }

  @Test
  void moreThanEightDisksAreClampedToEight() {
    Display display = new Display(12);
    String rodA = display.getRods()[0].toString();
    assertEquals(lines("Rod A", "Disk 8", "Disk 7", "Disk 6", "Disk 5", "Disk 4", "Disk 3",
        "Disk 2", "Disk 1"), rodA);
  }
}
