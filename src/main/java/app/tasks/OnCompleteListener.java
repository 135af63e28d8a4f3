package app.tasks;

/**
 * Interface for a listener for task completion.
 */
public interface OnCompleteListener {
  /** Called when a task has completed, whether it succeeded or failed. */
  void onComplete(Task task);
}
