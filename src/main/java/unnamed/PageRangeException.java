package unnamed;

/** The saved page is not in the document; MapImporter.callUnchecked turns it into ImportException(PageRangeKind). */
public final class PageRangeException extends RuntimeException {
    public PageRangeException() {
    }

    public PageRangeException(String message) {
        super(message);
    }
}
