/*
 * Modifier element holding one ActionLambda: create puts it on a new MapperNode and update
 * reassigns it on an existing node. Equality compares the mapper by reference and hashCode uses
 * that mapper alone.
 */
package unnamed;

final class MapperElement extends ModifierNodeElement {
    public ActionLambda mapper;

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof MapperElement) && this.mapper == ((MapperElement) other).mapper);
    }

    @Override
    public final LayoutNode create() {
        MapperNode node = new MapperNode();
        node.mapper = this.mapper;
        return node;
    }

    @Override
    public final void update(LayoutNode node) {
        MapperNode mapperNode = (MapperNode) node;
        mapperNode.mapper = this.mapper;
    }

    @Override
    public final int hashCode() {
        return this.mapper.hashCode();
    }

    public MapperElement() {}
}
