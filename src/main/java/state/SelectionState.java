package state;

/**
 * What the user chose last: the lists write it, the screens they open read it.
 */
public class SelectionState {
  /**
   * Static, so only the last choice is kept, and every reader sees it.
   */
  public static int categoryId;
  public static String categoryTitle;
  public static String newsId;
}
