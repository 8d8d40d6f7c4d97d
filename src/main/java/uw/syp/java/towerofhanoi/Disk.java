package uw.syp.java.towerofhanoi;

/**
 * This interface represents a disk. That is, a record containing
 * all of the essential information about a disk. Note that the
 * representation of the disk is completely <em>hidden</em> from
 * this class and the solution logic. All that the rod and the
 * solution need to know is the disk name for display purposes.
 */
public interface Disk {
  
  /**
   * This method returns the name of the disk. 
   * @return disk name
   */
  String getName();
  
}
