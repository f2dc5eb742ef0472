package unnamed;

// Stand-in for Compose's State: anything that holds a value to read.
public interface ValueProvider {
    Object getValue();
}
