// Stand-in for Compose's observer manager for one channel: one read state kept as is, more in a HashSlots set.
package unnamed;

public final class SingleChannelManager extends ObserverManager {
    public Channel channel;
    public HashSlots values;
    public Object single;

    public SingleChannelManager() {
        activate();
    }

    @Override
    protected void forget(Channel key) {
        channel = key;
        single = null;
        values = null;
    }

    @Override
    protected void record(Channel key, Object state) {
        if (single == null) {
            single = state;
        } else if (values != null) {
            values.add(state);
        } else if (!single.equals(state)) {
            values = new HashSlots();
            values.add(single);
            values.add(state);
        }
    }

    @Override
    protected void changed(Object state) {
        if (values != null ? values.contains(state) : state.equals(single)) {
            channel.trySend(state);
        }
    }
}
