/*
 * Start and stop callbacks default to no-ops, so implementers override only what they need.
 */
package unnamed;

public interface LifecycleObserver {
    default void onStart() {
    }

    default void onStop() {
    }
}
