/*
 * Applies a Continuation to a completed task and settles the listener's TaskImpl with the outcome.
 * Cancellation passes straight through. An ExecutionError is unwrapped to its cause when that
 * cause is an Exception. Any other Exception fails the target, and a normal return becomes the
 * target's result.
 */
package app.tasks;

/** Runnable that takes the result of a task and submits a new result. */
final class ContinueWithRunnable implements Runnable {

    final ContinueWithListener listener;
    final Task otherTask;

    ContinueWithRunnable(ContinueWithListener continueWithListener, Task task) {
      this.listener = continueWithListener;
      this.otherTask = task;
    }

    @Override
    public final void run() {
      // A canceled source skips the continuation entirely, so then() never sees a canceled task.
      if (otherTask.isCanceled()) {
        ContinueWithListener.getTaskSource(listener).cancel();
        return;
      }
      Object result;
      try {
        result = ContinueWithListener.getContinuation(listener).then(otherTask);
      }
      catch (ExecutionError executionError) {
        // This catch must come before the general Exception catch so that the cause can be
        // unwrapped. If the cause is an Error rather than an Exception, the wrapper itself becomes
        // the failure.
        if (executionError.getCause() instanceof Exception) {
          ContinueWithListener.getTaskSource(listener).setException((Exception) executionError.getCause());
        } else {
          ContinueWithListener.getTaskSource(listener).setException(executionError);
        }
        return;
      }
      catch (Exception e) {
        ContinueWithListener.getTaskSource(listener).setException(e);
        return;
      }
      ContinueWithListener.getTaskSource(listener).setResult(result);
    }
  }
