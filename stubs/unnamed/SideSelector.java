// Stand-in for Compose's WindowInsetsSides-like selector: 0 left, 1 right, 2 top.
package unnamed;

public record SideSelector(int side) {
}
