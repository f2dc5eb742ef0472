// Stand-in for Compose's Density interface: pixels per dp and the font scale.
package unnamed;

public interface DensityScale {
}
