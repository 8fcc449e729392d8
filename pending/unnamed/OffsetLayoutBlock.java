/*
 * Places placeable at a position built from offsetState's current value, the owner's alignment
 * rule and the fixed extra offset. When owner.z.b() is true, the anchor is written back into
 * owner.z.i. l0 then places the result, offset by placeable.i, with zero z and alignment.
 */
package unnamed;

public final class OffsetLayoutBlock extends cs0 implements pg0 {
    public final ka0 owner;
    public final dk2 offsetState;
    public final long anchorOffset;
    public final long contentSize;
    public final lo1 placeable;
    public final long offset;
    public final ca0 alignment;

    // The third argument is accepted but not used.
    public OffsetLayoutBlock(ka0 owner, dk2 offsetState, long ignored, long anchorOffset, long contentSize, lo1 placeable, long offset, ca0 alignment) {
        super(1);

        this.owner = owner;
        this.offsetState = offsetState;
        this.anchorOffset = anchorOffset;
        this.contentSize = contentSize;
        this.placeable = placeable;
        this.offset = offset;
        this.alignment = alignment;
    }

    @Override
    public final Object h(Object obj) {
        ko1 placementScope = (ko1)obj;
        ka0 ownerNode = this.owner;
        w32 offsetAnimation = ownerNode.z;
        dk2 state = this.offsetState;
        long alignedOffset = 0L;
        // A null offsetState counts as offset 0.
        long startOffset = state == null ? 0L : ((wo0)state.getValue()).a;
        offsetAnimation.b();
        if(offsetAnimation.b()) {
            offsetAnimation.c.getClass();
        }

        long anchor = wo0.e(startOffset, 0L);
        if(offsetAnimation.b()) {
            offsetAnimation.i = anchor;
        }

        c3 alignmentRule = ownerNode.D;
        if(alignmentRule != null) {
            // Without an alignment rule the aligned part stays 0, and the rule always gets Ltr
            // here.
            alignedOffset = alignmentRule.a(this.anchorOffset, this.contentSize, ps0.Ltr);
        }

        long position = wo0.e(alignedOffset, anchor);
        long extraOffset = this.offset;
        // add x (upper 32 bits) and y (lower 32 bits) separately
        long packed = ((long)(((int)(position >> 32)) + ((int)(extraOffset >> 32))) << 32) | ((((int)position) + ((int)extraOffset)) & 0xFFFFFFFFL);
        lo1 target = this.placeable;
        placementScope.g(target);
        target.l0(wo0.e(packed, target.i), 0.0f, this.alignment);
        return um2.a;
    }
}
