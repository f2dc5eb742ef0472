package unnamed;

// Stand-in for the interface of kotlinx's atomic flag holders.
public interface FlagOwner {
    boolean hasFlag(int mask);

    void addFlag(int mask);
}
