package unnamed;

// Stand-in for Compose's RowScope: the receiver of a button's content.
public final class LabelScope {
    public static final LabelScope INSTANCE = new LabelScope();
}
