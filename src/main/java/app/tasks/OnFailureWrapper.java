/*
 * Adapts a FailureListener to OnCompleteListener. On completion it ignores a successful or
 * cancelled task. Otherwise, while a listener is still set, it hands an OnFailureRunnable built
 * from itself and the task to the executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Holds a FailureListener and calls it on the executor only when the task failed.
 */
final class OnFailureWrapper implements OnCompleteListener {

    /**
     * Guards listener. It is reachable outside this class through getLock, together with
     * getListener.
     */
    private final Object lock = new Object();
    private final Executor executor;
    private FailureListener listener;

    public OnFailureWrapper(Executor exec, FailureListener failureListener) {
      this.executor = exec;
      this.listener = failureListener;
    }

    static FailureListener getListener(OnFailureWrapper onFailureWrapper) {
      return onFailureWrapper.listener;
    }

    static Object getLock(OnFailureWrapper onFailureWrapper) {
      return onFailureWrapper.lock;
    }

    @Override
    public final void onComplete(Task task) {
      // Only a completed task that is neither successful nor cancelled, that is a failed one, gets
      // past here.
      if (task.isSuccessful() || task.isCanceled()) {
        return;
      }
      // The lock covers only the null check. The executor call runs after it is released.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      executor.execute(new OnFailureRunnable(this, task));
    }
  }
