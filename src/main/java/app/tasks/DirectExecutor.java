package app.tasks;

import java.util.concurrent.Executor;

/** Executor that runs each command at once on the calling thread. */
final class DirectExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    // Runs before execute returns, so listeners run on whichever thread completes the task.
    command.run();
  }
}
