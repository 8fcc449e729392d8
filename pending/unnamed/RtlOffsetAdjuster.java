/*
 * Calls delegate after the offset, cut to an int, is taken from available and, except under Rtl
 * with mirrored false, from startPadding; e.g. 2.7, Ltr, start 10, available 100 gives (8, end,
 * 98).
 */
package unnamed;

public final class RtlOffsetAdjuster implements ln {
    public eg0 offset;
    public ps0 layoutDirection;
    public boolean mirrored;
    public ln delegate;

    @Override
    public final float a(float startPadding, float endPadding, float available) {
        float offsetValue = ((Number)this.offset.a()).intValue();
        boolean rtl = this.layoutDirection == ps0.Rtl;
        if(this.mirrored || !rtl) {
            startPadding -= offsetValue;
        }

        return this.delegate.a(startPadding, endPadding, available - offsetValue);
    }
}
