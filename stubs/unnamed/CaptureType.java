package unnamed;

// Stand-in for Compose's content capture event type.
public enum CaptureType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
