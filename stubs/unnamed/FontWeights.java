package unnamed;

// Stand-in for FontWeight's companion constants.
public final class FontWeights {
    public static final FontWeight normal = new FontWeight(400);
    public static final FontWeight bold = new FontWeight(700);
}
