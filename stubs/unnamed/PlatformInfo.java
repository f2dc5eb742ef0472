// Stand-in for kotlinx.coroutines' AVAILABLE_PROCESSORS.
package unnamed;

public final class PlatformInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
