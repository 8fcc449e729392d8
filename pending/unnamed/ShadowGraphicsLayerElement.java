/*
 * A node element describing a shadow layer by elevation, shape, clip and two packed colours.
 * create and update both build a fresh kind-5 LayerBlockLambda that points at this element and
 * give it to a ShadowLayerNode. update also pushes the new block to the node's layer coordinator
 * when the node is attached. equals, hashCode and toString use the same five fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ShadowGraphicsLayerElement extends NodeElement {
    public float elevation;
    public boolean clip;
    public ShapeSpec shape;
    public long ambientColor;
    public long spotColor;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof ShadowGraphicsLayerElement) {
                ShadowGraphicsLayerElement other = (ShadowGraphicsLayerElement) o;
                // Elevation is compared as dp and shape by equality; the two colours are then
                // compared as packed values.
                if (DpValues.equal(this.elevation, other.elevation) && Equality.areEqual(this.shape, other.shape) && this.clip == other.clip) {
                    int marker = ColorValues.marker;
                    if (PackedValues.equal(this.ambientColor, other.ambientColor) && PackedValues.equal(this.spotColor, other.spotColor)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final Node create() {
        final LayerBlockLambda block = new LayerBlockLambda((byte) 5);
        block.first = this;
        // The fence publishes block.first before the block reaches the node.
        VarHandle.storeStoreFence();
        return new ShadowLayerNode(block);
    }

    @Override
    public final void update(Node node) {
        final ShadowLayerNode suspendLambda = (ShadowLayerNode) node;
        final LayerBlockLambda i = new LayerBlockLambda((byte) 5);
        i.first = this;
        VarHandle.storeStoreFence();
        suspendLambda.layerBlock = i;
        // A detached node only keeps the new block. An attached one also gets it pushed, with
        // true, to the coordinator found through requireNodeEntry(node, 2); a missing coordinator
        // is skipped.
        if (suspendLambda.node.attached) {
            LayerCoordinator coordinator = NodeUtils.requireNodeEntry(suspendLambda, 2).coordinator;
            if (coordinator != null) {
                coordinator.updateLayerBlock(i, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Elevation, shape, clip and ambient colour are chained with the factor 31, and the spot
        // colour's hash is added last.
        int elevationHash = Float.hashCode(this.elevation) * 31;
        int clipHash = SupportUtils.hashBoolean((this.shape.hashCode() + elevationHash) * 31, 31, this.clip);
        long ambient = this.ambientColor;
        int marker = ColorValues.marker;
        int ambientHash = SupportUtils.hashLong(ambient, clipHash, 31);
        return Long.hashCode(this.spotColor) + ambientHash;
    }

    @Override
    public final String toString() {
        String d = DpValues.format(this.elevation);
        ShapeSpec clip = this.shape;
        boolean spotColor = this.clip;
        String i = ColorValues.format(this.ambientColor);
        String h = ColorValues.format(this.spotColor);
        return "ShadowGraphicsLayerElement(elevation=" + d + ", shape=" + clip + ", clip=" + spotColor + ", ambientColor=" + i + ", spotColor=" + h + ")";
    }
}
