/*
 * Holds the shared executors: one posts to the UI thread, and a package-private direct one.
 */
package app.tasks;

import java.util.concurrent.Executor;

/** Executors used by tasks */
public abstract class TaskExecutors {

  public static final Executor mainThreadExecutor = new MainThreadExecutor();

  static final Executor directExecutor = new DirectExecutor();
}
