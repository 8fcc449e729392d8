/*
 * Describes a StateNode by its config and enabled flag; create builds a node from them, and update
 * copies them into an existing node.
 */
package unnamed;

final class StateElement extends ModifierNodeElement {
    public ConfigValue config;
    public boolean enabled;

    @Override
    public final int hashCode() {
        int configHash = this.config.hashCode();
        // Computed as config's hash times 31 plus the flag's hash; a null config throws here.
        return Boolean.hashCode(this.enabled) + (configHash * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        StateElement element = other instanceof StateElement ? ((StateElement) other) : null;
        // Config is compared by identity, so two elements are equal only when they share one
        // config instance.
        return element != null && this.config == element.config && this.enabled == element.enabled;
    }

    @Override
    public final LayoutNode create() {
        ConfigValue config = this.config;
        boolean enabled = this.enabled;
        StateNode node = new StateNode((byte) 0);
        node.config = config;
        node.enabled = enabled;
        return node;
    }

    @Override
    public final void update(LayoutNode layoutNode) {
        StateNode node = (StateNode) layoutNode;
        node.config = this.config;
        node.enabled = this.enabled;
    }

    public StateElement() {}
}
