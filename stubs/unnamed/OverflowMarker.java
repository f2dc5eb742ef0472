// Stand-in for Compose's TextOverflow value class (2 = Ellipsis).
package unnamed;

public record OverflowMarker(byte kind) {
}
