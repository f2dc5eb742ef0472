// Stand-in for Compose's BiasAlignment.Vertical: -1 top, 0 center, 1 bottom.
package unnamed;

public record VerticalBias(float bias) {
}
