// Stand-in for Compose's State: anything that holds a value to read.
package unnamed;

public interface ValueProvider {
    Object getValue();
}
