package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/** Kind 24: copies the map directory [first]'s source.pdf to the stream, calling the request [second] before each 8 KiB. */
class StreamAction(@JvmField val kind: Int) : (OutputStream) -> Unit {
    @JvmField var first: File? = null
    @JvmField var second: ExportRequest? = null

    override fun invoke(out: OutputStream) {
        val request = second!!
        FileInputStream(File(first, "source.pdf")).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                request()
                val read = input.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
            }
        }
    }
}
