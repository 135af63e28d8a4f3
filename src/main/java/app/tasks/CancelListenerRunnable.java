package app.tasks;

/**
 * Runnable that delivers a cancellation to the listener of the given {@link OnCanceledWrapper},
 * if that listener is still set.
 */
final class CancelListenerRunnable implements Runnable {
    final OnCanceledWrapper holder;
    CancelListenerRunnable(OnCanceledWrapper onCanceledWrapper) {
      this.holder = onCanceledWrapper;
    }
    @Override
    public final void run() {
      // Holds the lock while calling, so the listener cannot be swapped or cleared mid-call.
      synchronized (OnCanceledWrapper.getLock(holder)) {
        if (OnCanceledWrapper.getListener(holder) != null) {
          OnCanceledWrapper.getListener(holder).onCanceled();
        }
      }
    }
  }
