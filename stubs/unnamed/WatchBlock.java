// Stand-in for Kotlin's () -> Any? block run while its reads are watched.
package unnamed;

public interface WatchBlock {
    Object invoke();
}
