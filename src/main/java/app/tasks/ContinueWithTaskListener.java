/*
 * Does two jobs when a continuation returns a Task. As the source task's completion listener, it
 * schedules a ContinueWithTaskRunnable on its executor. As the success, failure and cancel
 * listener of the task that continuation returns, it copies that outcome into taskSource. As a
 * result, taskSource finishes only when the inner task does, not when the continuation returns.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Listener that forwards success, failure, and canceled events to a TaskImpl source. Waits for a
 * resulting task and copies the result.
 */
final class ContinueWithTaskListener
      implements SuccessListener, FailureListener, CancelListener, OnCompleteListener {

    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl taskSource;

    public ContinueWithTaskListener(Executor executor, Continuation continuation, TaskImpl taskSource) {
      this.executor = executor;
      this.continuation = continuation;
      this.taskSource = taskSource;
    }

    static Continuation getContinuation(ContinueWithTaskListener continueWithTaskListener) {
      return continueWithTaskListener.continuation;
    }

    static TaskImpl getTaskSource(ContinueWithTaskListener continueWithTaskListener) {
      return continueWithTaskListener.taskSource;
    }

    /**
     * A canceled inner task cancels the target as well.
     */
    @Override
    public final void onCanceled() {
      taskSource.cancel();
    }

    @Override
    public final void onSuccess(Object result) {
      taskSource.setResult(result);
    }

    @Override
    public final void onComplete(Task completedTask) {
      // Only the continuation call hops to executor. The runnable attaches the forwarding
      // callbacks below with the direct executor.
      executor.execute(new ContinueWithTaskRunnable(this, completedTask));
    }

    /**
     * Receives inner-task failures, and also the NullPointerException raised when the continuation
     * returns no task.
     */
    @Override
    public final void onFailure(Exception e) {
      taskSource.setException(e);
    }
  }
