// Stand-in for the interface of kotlinx's atomic flag holders.
package unnamed;

public interface FlagOwner {
}
