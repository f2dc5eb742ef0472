/*
 * Keeps a suspendable loop going that raises GameViewModel's elapsedTime state by one per tick,
 * suspending on a one-second delay between checks.
 */
package unnamed;

/** Kind 4: the game timer; once a second adds 1 to elapsedTime while a loaded game is being played. */
public final class TimerCoroutine extends SuspendLambda {
    public final GameViewModel model;

    public TimerCoroutine(GameViewModel model, Continuation completion, byte kind) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new TimerCoroutine(model, completion, (byte) 4);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        GameViewModel m = model;
        while (true) {
            // label is still 0 on the first pass, so the clock first advances only after a full
            // delay. Screen, grid, pause and result are read again on each tick, so pausing or
            // leaving the game stops the count without ending the loop.
            if (label == 1 && m.getScreen() == Screen.GAME && m.getGrid() != null && !m.isPaused() && m.getResult() == null) {
                m.elapsedTime.setLongValue(m.elapsedTime.getLongValue() + 1);
            }
            label = 1;
            // Returning the suspend marker hands control back, and resumption re-enters
            // invokeSuspend with label already 1.
            if (Coroutines.delay(1000L, this) == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
            }
        }
    }
}
