package unnamed

import androidx.compose.material3.ColorScheme

/** The library list's theme colours as packed longs (ComposeCommon.colors). */
class ThemeColors(
    /** primary: the drop marker. */
    @JvmField val accent: Long,
    /** primaryContainer: the folder bar while it is the drop target. */
    @JvmField val accentContainer: Long,
    /** surfaceVariant: the folder bar. */
    @JvmField val variantTone: Long,
    /** onSurfaceVariant: the empty-list text. */
    @JvmField val mutedTone: Long,
) {
    companion object {
        @JvmStatic
        fun of(scheme: ColorScheme) = ThemeColors(
            scheme.primary.value.toLong(),
            scheme.primaryContainer.value.toLong(),
            scheme.surfaceVariant.value.toLong(),
            scheme.onSurfaceVariant.value.toLong(),
        )
    }
}
