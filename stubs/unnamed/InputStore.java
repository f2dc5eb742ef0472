// Stand-in for the Compose input bookkeeping object TaggedHolder kind 22 holds (nothing reads it here).
package unnamed;

public final class InputStore {
}
