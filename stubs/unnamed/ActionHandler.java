// Stand-in for Compose's semantics action function type: the action an AccessibilityAction carries.
package unnamed;

public interface ActionHandler {
}
