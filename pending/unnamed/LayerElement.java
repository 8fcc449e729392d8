/*
 * Holds shape, isInverted and mode for a kj0 node. g creates a node from them with w and x set to
 * -1. h updates an existing node only when one of the three differs, and then also recomputes y
 * from the shape, sets v and calls ej.J.
 */
package unnamed;

final class LayerElement extends q91 {
    public int mode;
    public boolean isInverted;
    public kh2 shape;

    public LayerElement() {
    }

    @Override
    public final j91 g() {
        kh2 shape = this.shape;
        boolean isInverted = this.isInverted;
        int mode = this.mode;
        kj0 node = new kj0();
        node.s = shape;
        node.t = isInverted;
        node.u = mode;
        node.w = -1;
        node.x = -1;
        return node;
    }

    @Override
    public final void h(j91 node) {
        kj0 layerNode = (kj0) node;
        kh2 shape = this.shape;
        boolean isInverted = this.isInverted;
        int mode = this.mode;
        // When all three match, the node is left as it is and ej.J is not called.
        if (!fq0.r(layerNode.s, shape) || layerNode.t != isInverted || layerNode.u != mode) {
            layerNode.s = shape;
            layerNode.t = isInverted;
            layerNode.u = mode;
            layerNode.y = jd1.K(shape, bi.g0(layerNode).D);
            layerNode.v = true;
            ej.J(layerNode);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(!(obj instanceof LayerElement)) {
                return false;
            }

            kh2 shape = this.shape;
            LayerElement other = (LayerElement)obj;
            if(!fq0.r(shape, other.shape) || this.isInverted != other.isInverted || this.mode != other.mode) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // shape must be non-null here; shape hash 5, isInverted true and mode 2 give (5*31 + 1)*31
        // + 2 = 4838.
        return ((this.shape.hashCode() * 31) + (this.isInverted == true ? 1 : 0)) * 31 + this.mode;
    }

}
