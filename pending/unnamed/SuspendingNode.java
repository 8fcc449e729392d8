/*
 * Element for a SuspendingLayout node, owning a lazily made CacheHolder. On its first call,
 * ensureCache creates the holder. If the layout is already attached, it also registers a
 * RectRequest for the layout's node id with the owner's rect manager, marks the parent in that
 * manager's bit words and flushes it. Each call then suspends on the holder.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SuspendingNode extends NodeElement {
    public SuspendingLayout layoutNode;
    public CacheHolder cache;

    @Override
    public final boolean equals(Object other) {
        // Identity equality with a constant hashCode, so two separate instances never compare
        // equal.
        return other == this;
    }

    @Override
    public final Node create() {
        return new SuspendingLayout(this);
    }

    @Override
    public final void update(Node node) {
        // Nothing is copied into the existing node.
        SuspendingLayout suspendingLayout = (SuspendingLayout) node;
    }

    @Override
    public final int hashCode() {
        return 234;
    }

    public final Object ensureCache(Continuation2 continuation2) {
        CacheHolder cacheHolder = this.cache;
        if (cacheHolder == null) {
            cacheHolder = new CacheHolder(true);
            cacheHolder.setOwner(null);
            this.cache = cacheHolder;
            SuspendingLayout suspendingLayout = this.layoutNode;
            // When the layout is missing or detached, the holder is still stored, so later calls
            // skip registration as well.
            if (suspendingLayout != null && suspendingLayout.attached) {
                SuspendingNode suspendingNode = suspendingLayout.owner;
                CacheCallback cacheCallback = new CacheCallback((byte) 7);
                cacheCallback.layoutNode = suspendingLayout;
                cacheCallback.owner = suspendingNode;
                // The fence publishes the callback's fields before the request refers to it.
                VarHandle.storeStoreFence();
                ComposerEffects nodeOf = NodeLookup.nodeOf(suspendingLayout);
                int i = nodeOf.id;
                RectManager rectManager = Owners.ownerOf(nodeOf).getRectManager();
                RectIndex rectIndex = rectManager.index;
                BitSlots bitSlots = rectIndex.slots;
                RectRequest rectRequest = new RectRequest();
                rectRequest.index = rectIndex;
                rectRequest.id = i;
                rectRequest.layout = suspendingLayout;
                rectRequest.callback = cacheCallback;
                rectRequest.timestamp = Long.MIN_VALUE;
                VarHandle.storeStoreFence();
                Object obj = bitSlots.get(i);
                // The first request for an id is stored directly; later ones join the chain below.
                if (obj == null) {
                    bitSlots.put(i, rectRequest);
                    obj = rectRequest;
                }
                // Append the new request to the end of the chain stored for this id.
                RectRequest rectRequest2 = (RectRequest) obj;
                if (rectRequest2 != rectRequest) {
                    while (true) {
                        RectRequest next = rectRequest2.next;
                        if (next == null) {
                            break;
                        }
                        rectRequest2 = next;
                    }
                    rectRequest2.next = rectRequest;
                }
                ComposerEffects nodeOf2 = NodeLookup.nodeOf(suspendingLayout.parent);
                if (nodeOf2.flags != -4) {
                    RectBits rectBits = rectManager.bits;
                    int indexOf = rectManager.indexOf(nodeOf2);
                    long[] jArr = (long[]) rectBits.words;
                    int i2 = indexOf + 2;
                    // Sets bits 63 and 60 of the word at indexOf + 2 and leaves the other bits as
                    // they were.
                    jArr[i2] = (jArr[i2] & 0x6fffffffffffffffL) | 0x9000000000000000L;
                }
                rectManager.dirty = true;
                rectManager.flush();
                // The layout keeps the request just registered.
                suspendingLayout.state = rectRequest;
            }
        }
        Object suspend = cacheHolder.suspend(continuation2);
        // Any result other than the suspended marker becomes Unit; the marker itself is returned
        // so the caller suspends.
        if (suspend != Suspended.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return suspend;
    }
}
