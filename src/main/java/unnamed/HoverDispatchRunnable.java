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
            // No replay after hover exit or up. Hover move and enter replay as hover move, and
            // anything else, scroll too, as move.
            if (actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP) {
                host.dispatchMotionEvent(motionEvent, actionMasked != MotionEvent.ACTION_HOVER_MOVE
                        ? actionMasked != MotionEvent.ACTION_SCROLL
                        ? actionMasked != MotionEvent.ACTION_HOVER_ENTER ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE
                        : MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE, host.previousMotionTime, false);
            }
        }
    }
}
