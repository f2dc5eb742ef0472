// Stand-in for Compose's Canvas: the Android canvas a layer draws into.
package unnamed;

public record Canvas(android.graphics.Canvas nativeCanvas) {
}
