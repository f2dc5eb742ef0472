// Stand-in for Compose's DrawScope.() -> Unit block that records a layer's content.
package unnamed;

public interface DrawLambda {
}
