// Stand-in for Compose's Canvas, the type GraphicsLayer.drawInto takes.
package unnamed;

public final class Canvas {
}
