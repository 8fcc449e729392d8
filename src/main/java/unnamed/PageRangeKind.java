package unnamed;

/** The saved page is not in the document. */
public final class PageRangeKind implements ResultState {
    public static final PageRangeKind INSTANCE = new PageRangeKind();

    private PageRangeKind() {
    }

    @Override
    public String toString() {
        return "PageOutOfRange";
    }
}
