// Stand-in for Compose's observer manager for several channels: a list of (state, channel) subscriptions.
package unnamed;

import java.util.ArrayList;

public final class MultiChannelManager extends ObserverManager {
    public final ArrayList subscriptions = new ArrayList();

    @Override
    protected void forget(Channel key) {
        subscriptions.removeIf(s -> ((Subscription) s).channel().equals(key));
    }

    @Override
    protected void record(Channel key, Object state) {
        Subscription subscription = new Subscription(state, key);
        if (!subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }
    }

    @Override
    protected void changed(Object state) {
        for (Object s : subscriptions) {
            if (((Subscription) s).state().equals(state)) {
                ((Subscription) s).channel().trySend(state);
            }
        }
    }
}
