// Stand-in for CoroutineContext.Element: a context that is one entry under its own key.
package unnamed;

public interface ContextEntry extends CoroutineContext {
    ContextKey getKey();
}
