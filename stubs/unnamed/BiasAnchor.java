// Stand-in for Compose's BiasAlignment: a 2D alignment, -1 start/top to 1 end/bottom.
package unnamed;

public record BiasAnchor(float horizontalBias, float verticalBias) {
}
