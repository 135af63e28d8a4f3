/*
 * Runs the continuation for task chaining, expects it to return a Task, and wires that Task's
 * success, failure and cancel callbacks to the listener so the target TaskImpl mirrors it. A
 * failure thrown by the continuation settles the target at once. An ExecutionError is unwrapped to
 * its Exception cause when it has one. A canceled source task is still passed to the continuation.
 */
package app.tasks;

/**
 * Runnable that takes the result of a task and submits to a new task.
 */
final class ContinueWithTaskRunnable implements Runnable {

    final ContinueWithTaskListener listener;
    final Task resultTask;

    ContinueWithTaskRunnable(ContinueWithTaskListener continueWithTaskListener, Task task) {
      this.listener = continueWithTaskListener;
      this.resultTask = task;
    }

    @Override
    public final void run() {
      Task resultOfTask;
      try {
        // If the continuation returns something that is not a Task, the cast throws
        // ClassCastException. The Exception catch below turns that into a failure of the target.
        resultOfTask = ((Task) ContinueWithTaskListener.getContinuation(listener).then(resultTask));
      } catch (ExecutionError executionError) {
        if (executionError.getCause() instanceof Exception) {
          ContinueWithTaskListener.getTaskSource(listener).setException((Exception) executionError.getCause());
        } else {
          ContinueWithTaskListener.getTaskSource(listener).setException(executionError);
        }
        return;
      }
      catch (Exception e) {
        ContinueWithTaskListener.getTaskSource(listener).setException(e);
        return;
      }
      // A null result leaves nothing to wait on, so the target fails through the listener's
      // onFailure path.
      if (resultOfTask == null) {
        listener.onFailure(new NullPointerException("Continuation returned null"));
        return;
      }
      // With the direct executor, the outcome is copied on whatever thread completes the inner
      // task, with no further hop.
      resultOfTask.addOnSuccessListener(TaskExecutors.directExecutor, listener);
      resultOfTask.addOnFailureListener(TaskExecutors.directExecutor, listener);
      resultOfTask.addOnCanceledListener(TaskExecutors.directExecutor, listener);
    }
  }
