package listener;

/**
 * Told what became of a shown app-open ad.
 */
public interface AppOpenShowListener {
  /**
   * Either onAdShowed followed by onAdDismissed, or onAdFailedToShow alone.
   */
  void onAdShowed();

  void onAdDismissed();

  void onAdFailedToShow();
}
