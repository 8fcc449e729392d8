package unnamed;

import android.icu.text.CompactDecimalFormat;
import java.util.Locale;

public final class NumberFormats {
    private NumberFormats() {
    }

    /** A count in the short compact form of the current locale (1200 gives "1.2K"). */
    public static String compact(long value) {
        return CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT).format(value);
    }
}
