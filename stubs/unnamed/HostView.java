package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// Stand-in for Compose's AndroidComposeView: the root view. It runs the content again (posted
// once) after any state write, keeps the last motion event and replays it after each pass.
public final class HostView extends FrameLayout implements Runnable {
    public final UiComposer composer;
    public final TriFunction content;
    public final HoverDispatchRunnable resend = new HoverDispatchRunnable(this);
    public MotionEvent previousMotionEvent;
    public long previousMotionTime;
    private boolean pending;

    public HostView(Context context, TriFunction content) {
        super(context);
        this.content = content;
        this.composer = new UiComposer(this);
        composer.fontState = new TaggedHolder(context, (byte) 11).fontLoadState();
        new TaggedHolder(this);
    }

    public void invalidateContent() {
        if (!pending) {
            pending = true;
            post(this);
        }
    }

    @Override
    public void run() {
        pending = false;
        if (composer.active) {
            composer.compose(content);
            if (previousMotionEvent != null) {
                post(resend);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        composer.active = true;
        run();
    }

    @Override
    protected void onDetachedFromWindow() {
        composer.active = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        keep(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        keep(event);
        return super.dispatchGenericMotionEvent(event);
    }

    private void keep(MotionEvent event) {
        if (previousMotionEvent != null) {
            previousMotionEvent.recycle();
        }
        previousMotionEvent = MotionEvent.obtain(event);
        previousMotionTime = event.getEventTime();
    }

    // Sends a copy of the event with another action and time to the content.
    public boolean dispatchMotionEvent(MotionEvent event, int action, long time, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), time, action, event.getX(), event.getY(), event.getMetaState());
        copy.setSource(event.getSource());
        boolean handled = forceHover || action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER
                ? super.dispatchGenericMotionEvent(copy) : super.dispatchTouchEvent(copy);
        copy.recycle();
        return handled;
    }
}
