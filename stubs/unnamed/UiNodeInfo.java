package unnamed;

// Stand-in for Compose's ComposeUiNode: what the composer keeps on each view it made (the view's
// tag): the key path it was made under and the composition locals at its place.
public final class UiNodeInfo {
    public long keyHash;
    public LocalsMap locals = LocalsMap.EMPTY;
}
