package unnamed;

// Stand-in for Compose's ColumnScope: the receiver of a panel's content.
public final class PanelScope {
    public static final PanelScope INSTANCE = new PanelScope();
}
