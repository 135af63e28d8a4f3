/*
 * Adapts a CancelListener to completion events. Tasks that finished without being canceled are
 * ignored. For a canceled task, a CancelListenerRunnable is handed to the executor. The lock
 * guards listener, and the runnable checks it again under the same lock before calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class OnCanceledWrapper implements OnCompleteListener {

    private final Object lock = new Object();
    private final Executor executor;
    private CancelListener listener;

    public OnCanceledWrapper(Executor exec, CancelListener cancelListener) {
      this.executor = exec;
      this.listener = cancelListener;
    }

    static CancelListener getListener(OnCanceledWrapper onCanceledWrapper) {
      return onCanceledWrapper.listener;
    }

    static Object getLock(OnCanceledWrapper onCanceledWrapper) {
      return onCanceledWrapper.lock;
    }

    @Override
    public final void onComplete(Task task) {
      if (task.isCanceled()) {
        synchronized (lock) {
          // The lock is released before execute, so the listener call happens on the executor's
          // thread and not while this method holds the lock.
          if (listener == null) {
            return;
          }
        }
        executor.execute(new CancelListenerRunnable(this));
      }
    }
  }
