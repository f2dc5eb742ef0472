// Stand-in for Compose's content capture event type.
package unnamed;

public enum CaptureType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
