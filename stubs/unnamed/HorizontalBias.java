// Stand-in for Compose's BiasAlignment.Horizontal: -1 start, 0 center, 1 end.
package unnamed;

public record HorizontalBias(float bias) {
}
