/*
 * Maps a float through the shared state's mapper and records whether the result is positive or
 * negative.
 */
package unnamed;

public final class FloatStateUpdater
implements FloatMapper {
    public FloatState state;

    @Override
    public final float map(float f2) {
        FloatState floatState = this.state;
        // NaN gives 0 without calling the mapper or changing either flag.
        if (Float.isNaN(f2)) {
            return 0.0f;
        }
        f2 = ((Number)floatState.mapper.invoke(f2)).floatValue();
        floatState.positive.setValue(f2 > 0.0f);
        floatState.negative.setValue(f2 < 0.0f);
        return f2;
    }
}
