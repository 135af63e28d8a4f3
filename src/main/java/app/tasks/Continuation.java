package app.tasks;

/**
 * Computes a value from a finished task.
 */
public interface Continuation {
  /**
   * Receives the finished source task, whatever its outcome.
   */
  Object then(Task source);
}
