// Stand-in for lifecycle's CreationExtras, handed through to a model's initializer.
package unnamed;

public final class ModelExtras {
}
