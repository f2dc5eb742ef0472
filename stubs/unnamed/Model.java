// Stand-in for androidx.lifecycle.ViewModel: clear() cancels the model's coroutine scope.
package unnamed;

public abstract class Model {
    CoroutineScope scope;

    public final void clear() {
        CoroutineScope current;
        synchronized (this) {
            current = scope;
        }
        if (current != null) ((Job) current.getCoroutineContext().get(WindowBoundsMode.JobKey)).cancel(null);
    }
}
