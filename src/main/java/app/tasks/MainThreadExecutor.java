/*
 * Queues each command on a Handler bound to the main looper, so commands run later on the UI
 * thread and never inline in execute.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executor that runs on the main thread. */
final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {}

    @Override
    public final void execute(Runnable command) {
      handler.post(command);
    }
  }
