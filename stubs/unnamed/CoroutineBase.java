// Stand-in for lifecycle-viewmodel's viewModelScope and Kotlin's coroutine debug probe.
package unnamed;

public abstract class CoroutineBase {
    /** The model's scope: a supervising job on the main dispatcher, cancelled by Model.clear(). */
    public static CoroutineScope scopeOf(Model model) {
        synchronized (model) {
            if (model.scope == null) {
                CoroutineContext context = new AbstractCoroutine(true) { }.plus(MainLoader.dispatcher);
                model.scope = () -> context;
            }
            return model.scope;
        }
    }

    /** Debugger hook when a coroutine resumes; no debug agent is installed here, so it records nothing. */
    public static void probeCoroutineResume(int arity, Object frame) {
    }
}
