// Stand-in for the Compose scope a GraphicsLayer hands out through getLayoutScope.
package unnamed;

public interface LayoutScope {
}
