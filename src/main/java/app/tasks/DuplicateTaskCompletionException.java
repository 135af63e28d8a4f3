package app.tasks;

/**
 * Exception describing how an already completed task was completed.
 */
public final class DuplicateTaskCompletionException extends IllegalStateException {
    private DuplicateTaskCompletionException(String str, Throwable th) {
      super(str, th);
    }
    /**
     * Returns a plain IllegalStateException when the task is not yet complete, since there is no
     * outcome to describe.
     */
    public static IllegalStateException create(Task task) {
      String str;
      if (!task.isComplete()) {
        return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
      }
      Exception exception = task.getException();
      // A failure is checked first, so its exception becomes the cause.
      if (exception != null) {
        str = "failure";
      } else if (task.isSuccessful()) {
        String valueOf = String.valueOf(task.getResult());
        // Capacity is the value length plus 7 for "result ".
        str = new StringBuilder(valueOf.length() + 7).append("result ").append(valueOf).toString();
      } else if (task.isCanceled()) {
        str = "cancellation";
      } else {
        str = "unknown issue";
      }
      String valueOf2 = String.valueOf(str);
      return new DuplicateTaskCompletionException(valueOf2.length() != 0 ? "Complete with: ".concat(valueOf2) : new String("Complete with: "), exception);
    }
  }
