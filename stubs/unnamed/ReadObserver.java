// Stand-in for Compose's snapshot read observer ((Any) -> Unit).
package unnamed;

public interface ReadObserver {
    void onRead(Object state);
}
