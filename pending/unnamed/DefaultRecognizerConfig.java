/*
 * Supplies fixed recognizer settings: slop 16, timeout 300, delay 400 and offset 0, identical on
 * every call.
 */
package unnamed;

public final class DefaultRecognizerConfig implements RecognizerConfig {
    @Override
    public final float getSlop() {
        return 16.0F;
    }

    @Override
    public final long getTimeout() {
        return 300L;
    }

    @Override
    public final long getDelay() {
        return 400L;
    }

    @Override
    public final long getOffset() {
        return 0L;
    }
}
