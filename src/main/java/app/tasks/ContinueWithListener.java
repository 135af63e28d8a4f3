/*
 * Links a finished task to a follow-on TaskImpl. When the source task completes, onComplete hands
 * a ContinueWithRunnable to the stored executor. That runnable applies the Continuation and
 * settles taskSource, reaching the private fields through the two static getters.
 */
package app.tasks;

import java.util.concurrent.Executor;

/** Listener that runs a Continuation on the executor when a task completes. */
final class ContinueWithListener implements OnCompleteListener {

    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl taskSource;

    public ContinueWithListener(Executor executor, Continuation continuation, TaskImpl taskSource) {
      this.executor = executor;
      this.continuation = continuation;
      this.taskSource = taskSource;
    }

    static Continuation getContinuation(ContinueWithListener continueWithListener) {
      return continueWithListener.continuation;
    }

    static TaskImpl getTaskSource(ContinueWithListener continueWithListener) {
      return continueWithListener.taskSource;
    }

    @Override
    public final void onComplete(Task completedTask) {
      // The continuation never runs on the completing thread. It runs wherever the executor puts
      // it, for example on the UI thread with mainThreadExecutor.
      executor.execute(new ContinueWithRunnable(this, completedTask));
    }
  }
