/*
 * Holds a label and an ActionHandler in final fields and compares instances by value. equals and
 * hashCode both use the two fields and handle nulls, so two instances with equal label and action
 * match as map keys; toString prints both fields.
 */
package unnamed;

import java.util.Objects;

public final class AccessibilityAction {
    public final String label;
    public final ActionHandler action;

    public AccessibilityAction(String label, ActionHandler action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction o = (AccessibilityAction) other;
        return Objects.equals(this.label, o.label)
                && Objects.equals(this.action, o.action);
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, so a null label with a null action gives 0 * 31 + 0 = 0.
        int result = label == null ? 0 : label.hashCode();
        result = result * 31 + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
