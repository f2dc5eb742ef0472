// Stand-in for emoji2's EmojiCompat singleton: load state (0 loading, 1 loaded, 2 failed,
// 3 not started), the callbacks waiting for it, and the main-thread handler that calls them.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiRegistry implements LoaderCallback {
    private static EmojiRegistry instance;
    public final ReadWriteLock initLock = new ReentrantReadWriteLock();
    public final ArrayList initCallbacks = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile byte loadState = 3;

    /**
     * Creates the registry on first use, unlike EmojiCompat, whose get() throws
     * IllegalStateException before init.
     */
    public static synchronized EmojiRegistry get() {
        if (instance == null) {
            instance = new EmojiRegistry();
        }
        return instance;
    }

    // Starts loading through the loader (MainActivity passes new TaggedHolder(context, 11)).
    public static void init(MetadataLoader loader) {
        EmojiRegistry registry = get();
        registry.initLock.writeLock().lock();
        try {
            // A failed load (2) is started again by the next init, whereas EmojiCompat.init keeps
            // its first instance.
            if (registry.loadState == 0 || registry.loadState == 1) {
                return;
            }
            registry.loadState = 0;
        } finally {
            registry.initLock.writeLock().unlock();
        }
        loader.load(registry);
    }

    public int getLoadState() {
        initLock.readLock().lock();
        try {
            return loadState;
        } finally {
            initLock.readLock().unlock();
        }
    }

    @Override
    public void onLoaded(Object repo) {
        finish((byte) 1, null);
    }

    @Override
    public void onFailed(Throwable cause) {
        finish((byte) 2, cause);
    }

    private void finish(byte state, Throwable cause) {
        ArrayList waiting;
        initLock.writeLock().lock();
        try {
            loadState = state;
            waiting = new ArrayList(initCallbacks);
            initCallbacks.clear();
        } finally {
            initLock.writeLock().unlock();
        }
        mainHandler.post(new CallbackDispatch(waiting, state, cause));
    }
}
