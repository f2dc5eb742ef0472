// Stand-in for kotlinx.coroutines' Dispatchers.Main loading (AndroidDispatcherFactory): the dispatcher of the main Looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainLoader {
    public static final MainDispatcher dispatcher = new MainDispatcher(new Handler(Looper.getMainLooper()));
}
