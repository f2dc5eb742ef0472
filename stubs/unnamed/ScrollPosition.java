package unnamed;

// Stand-in for Compose's ScrollState: the scroll offset in pixels, kept across passes.
public final class ScrollPosition {
    public int value;
}
