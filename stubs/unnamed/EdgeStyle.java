// Stand-in for a Compose value class of edge styles keyed by a kind byte (Inset, Outset, Padded, Bordered).
package unnamed;

public record EdgeStyle(byte kind) {
}
