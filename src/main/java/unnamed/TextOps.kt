package unnamed

object TextOps {
    /** text.trimStart(*chars): drops the leading chars that are among chars. */
    @JvmStatic
    fun trimLeading(text: String, vararg chars: Char): String = text.trimStart(*chars)
}
