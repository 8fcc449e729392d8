package unnamed

/** ShareFileCoroutine.saveToUri's branch for the PDF report, waiting with PdfReportWriter (J22). */
class ShareFileCoroutine {
    private suspend fun saveToUri() {
            when (format.ordinal) {
                3 -> UriWriter.write(
                    context,
                    uri,
                    RenderAction(context, shareConfig, settings, request, primaryOption, secondaryOption),
                )
            }
    }
}
