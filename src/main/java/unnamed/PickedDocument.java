package unnamed;

import android.net.Uri;

/** A picked document waiting for its import: uri, display name and MIME type (either may be null), page count. */
public final class PickedDocument {
    public final Uri uri;
    public final String name;
    public final String type;
    public final int pageCount;

    public PickedDocument(Uri uri, String name, String type, int pageCount) {
        this.uri = uri;
        this.name = name;
        this.type = type;
        this.pageCount = pageCount;
    }
}
