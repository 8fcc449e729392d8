package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs one of the two tiler steps; [variant] 0 selects the primary one. */
class PdfTilerStep(
    val tiler: PdfTiler,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any nonzero variant, not only 1, picks the secondary step.
        when (variant.toInt()) {
            0 -> tiler.runPrimaryStep()
            else -> tiler.runSecondaryStep()
        }
    }
}
