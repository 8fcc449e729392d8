/*
 * kotlinx.serialization serializer that writes any Number as a double and reads back a boxed
 * Double. It describes itself with a primitive DOUBLE descriptor named "kotlin.Double".
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import java.lang.invoke.VarHandle;

public final class DoubleAdapter implements KSerializer {

    /**
     * One shared instance; the class holds no per-instance state.
     */
    public static final DoubleAdapter INSTANCE = new DoubleAdapter();
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        PrimitiveKind kind = PrimitiveKind.DOUBLE.INSTANCE;
        PrimitiveSerialDescriptor primitive = new PrimitiveSerialDescriptor("kotlin.Double", kind);
        // The fence makes the descriptor visible before it is published through the
        // static field.
        VarHandle.storeStoreFence();
        descriptor = primitive;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted, e.g. Integer 3 is written as 3.0; a non-Number throws
        // ClassCastException.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return (Double) decoder.decodeDouble();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Always returns the single descriptor built in the static block.
        return descriptor;
    }
}
