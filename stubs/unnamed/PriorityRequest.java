// Stand-in for Compose's PrefetchRequest queued with its priority (1 high, 0 low).
package unnamed;

public record PriorityRequest(int priority, PrefetchRequest request) {
}
