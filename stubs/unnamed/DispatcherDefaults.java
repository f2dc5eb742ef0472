// Stand-in for kotlinx.coroutines.Dispatchers.Default.
package unnamed;

public final class DispatcherDefaults {
    public static final PoolDispatcher pool = new PoolDispatcher(Math.max(2, PlatformInfo.processorCount));
}
