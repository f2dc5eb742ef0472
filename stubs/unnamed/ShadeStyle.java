// Stand-in for a Compose value class of shade styles keyed by a kind byte (WindowBoundsMode.Shaded).
package unnamed;

public record ShadeStyle(byte kind) {
}
