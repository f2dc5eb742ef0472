// Stand-in for Compose's DensityImpl: a fixed density and font scale.
package unnamed;

public record FixedDensityScale(float density, float fontScale) implements DensityScale {
}
