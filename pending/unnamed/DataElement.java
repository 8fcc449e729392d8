/*
 * Modifier element that creates a DataNode holding its value, and on update writes the new value
 * into the existing node.
 */
package unnamed;

final class DataElement extends ModifierNodeElement {
    public ValueHolder2 value;

    @Override
    public LayoutNode createNode() {
        ValueHolder2 value = this.value;
        DataNode node = new DataNode();
        node.value = value;
        return node;
    }

    @Override
    public void updateNode(LayoutNode node) {
        DataNode node2 = (DataNode) node;
        ValueHolder2 value = this.value;
        node2.value = value;
    }

    /**
     * Equality and hash depend only on value, so elements with equal values match; a null value
     * throws here.
     */
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        DataElement other3 = (other instanceof DataElement) ? (DataElement) other : null;
        return other3 != null && UiHelpers.objectsEqual(this.value, other3.value);
    }

    public DataElement() {}
}
