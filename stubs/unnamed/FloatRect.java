// Stand-in for Compose's geometry Rect: float edges.
package unnamed;

public record FloatRect(float left, float top, float right, float bottom) {
}
