/*
 * A PlacementScope whose `kind` decides what `target` holds: kind 0 means a MeasureNode, and any
 * other kind means a RenderOwner. Density, font scale, layout direction and a width are all read
 * from that target. For kind 0, resolveFloat finds a ruler value. It first tries the transformer's
 * own function. Otherwise it walks from the start node up through its parents, taking the first
 * weight a node's router lists. When a node has no weight, a ruler reader whose filter accepts the
 * transformer is run under snapshot observation. `target` must be set before any method is called.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DensityDelegate extends PlacementScope {
    /**
     * 0 selects the MeasureNode branch of every switch; any other value selects the RenderOwner
     * branch.
     */
    public final byte kind;
    /**
     * The constructor leaves this unset; each getter dereferences it after a cast that must match
     * kind.
     */
    public Object target;

    public DensityDelegate(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final float resolveFloat(FloatTransformer transformer) {
        switch (this.kind) {
            case 0:
                BinaryFunction transform = transformer.transformer;
                // NaN is the "no value" result, returned when nothing on the path supplies a
                // weight.
                float result = Float.NaN;
                if (transform != null) {
                    // A transformer with its own function skips the tree walk; the function
                    // receives this scope and NaN.
                    result = ((Number) transform.invoke(this, Float.NaN)).floatValue();
                } else {
                    MeasureNode start = (MeasureNode) this.target;
                    // A sealed start node is not walked, so the result stays NaN.
                    if (!start.sealed) {
                        // A mutable cursor is used so the node being visited can also be handed to
                        // the observer's task below.
                        NodeCursor ref = new NodeCursor();
                        ref.node = start;
                        // Walk up the parents until one of them provides a value for this transformer.
                        while (true) {
                            NavigationRouter router = ((MeasureNode) ref.node).router;
                            int index;
                            float weight;
                            // A node supplies a value only if its router lists this transformer;
                            // the weight at the same index is used. Example: handlers [a, b],
                            // weights [3f, 7f] and transformer b give 7f.
                            if (router != null && (index = ArrayUtils.indexOf((FloatTransformer[]) router.handlers, transformer)) >= 0) {
                                weight = ((float[]) router.weights)[index];
                            } else {
                                weight = Float.NaN;
                            }
                            if (!Float.isNaN(weight)) {
                                ((MeasureNode) ref.node).recordRulerRead(start.getLayoutNode(), transformer);
                                // The weight is transformed using the providing node's coordinates
                                // and the start node's coordinates.
                                return transformer.transform(weight, ((MeasureNode) ref.node).getCoordinates(), start.getCoordinates());
                            }
                            MeasureNode node = (MeasureNode) ref.node;
                            BinaryFunction reader = node.rulerReader;
                            // A node with no listed weight can still produce one through its ruler
                            // reader, but only if its filter accepts this transformer.
                            if (reader != null) {
                                PredicateHolder adapter = node.rulerFilter;
                                if (adapter != null && (Boolean) adapter.invoke(transformer)) {
                                    MeasureNode owner = (MeasureNode) ref.node;
                                    CacheMap observeReads = owner.rulerReads;
                                    // The per-node read cache is created on first use and kept on
                                    // the owner node.
                                    if (observeReads == null) {
                                        long[] emptyGroup = ScatterMapDefaults.emptyGroup;
                                        observeReads = new CacheMap();
                                        owner.rulerReads = observeReads;
                                    }
                                    Object cached = observeReads.get(transformer);
                                    // One NodeSnapshot per transformer is reused, and its state is
                                    // refreshed on every pass.
                                    if (cached == null) {
                                        cached = new NodeSnapshot(owner.getRulerState(), owner, transformer);
                                        observeReads.put(transformer, cached);
                                    }
                                    NodeSnapshot snapshot2 = (NodeSnapshot) cached;
                                    snapshot2.state = owner.getRulerState();
                                    RenderOwner renderOwner = start.getLayoutNode().owner;
                                    if (renderOwner != null) {
                                        SnapshotObserver snapshotObserver = renderOwner.getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            // The task carries the reader, the cursor and the
                                            // transformer; it goes to the snapshot observer
                                            // together with the snapshot and RULER_CHANGED.
                                            ContinuationTask continuationTask = new ContinuationTask((byte) 8);
                                            continuationTask.first = reader;
                                            continuationTask.second = ref;
                                            continuationTask.third = transformer;
                                            // The fence publishes the task's three fields before
                                            // the task is shared with the observer.
                                            VarHandle.storeStoreFence();
                                            snapshotObserver.observer.observeReads(snapshot2, MeasureNode.RULER_CHANGED, continuationTask);
                                        }
                                    }
                                    ((MeasureNode) ref.node).recordRulerRead(start.getLayoutNode(), transformer);
                                    // The router is looked up again because the observed reader
                                    // may just have supplied a weight.
                                    NavigationRouter router2 = ((MeasureNode) ref.node).router;
                                    int index2;
                                    float weight2;
                                    if (router2 != null && (index2 = ArrayUtils.indexOf((FloatTransformer[]) router2.handlers, transformer)) >= 0) {
                                        weight2 = ((float[]) router2.weights)[index2];
                                    } else {
                                        weight2 = Float.NaN;
                                    }
                                    if (!Float.isNaN(weight2)) {
                                        return transformer.transform(weight2, ((MeasureNode) ref.node).getCoordinates(), start.getCoordinates());
                                    }
                                }
                            }
                            // When this node yields nothing, the walk moves to the parent. At the
                            // root, the read is recorded and NaN is returned.
                            MeasureNode next = ((MeasureNode) ref.node).getParent();
                            if (next == null) {
                                ((MeasureNode) ref.node).recordRulerRead(start.getLayoutNode(), transformer);
                                return result;
                            }
                            ref.node = next;
                        }
                    }
                }
                return result;
            default:
                // Other kinds use the base class's resolution.
                return super.resolveFloat(transformer);
        }
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                MeasureNode node = (MeasureNode) this.target;
                return node.getDensity();
            default:
                RenderOwner owner = (RenderOwner) this.target;
                return owner.getDensity().getDensity();
        }
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        switch (this.kind) {
            case 0:
                MeasureNode node = (MeasureNode) this.target;
                return node.getLayoutDirection();
            default:
                RenderOwner owner = (RenderOwner) this.target;
                return owner.getComposeLayoutDirection();
        }
    }

    @Override
    public final int getLineCount() {
        // Returns a width: the parent's width for kind 0, the root's measured width otherwise.
        switch (this.kind) {
            case 0:
                MeasureNode node = (MeasureNode) this.target;
                return node.getParentWidth();
            default:
                RenderOwner owner = (RenderOwner) this.target;
                return owner.getRoot().layoutState.measureState.width;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                MeasureNode node = (MeasureNode) this.target;
                return node.getFontScale();
            default:
                RenderOwner owner = (RenderOwner) this.target;
                return owner.getDensity().getFontScale();
        }
    }
}
