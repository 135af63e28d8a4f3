/*
 * Abstract contract for an asynchronous result. Listeners and continuations are registered
 * together with an executor that decides where their callbacks run. State queries report
 * completion, success, cancellation, the result and the failure. Every registration and
 * continuation method returns a Task, so calls can be chained.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Work that runs asynchronously.
 */
public abstract class Task {

  public abstract Task addOnCanceledListener(Executor executor, CancelListener cancelListener);

  public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

  /**
   * Unlike the other add methods, this one takes no executor.
   */
  public abstract Task addOnCompleteListenerDirect(OnCompleteListener onCompleteListener);

  public abstract Task addOnFailureListener(Executor executor, FailureListener failureListener);

  public abstract Task addOnSuccessListener(Executor executor, SuccessListener successListener);

  public abstract Task continueWith(Executor executor, Continuation continuation);

  public abstract Task continueWithTask(Executor executor, Continuation continuation);

  public abstract Task continueWithOnMain(Continuation uiContinuation);

  /** Returns the exception of a failed task, or null. */
  public abstract Exception getException();

  public abstract Object getResult();

  public abstract boolean isCanceled();

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();
}
