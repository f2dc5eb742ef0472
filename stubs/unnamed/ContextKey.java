// Stand-in for CoroutineContext.Key: keys are told apart by identity.
package unnamed;

public interface ContextKey {
}
