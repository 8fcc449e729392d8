package unnamed

import androidx.compose.ui.text.style.TextAlign

object LabelAlign {
    /** The name that TextAlign gives its packed value (5 is "Start", 6 is "End"). */
    @JvmStatic
    fun describe(align: Int): String = TextAlign.values().firstOrNull { it.hashCode() == align }?.toString() ?: "Invalid"

    /** The TextAlign whose packed value is [align] (3 is Center), for Java callers. */
    @JvmStatic
    fun of(align: Int): Any = TextAlign.values().first { it.hashCode() == align }
}
