/*
 * Robolectric tests of the task classes, covering completion through Tasks.call,
 * TaskCompletionSource and TaskImpl and the listeners each outcome reaches. They also check how
 * continueWith and continueWithTask pass on results, failures and cancellation, and that a task
 * completes only once. listen adds all four listener kinds with a direct executor, so their calls
 * land in calls in order.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Runs each command at once on the calling thread, so listener calls are already recorded when
     * the next assertion runs.
     */
    private final Executor direct = Runnable::run;
    private final List<Object> calls = new ArrayList<>();

    /**
     * Only the listener matching the outcome, plus the complete listener, adds to calls.
     */
    private void listen(Task task) {
        task.addOnSuccessListener(direct, result -> calls.add("success " + result));
        task.addOnFailureListener(direct, e -> calls.add("failure " + e.getMessage()));
        task.addOnCanceledListener(direct, () -> calls.add("canceled"));
        task.addOnCompleteListener(direct, t -> calls.add("complete"));
    }

    @Test
    public void aCallablesResultReachesItsListenersAndContinuations() {
        // With the direct executor the callable has already run when call returns, so the
        // listeners added next fire at once.
        Task task = Tasks.call(direct, () -> "vanilla");
        listen(task);
        Task length = task.continueWith(direct, t -> ((String) t.getResult()).length());
        // continueWithOnMain posts to the main looper, so onMain stays incomplete until the paused
        // looper is idled.
        Task onMain = length.continueWithOnMain(t -> calls.add("main " + t.getResult()));

        assertEquals(List.of("success vanilla", "complete"), calls);
        assertEquals(7, length.getResult());
        assertFalse(onMain.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        // "vanilla" has 7 characters, so the main-thread continuation records "main 7" after the
        // two earlier entries.
        assertEquals("main 7", calls.get(2));
        assertTrue(onMain.isSuccessful());
    }

    @Test
    public void aCallablesFailureReachesItsListenersAndContinuations() {
        IOException melted = new IOException("melted");
        Task task = Tasks.call(direct, () -> {
            throw melted;
        });
        // The continuation calls getResult on the failed source, which throws ExecutionError.
        // derived still ends with the original IOException.
        Task derived = task.continueWith(direct, Task::getResult);
        // The listeners are added after the failure here, so each runs at once.
        listen(task);

        assertEquals(List.of("failure melted", "complete"), calls);
        assertSame(melted, task.getException());
        try {
            task.getResult();
            fail();
        } catch (ExecutionError e) {
            assertSame(melted, e.getCause());
        }
        assertSame("the continuation's ExecutionError is unwrapped", melted, derived.getException());
    }

    @Test
    public void aContinuationThatReturnsATaskFollowsThatTask() {
        TaskCompletionSource inner = new TaskCompletionSource();
        // derived takes inner's outcome, not the Task object the continuation returns, so it waits
        // until inner is set.
        Task derived = Tasks.forResult("cone").continueWithTask(direct, t -> inner.getTask());
        listen(derived);
        assertTrue(calls.isEmpty());
        inner.setResult("scoop");
        assertEquals(List.of("success scoop", "complete"), calls);

        Task failed = Tasks.forResult(1).continueWithTask(direct, t -> Tasks.forException(new IOException("empty")));
        assertEquals("empty", failed.getException().getMessage());
        // A continuation returning null fails the derived task with NullPointerException rather
        // than leaving it incomplete.
        Task nothing = Tasks.forResult(1).continueWithTask(direct, t -> null);
        assertTrue(nothing.getException() instanceof NullPointerException);
    }

    @Test
    public void aCancelledSourceCancelsItsContinuationWithoutCallingIt() {
        // A bare TaskImpl is used because cancel has package access and exists only on it.
        TaskImpl source = new TaskImpl();
        Task derived = source.continueWith(direct, t -> calls.add("called"));
        listen(derived);
        // Cancelling the source cancels derived without running the continuation, so "called"
        // never appears.
        source.cancel();
        assertTrue(derived.isCanceled());
        assertFalse(derived.isSuccessful());
        // A cancelled task stores no exception, so getResult returns null instead of throwing.
        assertNull(derived.getResult());
        assertEquals(List.of("canceled", "complete"), calls);
    }

    @Test
    public void completingTwiceThrowsTheDuplicateException() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult("mint");
        // Later try calls return false and keep "mint". The throwing form names that first outcome
        // in its message.
        assertFalse(source.trySetResult("lemon"));
        assertFalse(source.trySetException(new IOException()));
        try {
            source.setException(new IOException());
            fail();
        } catch (DuplicateTaskCompletionException e) {
            assertEquals("Complete with: result mint", e.getMessage());
        }
        assertEquals("mint", source.getTask().getResult());

        TaskImpl canceled = new TaskImpl();
        canceled.cancel();
        try {
            canceled.cancel();
            fail();
        } catch (DuplicateTaskCompletionException e) {
            // The message names the first completion, here a cancellation.
            assertEquals("Complete with: cancellation", e.getMessage());
        }
    }

    @Test
    public void eachListenerIsCalledOnceWhetherAddedBeforeOrAfterCompletion() {
        TaskCompletionSource source = new TaskCompletionSource();
        // One listener is queued before completion and one is added after. Each runs exactly once,
        // and trySetResult(2) adds no call.
        source.getTask().addOnCompleteListenerDirect(t -> calls.add("before"));
        source.setResult(1);
        source.getTask().addOnCompleteListenerDirect(t -> calls.add("after"));
        source.trySetResult(2);
        assertEquals(List.of("before", "after"), calls);
    }
}
