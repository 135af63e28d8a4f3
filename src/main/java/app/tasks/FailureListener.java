package app.tasks;

/**
 * Listener for the exception of a failed task.
 */
public interface FailureListener {
  /**
   * Called for a task that ended with an exception, never for a cancelled one.
   */
  void onFailure(Exception e);
}
