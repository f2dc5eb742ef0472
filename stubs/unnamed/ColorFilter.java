// Stand-in for Compose's ColorFilter, the type GraphicsLayer.setColorFilter takes.
package unnamed;

public final class ColorFilter {
}
