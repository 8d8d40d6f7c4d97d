package uw.syp.java.towerofhanoi;

/**
 * This interface defines an abstraction a rod, through which we can transfer disks
 * among rods very easily. Note that the rod implementation is completely hidden
 * from the solution algorithm. To hide it completely, this is an "externally implemented"
 * interface.
 */
public interface Rod {
  
  /**
   * This method returns the name of the rod. 
   * @return rod name
   */
  String getName();
  
  /**
   * This method removes and returns the top disk on the rod.
   */
  Disk removeDisk();

  /**
   * This method adds a disk to the rod.
   */
  void addDisk(Disk disk);

}
