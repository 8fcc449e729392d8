package unnamed

/**
 * What one map is exported as (ShareFileCoroutine picks the writer by ordinal): its source PDF, its
 * annotations (.omta), the map archive (.omt), or the PDF report, which has no file format of its own.
 */
enum class ExportKind(@JvmField val format: FileFormat?) {
    PDF(FileFormat("application/pdf", "pdf")),
    ANNOTATIONS(FileFormat("application/x-offlinemaptiles-annotations", "omta")),
    MAP(FileFormat("application/x-offlinemaptiles-map", "omt")),
    REPORT(null),
}

/** The MIME type and extension of an exported file. */
class FileFormat(@JvmField val mimeType: String, @JvmField val extension: String)

object FileNames {
    /** "<title>.<extension>": runs of characters other than letters, digits, ". _ -" and space become "_", cut to 64, "map" when empty. */
    @JvmStatic
    fun withExtension(format: FileFormat, title: String): String =
        title.replace(Regex("[^\\p{L}\\p{N}._ -]+"), "_").trim().take(64).ifEmpty { "map" } + "." + format.extension
}

/** Called before each chunk an export writes; throws CancelledException once the export is cancelled. */
typealias ExportRequest = () -> Unit

/**
 * The report's choices of the export dialog, which only the PDF report reads: the page type,
 * the grid's cell references, and whether the map's hidden annotations are left out.
 */
class ExportSettings @JvmOverloads constructor(
    @JvmField val reportType: ReportType = ReportType.A4,
    @JvmField val showLabels: Boolean = true,
    @JvmField val hideHiddenAnnotations: Boolean = true,
)
