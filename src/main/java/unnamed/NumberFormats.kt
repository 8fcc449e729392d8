package unnamed

import android.icu.text.CompactDecimalFormat
import java.util.Locale

/** Counts in the short compact form of the user's locale (1200 reads 1.2K). */
object NumberFormats {
    @JvmStatic
    fun compact(value: Long): String = CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT).format(value)
}
