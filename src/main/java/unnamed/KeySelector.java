package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 10: the reading-order key of a virtual node, top first, then left.
 */
public final class KeySelector implements Function1<Object, Object> {
    public final byte kind;

    public KeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        VirtualBounds bounds = ((VirtualNode) node).bounds;
        return ((long) bounds.top << 32) + bounds.left;
    }
}
