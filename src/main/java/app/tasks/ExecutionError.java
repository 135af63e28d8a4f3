package app.tasks;

/**
 * Thrown by getResult of a failed task; the task's exception is its cause.
 */
public class ExecutionError extends RuntimeException {
  /**
   * Unchecked, so callers of getResult need not declare the task's checked exception.
   */
  public ExecutionError(Throwable cause) {
    super(cause);
  }
}
