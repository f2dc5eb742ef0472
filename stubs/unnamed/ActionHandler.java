package unnamed;

// Stand-in for Compose's semantics action function type: the action an AccessibilityAction carries.
public interface ActionHandler {
}
