package unnamed;

// Stand-in for MaterialTheme's locals: the theme and the theme's content colour.
public final class ThemeLocals {
    public static final LocalKey current = new LocalKey(ThemeData.LIGHT);
    public static final LocalKey contentColor = new LocalKey(new ColorBox(ThemeData.LIGHT.onBackground));
}
