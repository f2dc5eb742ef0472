package unnamed;

// Stand-in for Compose's SlotWriter, handed to each queued operation.
public interface SlotEditor {
}
