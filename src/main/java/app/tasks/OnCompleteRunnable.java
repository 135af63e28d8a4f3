package app.tasks;

/**
 * Runnable that passes a completed task to the listener of the given {@link OnCompleteWrapper},
 * if that listener is still set.
 */
final class OnCompleteRunnable implements Runnable {
    final OnCompleteWrapper holder;
    final Task task;
    OnCompleteRunnable(OnCompleteWrapper onCompleteWrapper, Task task) {
      this.holder = onCompleteWrapper;
      this.task = task;
    }
    @Override
    public final void run() {
      // Holds the lock while calling, so the listener cannot be swapped or cleared mid-call.
      synchronized (OnCompleteWrapper.getLock(holder)) {
        if (OnCompleteWrapper.getListener(holder) != null) {
          OnCompleteWrapper.getListener(holder).onComplete(task);
        }
      }
    }
  }
