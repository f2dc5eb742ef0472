/*
 * Robolectric tests that run coroutines built from the Steps block and watch them through Probe
 * jobs. The main looper is paused, so dispatches and delays happen only when a test calls idle or
 * idleFor. Steps calls one lambda on every resume, passing the block and the value it was resumed
 * with, and a test keeps its progress in the block's label field. Probe records whichever of
 * onSuccess or onCancelled its job reports. The tests cover a model-scoped launch with
 * looper-clock delays, the start modes, a failure reaching the thread's uncaught exception
 * handler, and a delay on the worker pool.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /** A suspend block whose steps are a lambda of (itself, resumed value). */
    static final class Steps extends SuspendLambda {
        /**
         * Called on every resume with this block, whose inherited label a step can use as a
         * counter, and with the value or failure result it was resumed with.
         */
        final BinaryFunction step;

        Steps(BinaryFunction step, Continuation completion) {
            super(2, completion);
            this.step = step;
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            // Builds a fresh Steps that shares the step lambda but has its own label and the given
            // completion.
            return new Steps(step, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            return step.invoke(this, result);
        }
    }

    static final class Probe extends CoroutineJob {
        /**
         * Volatile because in the pool test the job completes on a worker thread while waitFor
         * polls these fields from the test thread.
         */
        volatile Object success;
        volatile Throwable failure;
        volatile boolean handled;

        Probe(CoroutineContext context, boolean active) {
            super(context, active);
        }

        @Override
        public void onSuccess(Object result) {
            success = result;
        }

        @Override
        public void onCancelled(Throwable cause, boolean isHandled) {
            failure = cause;
            handled = isHandled;
        }
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock, so
        // delayed messages stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Probe job) throws InterruptedException {
        // Polls for up to 400 rounds of 5 ms, about two seconds, and stops early once either
        // outcome is recorded. On timeout it returns silently and leaves the failure to the
        // caller's next assertion.
        for (int i = 0; i < 400 && job.success == null && job.failure == null; i++) {
            Thread.sleep(5);
            idle();
        }
    }

    @Test
    public void launchedBlockDelaysOnMainLooperClockUntilModelIsCleared() {
        Model model = new Model() { };
        List<Object> log = new ArrayList<>();
        // On each resume the block first logs "cancelled" if it got a FailureResult and then
        // rethrows it through throwOnFailure. Otherwise it logs the current label, bumps the label
        // and suspends for 1000 ms on the looper clock.
        Job job = Coroutines.launch(CoroutineBase.scopeOf(model), null, new Steps((self, result) -> {
            if (result instanceof FailureResult) log.add("cancelled");
            ResultChecks.throwOnFailure(result);
            log.add(((Steps) self).label++);
            return Coroutines.delay(1000, (Continuation) self);
        }, null), 3);
        // Launching does not run the block inline; it runs only once the looper is idled.
        assertTrue(log.isEmpty());
        idle();
        // Label 0 was logged by the idle above, with its delay due at 1000 ms. Advancing 2500 ms
        // fires the delays due at 1000 and 2000 ms, which log 1 and 2, and leaves the one due at
        // 3000 ms pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(Arrays.asList(0, 1, 2), log);
        // Clearing the model makes the job inactive at once, but the block resumes only when the
        // looper next runs. It then logs "cancelled" before throwOnFailure ends it.
        model.clear();
        assertFalse(job.isActive());
        idle();
        assertEquals(Arrays.asList(0, 1, 2, "cancelled"), log);
        // Five more seconds add no entries, so the block never resumes after cancellation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(4, log.size());
    }

    @Test
    public void eachStartModeBeginsAsItSays() {
        int[] runs = new int[1];
        // The block returns the new run count, so a job's success value tells which run it was.
        BinaryFunction block = (receiver, completion) -> ++runs[0];
        Probe lazy = new Probe(MainLoader.dispatcher, false);
        // A LAZY start on an inactive job runs nothing even after idling, and the job stays
        // inactive.
        lazy.startCoroutine(CoroutineStart.LAZY, lazy, block);
        idle();
        assertEquals(0, runs[0]);
        assertFalse(lazy.isActive());

        Probe undispatched = new Probe(MainLoader.dispatcher, true);
        // UNDISPATCHED runs the block at once on the calling thread, before any idle, so success
        // is 1 without pumping the looper.
        undispatched.startCoroutine(CoroutineStart.UNDISPATCHED, undispatched, block);
        assertEquals(1, undispatched.success);

        // Cancelled before its dispatched start runs: DEFAULT never runs the block, ATOMIC still does.
        Probe standard = new Probe(MainLoader.dispatcher, true);
        standard.startCoroutine(CoroutineStart.DEFAULT, standard, block);
        standard.cancel(null);
        Probe atomic = new Probe(MainLoader.dispatcher, true);
        atomic.startCoroutine(CoroutineStart.ATOMIC, atomic, block);
        atomic.cancel(null);
        // Only the undispatched run has happened so far; both dispatched starts are still queued.
        assertEquals(1, runs[0]);
        idle();
        // Idling runs only the ATOMIC start, which makes the count 2. Because its job was
        // cancelled first, the job still ends with a CancellationException and no success value.
        assertEquals(2, runs[0]);
        assertEquals("Probe was cancelled", standard.failure.getMessage());
        assertTrue(atomic.failure instanceof CancellationException);
        assertNull(atomic.success);
    }

    @Test
    public void throwingBlockFailsItsJobAndIsReported() {
        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // Swaps in a collecting handler so the failure the job reports lands in the list. The
        // finally block restores the old handler so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> reported.add(e));
        try {
            IllegalStateException boom = new IllegalStateException("boom");
            Probe job = new Probe(MainLoader.dispatcher, true);
            job.startCoroutine(CoroutineStart.DEFAULT, job, (receiver, completion) -> {
                throw boom;
            });
            idle();
            // The same exception instance is the job's failure, is marked handled, and is the
            // single one passed to the handler.
            assertSame(boom, job.failure);
            assertTrue(job.handled);
            assertEquals(Arrays.asList(boom), reported);
            assertFalse(job.isActive());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void delayOffMainUsesTheExecutorMainDispatcherLoaderPicks() throws InterruptedException {
        // Under this runner the main dispatcher loader must have picked FallbackExecutor.
        assertSame(FallbackExecutor.INSTANCE, MainDispatcherLoader.dispatcher);
        Probe job = new Probe(DispatcherDefaults.pool, true);
        job.startCoroutine(CoroutineStart.DEFAULT, job, new Steps((self, result) -> {
            ResultChecks.throwOnFailure(result);
            // The first resume delays 20 ms. The second returns the name of the thread it resumed
            // on, showing the block came back on a pool worker.
            return ((Steps) self).label++ == 0 ? Coroutines.delay(20, (Continuation) self) : Thread.currentThread().getName();
        }, null));
        // The delay runs on real threads, so the test polls rather than idling once.
        waitFor(job);
        assertEquals("DefaultDispatcher-worker", job.success);
    }

    @Test
    public void floatAnimateLambdaIsTrueOnlyForPositive() {
        // Only a value above zero gives TRUE; 0 and NaN both give FALSE. The scale field stays 0
        // after these calls.
        FloatAnimateLambda lambda = new FloatAnimateLambda(2, null);
        assertEquals(Boolean.TRUE, lambda.invoke(0.5f, null));
        assertEquals(Boolean.FALSE, lambda.invoke(0f, null));
        assertEquals(Boolean.FALSE, lambda.invoke(Float.NaN, null));
        assertEquals(0f, lambda.scale, 0f);
    }
}
