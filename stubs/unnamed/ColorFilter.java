// Stand-in for Compose's ColorFilter: wraps the Android filter it applies.
package unnamed;

public record ColorFilter(android.graphics.ColorFilter nativeFilter) {
}
