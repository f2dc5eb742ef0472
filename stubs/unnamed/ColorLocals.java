package unnamed;

// Stand-in for Material's LocalContentColor (unspecified unless a container provides one).
public final class ColorLocals {
    public static final LocalKey content = new LocalKey(new ColorBox(16L));
}
