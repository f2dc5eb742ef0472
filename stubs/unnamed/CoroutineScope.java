// Stand-in for kotlinx.coroutines.CoroutineScope: what a launch takes its context (job, dispatcher) from.
package unnamed;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
