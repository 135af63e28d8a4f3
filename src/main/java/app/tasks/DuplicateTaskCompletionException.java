/*
 * Builds the exception reported when something tries to complete a task that is already complete.
 * Its message names how the task was first completed, and the first failure is carried as the
 * cause.
 */
package app.tasks;

/**
 * Exception describing how an already completed task was completed.
 */
public final class DuplicateTaskCompletionException extends IllegalStateException {
    private DuplicateTaskCompletionException(String message, Throwable cause) {
      super(message, cause);
    }
    public static IllegalStateException create(Task task) {
      String outcome;
      // For a task that is not yet complete, a plain IllegalStateException is returned, not
      // thrown.
      if (!task.isComplete()) {
        return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
      }
      Exception exception = task.getException();
      // Failure is checked first. For example, a successful task whose result is 5 yields
      // "Complete with: result 5" with a null cause.
      if (exception != null) {
        outcome = "failure";
      } else if (task.isSuccessful()) {
        outcome = "result " + task.getResult();
      } else if (task.isCanceled()) {
        outcome = "cancellation";
      } else {
        outcome = "unknown issue";
      }
      return new DuplicateTaskCompletionException("Complete with: " + outcome, exception);
    }
  }
