package unnamed;

public final class ValueForwarder implements ValueProvider {

    public final byte kind;

    public ActionLambda callback;

    public MutableStateHolder state;

    public ValueForwarder(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = kind;
        um2 unit = um2.a;
        switch (b) {
            case 0:
                // kind 0 unboxes a Boolean, so a null state value throws here.
                this.callback.invoke(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 1:
                // kinds 1 and 2 pass the trimmed string.
                this.callback.invoke(StringSlicesKt.trim((String) this.state.getValue()).toString());
                break;
            case 2:
                this.callback.invoke(StringSlicesKt.trim((String) this.state.getValue()).toString());
                break;
            default:
                Integer num = (Integer) this.state.getValue();
                // In the default kind a null Integer is dropped without invoking the callback.
                if (num != null) {
                    this.callback.invoke(num);
                    break;
                }
                break;
        }
        return unit;
    }
}
