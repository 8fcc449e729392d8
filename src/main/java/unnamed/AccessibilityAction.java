/*
 * Value type whose equality, hash and text form cover both the label and the action.
 */
package unnamed;

import kotlin.Function;

/**
 * An action that an accessibility service can perform on a component:
 * an optional [label] and the [action] to run.
 */
public final class AccessibilityAction {
    public final String label;
    public final Function action;

    public AccessibilityAction(String label, Function action) {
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

        AccessibilityAction that = (AccessibilityAction) other;
        String otherLabel = that.label;
        // Two actions are equal only when both label and action compare equal through
        // Equality.areEqual.
        if (!Equality.areEqual(this.label, otherLabel)) {
            return false;
        }

        if (!Equality.areEqual(this.action, that.action)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        // A null field contributes 0, so the hash is the label's hash times 31 plus the action's
        // hash; with both null it is 0.
        int result = (label != null ? label.hashCode() : 0) * 31;
        Function action = this.action;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
