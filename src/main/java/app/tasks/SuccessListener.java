package app.tasks;

/**
 * Listener for the result of a successful task.
 */
public interface SuccessListener {
  /**
   * result is the task's result and may be null.
   */
  void onSuccess(Object result);
}
