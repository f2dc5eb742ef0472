package unnamed;

import android.view.MotionEvent;

public final class HoverDispatchRunnable implements Runnable {
    public final HostView view;

    public HoverDispatchRunnable(HostView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        HostView host = this.view;
        // Drops any other pending post of this runnable, so one replay runs per trigger.
        host.removeCallbacks(this);
        MotionEvent motionEvent = host.previousMotionEvent;
        if (motionEvent != null) {
            int actionMasked = motionEvent.getActionMasked();
            // No replay after hover exit (10) or up (1). Hover move (7) and enter (9) replay as 7,
            // and anything else, scroll (8) too, as move (2).
            if (actionMasked != 10 && actionMasked != 1) {
                host.dispatchMotionEvent(motionEvent, actionMasked != 7 ? actionMasked != 8 ? actionMasked != 9 ? 2 : 7 : 2 : 7, host.previousMotionTime, false);
            }
        }
    }
}
