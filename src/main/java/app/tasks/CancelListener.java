package app.tasks;

/**
 * Listener for the cancellation of a task.
 */
public interface CancelListener {
  /**
   * Called when the task is cancelled, not when it ends with a result or an exception.
   */
  void onCanceled();
}
