package unnamed;

// Stand-in for Compose's TextStyle: its span attributes (colour, size in sp, weight).
public final class TextStyleSpec {
    public final SpanAttributes spanAttributes;

    public TextStyleSpec(long color, float fontSize, FontWeight fontWeight) {
        this.spanAttributes = new SpanAttributes(color, fontSize, fontWeight);
    }
}
