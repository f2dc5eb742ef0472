// Stand-in for kotlinx's DisposableHandle.
package unnamed;

public interface Releasable {
    void dispose();
}
