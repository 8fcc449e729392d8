package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.invoke.VarHandle;

public final class UnitSerializer implements KSerializer {
	public ObjectSerializer serializer;

	@Override
	public final void serialize(Encoder writeBuffer, Object ch) {
		serializer.serialize(writeBuffer, (Unit) ch);
	}

	@Override
	public final Object deserialize(Decoder paintWrapper) {
		serializer.deserialize(paintWrapper);
		// The delegate's decoded value is discarded, so the result is always the single Unit.INSTANCE.
		return Unit.INSTANCE;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return serializer.getDescriptor();
	}

    public static final UnitSerializer INSTANCE;
    static {
        UnitSerializer instance = new UnitSerializer();
        instance.serializer = new ObjectSerializer("kotlin.Unit", Unit.INSTANCE);
        // Publish the instance only after its delegate is set.
        VarHandle.storeStoreFence();
        INSTANCE = instance;
    }
}
