/*
 * Coordinates for a lookahead layout node; most calls are forwarded to the node's coordinator.
 * Conversions that pass through the root add getRootOriginOffset, the gap between this node's
 * lookahead position and its coordinator position. positionIn measures against a shared lookahead
 * ancestor when it can, and otherwise goes through root positions and the roots' parent
 * coordinators. It and getParentCoordinates throw the same state error when the relevant node is
 * detached.
 */
package unnamed;

public final class NodeCoordinates implements LayoutScope {
    public LookaheadNode wrapped;

    @Override
    public final boolean isAttached() {
        return this.wrapped.coordinator.node().attached;
    }

    @Override
    public final void getTransformMatrix(float[] matrix) {
        this.wrapped.coordinator.getTransformMatrix(matrix);
    }

    @Override
    public final long positionIn(LayoutScope sourceCoordinates, long relativeToSource) {
        LookaheadNode wrapper = this.wrapped;
        if (sourceCoordinates instanceof NodeCoordinates) {
            LookaheadNode sourceWrapper = ((NodeCoordinates) sourceCoordinates).wrapped;
            LayoutCoordinator sourceCoordinator = sourceWrapper.coordinator;
            sourceCoordinator.prepareForQuery();
            LookaheadNode common = wrapper.coordinator.findCommonAncestor(sourceCoordinator).lookahead();
            // With a shared lookahead ancestor, the result is the source offset plus the rounded
            // input minus this node's offset, all measured from that ancestor. For example, source
            // (10, 0), input (2.4, 0) and own (4, 0) give 10 + 2 - 4 = (8, 0).
            if (common != null) {
                long diff = IntOffsets.minus(IntOffsets.plus(sourceWrapper.offsetIn(common, false), ScopeFactory.round(relativeToSource)), wrapper.offsetIn(common, false));
                // Converts the packed integer offset to a packed float offset.
                return (long) Float.floatToRawIntBits((int) (diff >> 32)) << 32
                        | Float.floatToRawIntBits((int) (diff & 0xffffffffL)) & 0xffffffffL;
            }
            // Without a shared lookahead ancestor, each side is measured to its own root delegate
            // plus that root's position. The difference is then passed to the two roots' parent
            // coordinators to finish the conversion.
            LookaheadNode sourceRoot = ScopeFactory.rootDelegate(sourceWrapper);
            long sourcePos = IntOffsets.plus(IntOffsets.plus(sourceWrapper.offsetIn(sourceRoot, false), sourceRoot.position), ScopeFactory.round(relativeToSource));
            LookaheadNode ownRoot = ScopeFactory.rootDelegate(wrapper);
            long diff = IntOffsets.minus(sourcePos, IntOffsets.plus(wrapper.offsetIn(ownRoot, false), ownRoot.position));
            long offset = (long) Float.floatToRawIntBits((int) (diff >> 32)) << 32
                    | Float.floatToRawIntBits((int) (diff & 0xffffffffL)) & 0xffffffffL;
            LayoutCoordinator ownRootParent = ownRoot.coordinator.parent;
            LayoutCoordinator sourceRootParent = sourceRoot.coordinator.parent;
            return ownRootParent.positionIn(sourceRootParent, offset);
        }
        // For a source that is not lookahead-based, the point is first found in the root's
        // lookahead coordinates and the root's position is subtracted. Then the source origin's
        // position is added, measured in the root's parent coordinator, or in the root coordinator
        // itself when it has no parent.
        LookaheadNode root = ScopeFactory.rootDelegate(wrapper);
        LayoutCoordinator rootCoordinator = root.coordinator;
        long lookaheadPos = positionIn(root.coordinates, relativeToSource);
        long position = root.position;
        long parentPos = OffsetMath.minus(lookaheadPos,
                (long) Float.floatToRawIntBits((int) (position >> 32)) << 32
                | Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL);
        if (!rootCoordinator.node().attached) {
            Checks.failState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootCoordinator.prepareForQuery();
        LayoutCoordinator parent = rootCoordinator.parent;
        return OffsetMath.plus(parentPos, (parent != null ? parent : rootCoordinator).positionIn(sourceCoordinates, 0L));
    }

    @Override
    public final void getTransformFrom(LayoutScope sourceCoordinates, float[] matrix) {
        this.wrapped.coordinator.getTransformFrom(sourceCoordinates, matrix);
    }

    @Override
    public final BoundsRect localBoundingBoxOf(LayoutScope sourceCoordinates, boolean clipBounds) {
        return this.wrapped.coordinator.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    @Override
    public final long getSize() {
        MeasuredBox box = this.wrapped;
        // Width fills the high 32 bits and height the low 32; masking the height stops a negative
        // int from sign-extending over the width. For example, 100 by 50 packs to (100 << 32) |
        // 50.
        return (long) box.width << 32 | box.height & 0xffffffffL;
    }

    @Override
    public final long localToRoot(long localPosition) {
        return this.wrapped.coordinator.localToRoot(OffsetMath.plus(localPosition, getRootOriginOffset()));
    }

    /**
     * This node's position in the root's lookahead coordinates minus its coordinator's position in
     * the root coordinator; the conversions around it shift their inputs or outputs by this
     * amount.
     */
    public final long getRootOriginOffset() {
        LookaheadNode node = this.wrapped;
        LookaheadNode root = ScopeFactory.rootDelegate(node);
        return OffsetMath.minus(positionIn(root.coordinates, 0L), node.coordinator.positionIn(root.coordinator, 0L));
    }

    @Override
    public final long rootToLocal(long localPosition) {
        return this.wrapped.coordinator.rootToLocal(OffsetMath.plus(localPosition, getRootOriginOffset()));
    }

    @Override
    public final long localToWindow(long localPosition) {
        return OffsetMath.plus(this.wrapped.coordinator.localToWindow(localPosition), getRootOriginOffset());
    }

    @Override
    public final long windowToLocal(long absolutePosition) {
        return this.wrapped.coordinator.windowToLocal(OffsetMath.plus(absolutePosition, getRootOriginOffset()));
    }

    @Override
    public final LayoutScope getParentCoordinates() {
        if (!isAttached()) {
            Checks.failState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is taken from the outermost entry of the layout node's chain. The result is
        // that parent's lookahead coordinates, or null when there is no parent coordinator or it
        // has no lookahead node.
        LayoutCoordinator parent = ((LayoutCoordinator) this.wrapped.coordinator.layoutNode.nodeChain.outer).parent;
        if (parent != null) {
            LookaheadNode lookahead = parent.lookahead();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
        }
        return null;
    }

    @Override
    public final long positionInOther(LayoutScope sibling, long offset) {
        return positionIn(sibling, offset);
    }

    @Override
    public final long windowToParent(long localPosition) {
        return OffsetMath.plus(this.wrapped.coordinator.windowToParent(localPosition), getRootOriginOffset());
    }
}
