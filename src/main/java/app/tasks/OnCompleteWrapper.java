/*
 * Wraps an OnCompleteListener so that each completion is delivered on the given executor.
 * onComplete checks listener under the lock and then hands an OnCompleteRunnable to the executor.
 * That runnable checks again under the same lock, so a listener cleared in between is never
 * called.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Holds an {@link OnCompleteListener} and calls it on the executor when a task completes.
 */
final class OnCompleteWrapper implements OnCompleteListener {

    private final Object lock = new Object();
    private final Executor executor;
    private OnCompleteListener listener;

    public OnCompleteWrapper(Executor exec, OnCompleteListener onCompleteListener) {
      this.executor = exec;
      this.listener = onCompleteListener;
    }

    static OnCompleteListener getListener(OnCompleteWrapper onCompleteWrapper) {
      return onCompleteWrapper.listener;
    }

    static Object getLock(OnCompleteWrapper onCompleteWrapper) {
      return onCompleteWrapper.lock;
    }

    @Override
    public final void onComplete(Task task) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      // The runnable is scheduled outside the synchronized block, so a slow or direct executor
      // does not hold the lock while it runs.
      executor.execute(new OnCompleteRunnable(this, task));
    }
  }
