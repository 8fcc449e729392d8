/*
 * Value object for an exported page annotation set: a title, an optional source hash, page size,
 * optional source page index, optional grid size and the annotation list. writeTo turns it into an
 * indented JSON document and writes its bytes to a stream. equals, hashCode and toString each use
 * all seven fields.
 */
package unnamed;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;

public final class AnnotationsFile {

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String title;

    public final String sourceSha256;

    public final int pageWidth;

    public final int pageHeight;

    public final List annotations;

    public final int sourcePage;

    public final Integer gridCells;

    public AnnotationsFile(String title, String sourceSha256, int pageWidth, int pageHeight, List annotations, int sourcePage, Integer gridCells) {
        this.title = title;
        this.sourceSha256 = sourceSha256;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.annotations = annotations;
        this.sourcePage = sourcePage;
        this.gridCells = gridCells;
    }

    /**
     * Writes and flushes the stream but leaves it open, so the caller still owns and closes it.
     */
    public final void writeTo(OutputStream outs) {
        try {
            JSONObject root = new JSONObject();
            // Fixed format name and version let a reader recognize the document before reading the
            // rest.
            root.put("format", "offlinemaptiles-annotations");
            root.put("formatVersion", 1);
            root.put("title", this.title);
            String sourceSha256 = this.sourceSha256;
            // A null hash leaves the key out instead of writing a JSON null.
            if (sourceSha256 != null) {
                root.put("sourceSha256", sourceSha256);
            }
            JSONObject page = new JSONObject().put("width", this.pageWidth).put("height", pageHeight);
            int sourcePage = this.sourcePage;
            // A source page of 0 omits "index", so 0 is the implicit default page.
            if (sourcePage != 0) {
                page.put("index", sourcePage);
            }
            root.put("page", page);
            Number gridCells = this.gridCells;
            if (gridCells != null) {
                root.put("gridCells", gridCells.intValue());
            }
            // Annotations are converted by AnnotationHelpers.toJsonAnnotations, so that method
            // sets their JSON shape.
            root.put("annotations", AnnotationHelpers.toJsonAnnotations(annotations));
            // Serialized with an indent of 2 spaces per level.
            String json = root.toString(2);
            json.getClass();
            // Encoded with Encodings.DEFAULT, so that charset is the one readers must decode with.
            byte[] bytesUtf8 = json.getBytes(Encodings.DEFAULT);
            bytesUtf8.getClass();
            outs.write(bytesUtf8);
            outs.flush();
        } catch (Throwable thrown) {
            // Every failure, including I/O errors from the stream and JSON errors, is rethrown
            // unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnnotationsFile)) return false;
        AnnotationsFile file1 = (AnnotationsFile) other;
        // The two nullable fields go through objectsEqual so null on both sides counts as equal,
        // and the others are compared directly.
        if (!this.title.equals(file1.title)
                || !UiHelpers.objectsEqual(this.sourceSha256, file1.sourceSha256)
                || this.pageWidth != file1.pageWidth
                || this.pageHeight != file1.pageHeight
                || !this.annotations.equals(file1.annotations)
                || this.sourcePage != file1.sourcePage
                || !UiHelpers.objectsEqual(this.gridCells, file1.gridCells)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals through HashUtils.hashStep with multiplier
        // 31, and null hash or grid fields add 0.
        int result = this.title.hashCode() * 31;
        String sourceSha256 = this.sourceSha256;
        int result2 = HashUtils.hashStep(this.sourcePage, (HashUtils.hashStep(this.pageHeight, HashUtils.hashStep(this.pageWidth, (result + (sourceSha256 == null ? 0 : sourceSha256.hashCode())) * 31, 31), 31) + this.annotations.hashCode()) * 31, 31);
        Integer gridCells = this.gridCells;
        return result2 + (gridCells == null ? 0 : gridCells.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AnnotationsFile(title=");
        builder.append(this.title);
        builder.append(", sourceSha256=");
        builder.append(this.sourceSha256);
        builder.append(", pageWidth=");
        builder.append(this.pageWidth);
        builder.append(", pageHeight=");
        builder.append(this.pageHeight);
        builder.append(", annotations=");
        builder.append(this.annotations);
        builder.append(", sourcePage=");
        builder.append(this.sourcePage);
        builder.append(", gridCells=");
        builder.append(this.gridCells);
        builder.append(')');
        return builder.toString();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime and T is inferred as RuntimeException at the call site, so
        // the original throwable propagates as is. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
