/*
 * Factory for tasks. call runs a Callable on the given executor and returns a task that
 * CallableTaskRunnable later completes with the return value or the thrown failure. forException
 * and forResult return tasks that are already completed.
 */
package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

public abstract class Tasks {
  public static Task call(Executor executor, Callable callable) {
    // Null arguments are rejected before any task is created or anything is scheduled.
    Preconditions.checkNotNull(executor, "Executor must not be null");
    Preconditions.checkNotNull(callable, "Callback must not be null");
    TaskImpl taskSource = new TaskImpl();
    executor.execute(new CallableTaskRunnable(taskSource, callable));
    return taskSource;
  }
  public static Task forException(Exception e) {
    TaskImpl taskSource = new TaskImpl();
    taskSource.setException(e);
    return taskSource;
  }
  public static Task forResult(Object result) {
    TaskImpl taskSource = new TaskImpl();
    taskSource.setResult(result);
    return taskSource;
  }
}
