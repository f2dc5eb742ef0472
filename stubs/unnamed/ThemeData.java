package unnamed;

// Stand-in for Material's ColorScheme and Typography. Colours are packed as Compose packs sRGB
// colours: the ARGB int in the upper 32 bits (16L means unspecified).
public final class ThemeData {
    public static final ThemeData LIGHT = new ThemeData();
    public final long primary = color(0xFF3559A8);
    public final long onPrimary = color(0xFFFFFFFF);
    public final long background = color(0xFFF6F4EE);
    public final long onBackground = color(0xFF1B1B1F);
    public final long surface = color(0xFFFFFFFF);
    public final long outline = color(0xFF8A8A92);
    public final long shaded = color(0xFF2B2B30);
    public final long error = color(0xFFD32F2F);
    public final long success = color(0xFF2E7D32);
    public final long highlight = color(0xFFFFE082);
    public final long scrim = color(0x99000000);
    public final Typography typography = new Typography();

    public static long color(int argb) {
        return ((long) argb) << 32;
    }

    public static int argb(long color) {
        // Reads the upper 32 bits with no colour-space conversion, unlike Compose's toArgb, which
        // converts non-sRGB colours first; the unspecified 16L gives 0 here.
        return (int) (color >>> 32);
    }

    public static final class Typography {
        public final TextStyleSpec headline = new TextStyleSpec(16L, 30f, FontWeights.bold);
        public final TextStyleSpec title = new TextStyleSpec(16L, 20f, FontWeights.bold);
        public final TextStyleSpec body = new TextStyleSpec(16L, 16f, FontWeights.normal);
        public final TextStyleSpec label = new TextStyleSpec(16L, 14f, FontWeights.bold);
    }
}
