// Stand-in for the item a Compose prefetch is for: its index and the layout that asked for it.
package unnamed;

public record PrefetchItem(int index, MeasureOutcome outcome) {
}
