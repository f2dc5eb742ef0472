// Stand-in for Compose's PlatformTypefaces: kind 15 is the API 28+ variant, 16 the older one.
package unnamed;

public record PlatformCompat(byte kind) {
}
