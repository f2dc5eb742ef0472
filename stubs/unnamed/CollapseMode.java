// Stand-in for a Compose enum-like value class keyed by a kind byte (WindowBoundsMode.Collapsed).
package unnamed;

public record CollapseMode(byte kind) {
}
