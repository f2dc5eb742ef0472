// Stand-in for Compose's PaddingValues: four edge insets compared by value.
package unnamed;

public record Padding(float start, float top, float end, float bottom) {
}
