/*
 * A layout node whose transform hands back itself, ignoring scope and measurable.
 */
package unnamed;

public final class BoxedNode extends LayoutNode implements ParentDataHolder {
    public boolean flagged;
    public ColorToken inner;

    @Override
    public Object transform(RowScope scope, Object measurable) {
        return this;
    }
}
