package unnamed;

// Stand-in for Compose's SpanStyle: colour (16L unspecified), size in sp and weight.
public final class SpanAttributes {
    public final long color;
    public final float fontSize;
    public final FontWeight fontWeight;

    public SpanAttributes(long color, float fontSize, FontWeight fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
