/*
 * Immutable value pairing an incoming import's URI, name, MIME type and optional page with an
 * existing TileManifest, compared and hashed by all five fields.
 */
package unnamed;

import android.net.Uri;

public final class DuplicateImport {

    public final Uri uri;

    public final String name;

    public final String mimeType;

    public final TileManifest existing;

    public final Integer page;

    public DuplicateImport(
        Uri uri,
        String name,
        String mimeType,
        TileManifest existing,
        Integer page
    ) {
        // uri is required, while name, mimeType and page may be null.
        uri.getClass();
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
        this.existing = existing;
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // existing is dereferenced directly here and in hashCode, so those calls need it
            // non-null.
            return o instanceof DuplicateImport && UiHelpers.objectsEqual(uri, ((DuplicateImport) o).uri) && UiHelpers.objectsEqual(name, ((DuplicateImport) o).name) && UiHelpers.objectsEqual(mimeType, ((DuplicateImport) o).mimeType) && existing.equals(((DuplicateImport) o).existing) && UiHelpers.objectsEqual(page, ((DuplicateImport) o).page);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int h = uri.hashCode();
        // A null name, mimeType or page contributes 0, and the fields are folded in the same order
        // that equals checks them, multiplying by 31 at each step.
        h = h * 31 + (name != null ? name.hashCode() : 0);
        h = h * 31 + (mimeType != null ? mimeType.hashCode() : 0);
        h = h * 31 + existing.hashCode();
        return h * 31 + (page != null ? page.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DuplicateImport(uri=" + uri + ", name=" + name + ", mimeType=" + mimeType + ", existing=" + existing + ", page=" + page + ")";
    }
}
