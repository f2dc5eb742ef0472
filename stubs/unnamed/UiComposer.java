package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Stand-in for Compose's Composer: runs the content and builds Android views under a HostView.
// A node is reused when the view at its place was made under the same key path, else made anew.
public final class UiComposer {
    public final HostView host;
    public final float density;
    public boolean inserting;
    public long keyHash;
    public boolean active;
    public View node;
    private int index;
    public LocalsMap localsMap = LocalsMap.EMPTY;
    public ValueProvider fontState;
    private final ArrayDeque stack = new ArrayDeque();
    private HashMap slots = new HashMap();
    private HashMap nextSlots = new HashMap();

    public UiComposer(HostView host) {
        this.host = host;
        this.density = host.getResources().getDisplayMetrics().density;
    }

    public void compose(TriFunction content) {
        node = host;
        index = 0;
        keyHash = 0;
        localsMap = LocalsMap.EMPTY;
        stack.clear();
        content.invoke(null, this, 0);
        trim();
        slots = nextSlots;
        nextSlots = new HashMap();
    }

    public boolean shouldRun(int forced, boolean changed) {
        return forced != 0 || changed || index >= ((ViewGroup) node).getChildCount();
    }

    // Keeps what the skipped content emitted last time.
    public void skipRest() {
        index = ((ViewGroup) node).getChildCount();
    }

    public void startGroup(int key) {
        stack.push(keyHash);
        keyHash = Long.rotateLeft(keyHash, 3) ^ key;
    }

    public void endGroup(boolean isNode) {
        if (isNode) {
            trim();
            index = (Integer) stack.pop();
            node = (View) stack.pop();
        } else {
            keyHash = (Long) stack.pop();
        }
    }

    public void startNode() {
        ViewGroup parent = (ViewGroup) node;
        int count = parent.getChildCount();
        inserting = index >= count || ((UiNodeInfo) parent.getChildAt(index).getTag()).keyHash != keyHash;
        if (inserting && index < count) {
            parent.removeViews(index, count - index);
        }
    }

    public void createNode(NodeFactories factory) {
        View view = factory.create(host.getContext());
        view.setTag(new UiNodeInfo());
        ((ViewGroup) node).addView(view, index);
        enter(view);
    }

    public void reuseNode() {
        enter(((ViewGroup) node).getChildAt(index));
    }

    private void enter(View view) {
        stack.push(node);
        stack.push(index + 1);
        node = view;
        index = 0;
    }

    private void trim() {
        if (node instanceof ViewGroup && index < ((ViewGroup) node).getChildCount()) {
            ((ViewGroup) node).removeViews(index, ((ViewGroup) node).getChildCount() - index);
        }
    }

    public LocalsMap locals() {
        return localsMap;
    }

    public Object read(LocalKey key) {
        return localsMap.get(key);
    }

    // The value kept at this place from the last pass, else fresh; places not visited are dropped.
    public Object remember(Object fresh) {
        Long place = keyHash * 31 + index;
        Object kept = slots.get(place);
        // A kept value of another class is replaced here, and fresh is built on every pass,
        // whereas Compose's remember runs its calculation only when nothing is stored yet.
        if (kept == null || kept.getClass() != fresh.getClass()) {
            kept = fresh;
        }
        nextSlots.put(place, kept);
        return kept;
    }

    public List itemList() {
        ArrayList items = new ArrayList();
        for (int i = 0; i < host.getChildCount(); i++) {
            items.add(host.getChildAt(i));
        }
        return items;
    }
}
