package app.ui.styles;

/**
 * Taps counted across the lists: count drives the interstitial ad cycle of the recipe lists.
 */
public class ClickCounter {
  /**
   * Static, so one count is shared by every list in the process.
   */
  public static int count;
  public static int categoryClicks;
}
