// Stand-in for emoji2's ListenerDispatcher: tells waiting init callbacks on the main thread that loading succeeded (a failure leaves them false).
package unnamed;

import java.util.List;

public final class CallbackDispatch implements Runnable {
    public final List callbacks;
    public final byte state;

    public CallbackDispatch(List callbacks, byte state, Throwable cause) {
        this.callbacks = callbacks;
        this.state = state;
    }

    @Override
    public void run() {
        if (state == 1) {
            for (Object callback : callbacks) {
                ((FontLoadedCallback) callback).onInitialized();
            }
        }
    }
}
