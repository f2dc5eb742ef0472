// Stand-in for Compose's SlotWriter, handed to each queued operation.
package unnamed;

public interface SlotEditor {
}
