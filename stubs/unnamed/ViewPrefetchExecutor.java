// Stand-in for Compose's AndroidPrefetchScheduler: requests wait in priority order and run in
// one task posted to the view.
package unnamed;

import android.view.View;

import java.util.PriorityQueue;

public final class ViewPrefetchExecutor implements PrefetchExecutor, Runnable {
    public final View view;
    public final PriorityQueue pending =
            new PriorityQueue((a, b) -> ((PriorityRequest) b).priority() - ((PriorityRequest) a).priority());
    public boolean scheduled;

    public ViewPrefetchExecutor(View view) {
        this.view = view;
    }

    @Override
    public void schedule(PrefetchRequest request) {
        pending.add(new PriorityRequest(0, request));
        if (!scheduled) {
            scheduled = true;
            view.post(this);
        }
    }

    @Override
    public void run() {
        scheduled = false;
        PriorityRequest next;
        // Runs every queued request in one pass with no frame-time budget, unlike Compose's
        // scheduler, which stops as the frame deadline nears.
        while ((next = (PriorityRequest) pending.poll()) != null) {
            next.request().run();
        }
    }
}
