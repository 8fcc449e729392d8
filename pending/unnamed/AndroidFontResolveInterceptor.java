/*
 * Shifts a font request's weight by a fixed adjustment and keeps the result within 1 to 1000.
 * Equality, hashing and the text form all depend on fontWeightAdjustment alone.
 */
package unnamed;

public final class AndroidFontResolveInterceptor implements FontInterceptor {
    public int fontWeightAdjustment;

    public final FontRequest intercept(FontRequest fontRequest) {
        int adjustment = this.fontWeightAdjustment;
        // 0 and Integer.MAX_VALUE leave the request unchanged
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            // RangeUtils.clamp bounds the sum by 1 and 1000. For example, weight 900 with
            // adjustment 300 gives 1200, which becomes 1000, and weight 100 with adjustment -400
            // ends at 1.
            int clamped = RangeUtils.clamp(fontRequest.weight + adjustment, 1, 1000);
            fontRequest = new FontRequest(clamped);
        }
        return fontRequest;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        AndroidFontResolveInterceptor other = (AndroidFontResolveInterceptor) obj;
        return this.fontWeightAdjustment == other.fontWeightAdjustment;
    }

    public int hashCode() {
        // Two interceptors with the same adjustment hash alike, which matches equals comparing
        // only that field.
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    public String toString() {
        int adjustment = this.fontWeightAdjustment;
        String formatted = HashUtils.format(adjustment, "AndroidFontResolveInterceptor(fontWeightAdjustment=", ")");
        return formatted;
    }
}
