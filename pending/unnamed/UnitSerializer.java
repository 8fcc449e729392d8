package unnamed;

import java.lang.invoke.VarHandle;

public final class UnitSerializer implements jr0 {
	public ch1 serializer;

	@Override
	public final void a(ld1 writeBuffer, Object ch) {
		serializer.a(writeBuffer, (um2) ch);
	}

	@Override
	public final Object c(y7 paintWrapper) {
		serializer.c(paintWrapper);
		// The delegate's decoded value is discarded, so the result is always the single um2.a.
		return um2.a;
	}

	@Override
	public final m22 d() {
		return serializer.d();
	}

    public static final UnitSerializer INSTANCE;
    static {
        UnitSerializer instance = new UnitSerializer();
        instance.serializer = new ch1(um2.a, "kotlin.Unit");
        // Publish the instance only after its delegate is set.
        VarHandle.storeStoreFence();
        INSTANCE = instance;
    }
}
