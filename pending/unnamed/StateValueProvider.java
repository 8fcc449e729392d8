/*
 * Reads state's current value and boxes it again: kinds 0 and 1 return it as a Float, and any
 * other kind returns a DpSize built from its packed value.
 */
package unnamed;

public final class StateValueProvider implements ValueProvider {
    public final byte kind;
    public StateValue state;

    public StateValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                SizeCompanion companion = SizeDefaults.companion;
                return DpSize.box(((DpSize) this.state.getValue()).packedValue);
        }
    }
}
