// Stand-in for Compose's Density value: the screen density and font scale a cache entry was made for.
package unnamed;

public record ScreenDensity(float density, float fontScale) {
}
