// Stand-in for Compose's ManagedRetainedValuesStore: keeps exited values once it has entered composition.
package unnamed;

public final class ManagedValues {
    public boolean abandoned;
    public boolean entered;
    public boolean retaining;

    public void enter() {
        retaining = true;
    }
}
