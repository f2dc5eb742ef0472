// Stand-in for Compose's SnapshotStateObserver core: records the states a block reads between
// begin and end for a channel, and sends each recorded state that a write changes to its channel.
package unnamed;

public abstract class ObserverManager implements ReadObserver, BinaryFunction {
    private Channel current;
    private boolean disposed;

    public void activate() {
        StateSupport.attach(this);
    }

    public void dispose() {
        disposed = true;
    }

    public ReadObserver readObserverFor(Channel key) {
        return this;
    }

    public void begin(Channel key) {
        forget(key);
        current = key;
    }

    public void end() {
        current = null;
    }

    @Override
    public void onRead(Object state) {
        if (current != null) {
            record(current, state);
        }
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        if (!disposed) {
            for (Object state : (Iterable) changed) {
                changed(state);
            }
        }
        return null;
    }

    protected abstract void forget(Channel key);

    protected abstract void record(Channel key, Object state);

    protected abstract void changed(Object state);
}
