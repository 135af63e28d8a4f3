package app.tasks;

import java.util.concurrent.Callable;

/** Runnable that calls a callable and completes the {@link TaskImpl} with its result or failure. */
final class CallableTaskRunnable implements Runnable {

    final TaskImpl taskSource;
    final Callable callable;

    /**
     * Completes the given task with the result or failure of the callable.
     */
    CallableTaskRunnable(TaskImpl taskCompletionSource, Callable callable) {
      this.taskSource = taskCompletionSource;
      this.callable = callable;
    }

    @Override
    public final void run() {
      try {
        // Completes with a null result if the callable returns null.
        taskSource.setResult(callable.call());
      } catch (Exception e) {
        taskSource.setException(e);
      } catch (Throwable cause) {
        taskSource.setException(new RuntimeException(cause));
      }
    }
  }
