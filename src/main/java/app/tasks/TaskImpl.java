/*
 * All state sits in five fields guarded by one lock. complete turns true once, and result,
 * exception and canceled are written only in that same locked step. Listeners run outside the
 * lock, so a listener may query this task or add listeners to it without waiting on the lock. Each
 * add method wraps its listener for its executor and goes through add. Each continuation method
 * returns a fresh TaskImpl that a listener on this task completes later.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The Task that every factory and runnable completes: once, with a result, an exception or a
 * cancellation. Listeners added before completion wait in a queue; those added after are called
 * at once. Each is called once, through its wrapper, on its own executor.
 */
final class TaskImpl extends Task {

  private final Object lock = new Object();
  private final List<OnCompleteListener> listeners = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private Object result;
  private Exception exception;

  /**
   * The check and the enqueue share the lock with complete(). A listener is therefore either
   * queued before the drain copies the list, or it sees complete as true and runs at once. It is
   * never missed and never run twice.
   */
  private Task add(OnCompleteListener listener) {
    synchronized (lock) {
      if (!complete) {
        listeners.add(listener);
        return this;
      }
    }
    // Runs on the adding thread, outside the lock.
    listener.onComplete(this);
    return this;
  }

  /** Completes the task unless it is complete already, then calls the waiting listeners. */
  private boolean complete(Object result, Exception exception, boolean canceled) {
    List<OnCompleteListener> waiting;
    synchronized (lock) {
      if (complete) {
        return false;
      }
      complete = true;
      this.result = result;
      this.exception = exception;
      this.canceled = canceled;
      // The queue is copied and cleared inside the lock and the copy is walked outside it.
      // Listeners added from inside a listener therefore run at once instead of changing this list
      // during the walk.
      waiting = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (OnCompleteListener listener : waiting) {
      listener.onComplete(this);
    }
    return true;
  }

  /**
   * The try forms return false and keep the first outcome when the task is already complete. The
   * set forms and cancel throw instead.
   */
  boolean trySetResult(Object result) {
    return complete(result, null, false);
  }

  boolean trySetException(Exception e) {
    return complete(null, e, false);
  }

  void setResult(Object result) {
    if (!trySetResult(result)) {
      throw DuplicateTaskCompletionException.create(this);
    }
  }

  void setException(Exception e) {
    if (!trySetException(e)) {
      throw DuplicateTaskCompletionException.create(this);
    }
  }

  /**
   * Cancellation stores neither a result nor an exception, and it throws if the task was already
   * complete in any way.
   */
  void cancel() {
    if (!complete(null, null, true)) {
      throw DuplicateTaskCompletionException.create(this);
    }
  }

  @Override
  public Task addOnCanceledListener(Executor executor, CancelListener cancelListener) {
    return add(new OnCanceledWrapper(executor, cancelListener));
  }

  @Override
  public Task addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
    return add(new OnCompleteWrapper(executor, onCompleteListener));
  }

  @Override
  public Task addOnCompleteListenerDirect(OnCompleteListener onCompleteListener) {
    return addOnCompleteListener(TaskExecutors.directExecutor, onCompleteListener);
  }

  @Override
  public Task addOnFailureListener(Executor executor, FailureListener failureListener) {
    return add(new OnFailureWrapper(executor, failureListener));
  }

  @Override
  public Task addOnSuccessListener(Executor executor, SuccessListener successListener) {
    // Success is checked on the completing thread. The runnable reads the result again, and
    // getResult cannot throw there because no exception was stored.
    return add(task -> {
      if (task.isSuccessful()) {
        executor.execute(() -> successListener.onSuccess(task.getResult()));
      }
    });
  }

  @Override
  public Task continueWith(Executor executor, Continuation continuation) {
    // next starts incomplete and is returned at once. The continuation's outcome completes next,
    // not this task.
    TaskImpl next = new TaskImpl();
    add(new ContinueWithListener(executor, continuation, next));
    return next;
  }

  @Override
  public Task continueWithTask(Executor executor, Continuation continuation) {
    TaskImpl next = new TaskImpl();
    add(new ContinueWithTaskListener(executor, continuation, next));
    return next;
  }

  @Override
  public Task continueWithOnMain(Continuation uiContinuation) {
    return continueWith(TaskExecutors.mainThreadExecutor, uiContinuation);
  }

  @Override
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  /** Throws ExecutionError, with the exception as its cause, when the task failed. */
  @Override
  public Object getResult() {
    // A stored exception takes priority and is thrown wrapped. Otherwise result is returned, which
    // is null for a cancelled or incomplete task.
    synchronized (lock) {
      if (exception != null) {
        throw new ExecutionError(exception);
      }
      return result;
    }
  }

  @Override
  public boolean isCanceled() {
    synchronized (lock) {
      return canceled;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  @Override
  public boolean isSuccessful() {
    synchronized (lock) {
      // Requiring complete keeps an incomplete task, whose other fields still hold their defaults,
      // from counting as successful.
      return complete && !canceled && exception == null;
    }
  }
}
