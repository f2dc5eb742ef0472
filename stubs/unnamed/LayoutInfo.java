// Stand-in for Compose's layout info: the direction content is laid out in.
package unnamed;

public interface LayoutInfo {
    LayoutDir getLayoutDirection();
}
