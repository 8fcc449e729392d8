package unnamed

import java.io.File

/**
 * Steps of a [FileStateCache] save for the map directory [file]: kind 2 writes the cached manifest
 * and clears the pending mark, kind 1 marks the file pending again (the save failed), so the next
 * update saves it even when nothing changed.
 */
class FileNotifier(@JvmField val kind: Byte) : () -> Unit {
    @JvmField var file: File? = null

    override fun invoke() {
        val file = file!!
        when (kind.toInt()) {
            1 -> FileStateCache.setPending(file, true)
            else -> {
                val manifest = FileStateCache.getValueCell(file).value ?: return
                FileStateCache.setPending(file, false)
                manifest.writeManifest(file)
            }
        }
    }
}
