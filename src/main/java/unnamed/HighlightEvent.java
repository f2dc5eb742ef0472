package unnamed;

/** Emitted when a move makes a mark wrong. */
public final class HighlightEvent {
    public static final HighlightEvent INSTANCE = new HighlightEvent();
}
