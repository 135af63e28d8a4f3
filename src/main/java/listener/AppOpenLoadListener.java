package listener;

/**
 * Told how the load of an app-open ad ended.
 */
public interface AppOpenLoadListener {
  /**
   * Called once per load, in place of onAdFailedToLoad.
   */
  void onAdLoaded();

  void onAdFailedToLoad();
}
