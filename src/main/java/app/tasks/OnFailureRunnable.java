package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Runnable that delivers the failure of a task to the listener of the given
 * {@link OnFailureWrapper}, if that listener is still set.
 */
final class OnFailureRunnable implements Runnable {

    /**
     * Only a failed task is expected here.
     */
    final OnFailureWrapper holder;
    final Task task;

    OnFailureRunnable(OnFailureWrapper holder, Task task) {
      this.holder = holder;
      this.task = task;
    }

    @Override
    public final void run() {
      synchronized (OnFailureWrapper.getLock(holder)) {
        if (OnFailureWrapper.getListener(holder) != null) {
          // checkNotNull throws if the task has no exception, so no listener ever receives null.
          OnFailureWrapper.getListener(holder).onFailure(Preconditions.checkNotNull(task.getException()));
        }
      }
    }
  }
