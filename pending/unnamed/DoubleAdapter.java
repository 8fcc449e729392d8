package unnamed;

import java.lang.invoke.VarHandle;

public final class DoubleAdapter implements KSerializer {

    public static final DoubleAdapter INSTANCE = new DoubleAdapter();
    public static final PrimitiveDescriptor descriptor;

    static {
        UInt2 kind = UInt2.e;
        PrimitiveDescriptor primitive = new PrimitiveDescriptor();
        primitive.a = "kotlin.Double";
        primitive.b = kind;
        // The fence makes the descriptor's field writes visible before it is published through the
        // static field.
        VarHandle.storeStoreFence();
        descriptor = primitive;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and widened to double.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return (Double) decoder.decodeDouble();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
