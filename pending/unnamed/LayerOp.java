/*
 * Reads an sp from data.d(0) and an optional bp0 from data.d(1). A positive count wraps tag in an
 * xd1, and a callback is paired with inner in an xn0. Both results are then passed to layer.N.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LayerOp extends mj1 {
    public static final LayerOp INSTANCE;

    public LayerOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void a(hh0 data, eh tag, c62 inner, ju1 source, nj1 callback) {
        bp0 countHolder = (bp0) data.d(1);
        int err = 0;
        if(countHolder != null) {
            err = countHolder.a;
        }

        sp layer = (sp) data.d(0);
        eh tagToCallback = tag;
        // A missing holder, or a count of zero or less, passes tag through unwrapped.
        if(err > 0) {
            xd1 warp = new xd1();
            warp.g = tag;
            warp.e = err;
            VarHandle.storeStoreFence();
            tagToCallback = warp;
        }

        xn0 serializer = null;
        // Without a callback, layer.N receives null.
        if(callback != null) {
            xn0 wrapped = new xn0((byte) 24, false);
            wrapped.f = callback;
            wrapped.g = inner;
            serializer = wrapped;
            VarHandle.storeStoreFence();
        }

        layer.N(tagToCallback, inner, source, serializer);
    }

    static {
        INSTANCE = new LayerOp(0, 2, 1);
    }
}
