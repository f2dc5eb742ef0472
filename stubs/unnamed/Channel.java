// Stand-in for kotlinx's SendChannel: where a watcher sends each state it read that has changed.
package unnamed;

public interface Channel {
    void trySend(Object element);
}
