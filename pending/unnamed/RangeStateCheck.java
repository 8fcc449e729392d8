/*
 * Reports a Boolean about state as floats: kind 0 tells whether value is still below maxValue, and
 * any other kind whether value is above zero.
 */
package unnamed;

public final class RangeStateCheck implements ValueProvider {
    public final byte kind;
    public RangeState state;

    public RangeStateCheck(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.state.value.floatValue() < this.state.maxValue.floatValue());
            default:
                return Boolean.valueOf(this.state.value.floatValue() > 0.0f);
        }
    }
}
