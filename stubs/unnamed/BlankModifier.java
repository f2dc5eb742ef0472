package unnamed;

// Stand-in for Compose's Modifier companion: the empty modifier that chains start from.
public final class BlankModifier extends UiModifier {
    public static final BlankModifier INSTANCE = new BlankModifier();

    private BlankModifier() {
        super(null, 0, 0f, 0f, 0f, 0f, null);
    }
}
