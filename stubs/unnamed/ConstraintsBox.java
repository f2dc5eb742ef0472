// Stand-in for Compose's Constraints value class, boxed.
package unnamed;

public record ConstraintsBox(long value) {
}
