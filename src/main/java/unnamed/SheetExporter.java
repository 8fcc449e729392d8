/*
 * writeReportPdf filters and sorts a map's annotations and renders them with PdfReportWriter into
 * report.pdf under cache/sheet-work. It then copies that file into the caller's stream and deletes
 * the work directory whether or not this succeeds. exportShareFile clears cache/share/sheet, names
 * the target with buildReportFileName and has writeReportPdf fill it. Any Throwable, checked ones
 * included, leaves these methods undeclared through rethrow.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The PDF report of one map: written to a stream (a document, ShareFileCoroutine's save) or to
 * a file under cache/share/sheet for sharing. Its layout and arrangement roles wait in SheetExporter.rest.java.
 */
public final class SheetExporter {
    public final byte mode;

    public SheetExporter(byte mode) {
        this.mode = mode;
    }

    public static void writeReportPdf(Context context, TileManifest mVar, ExportSettings wVar, OutputStream outputStream, Function0 supplier, Function2 function) {
        try {
            // Null arguments fail here with NullPointerException before any file is touched;
            // supplier and function are not checked.
            context.getClass();
            mVar.getClass();
            wVar.getClass();
            outputStream.getClass();
            File fileFor = TileStorage.fileFor(context, mVar.tileId);
            Set set = SetsKt.emptySet();
            if (wVar.hideHiddenAnnotations) {
                // Hidden ids are read from the viewer_state preferences under hidden_annotations_
                // plus the tile id, e.g. tile id abc reads hidden_annotations_abc; with no stored
                // set, nothing is filtered.
                Set stringSet = context.getSharedPreferences("viewer_state", 0).getStringSet("hidden_annotations_".concat(mVar.tileId), null);
                if (stringSet != null) {
                    set = CollectionsKt.toSet((Iterable) stringSet);
                }
            }
            Iterable iterable = AnnotationHelpers.loadAnnotations(fileFor);
            // A null result ends the export with ReadFailureException before any output is
            // written.
            if (iterable == null) {
                throw new ReadFailureException("The annotations cannot be read");
            }
            List arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (!set.contains(((Annotation) obj).id)) {
                    arrayList.add(obj);
                }
            }
            // Routes and the other annotations are sorted apart and handed to the writer as two
            // lists: the routes are drawn as tracks on the cover, the others listed.
            List arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (!((Annotation) obj).isRoute()) {
                    arrayList2.add(obj);
                }
            }
            // Non-route items sort with comparator kind 8 and routes with kind 15; both lists hold
            // only annotations that passed the hidden filter.
            List sheetItems = CollectionsKt.sortedWith(arrayList2, new KindComparator((byte) 8));
            List arrayList3 = new ArrayList();
            for (Object obj : arrayList) {
                if (((Annotation) obj).isRoute()) {
                    arrayList3.add(obj);
                }
            }
            List pinnedItems = CollectionsKt.sortedWith(arrayList3, new KindComparator((byte) 15));
            // The work directory is wiped and recreated first, so files from an earlier run cannot
            // mix in, and the finally block removes it again even on failure.
            File file = new File(context.getCacheDir(), "sheet-work");
            FilesKt.deleteRecursively(file);
            file.mkdirs();
            File file2 = new File(file, "report.pdf");
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 8192);
                try {
                    // The writer gets the report type, the label flag and supplier; on any failure
                    // the buffer is closed with the error attached and the error is rethrown.
                    new PdfReportWriter(context, fileFor, mVar, wVar.reportType, wVar.showLabels, supplier).write(sheetItems, bufferedOutputStream, function, pinnedItems);
                } catch (Throwable th) {
                    ResourceUtil.closeSuppressed(bufferedOutputStream, th);
                    throw th;
                }
                bufferedOutputStream.close();
                // The copy checks the request before each 8 KiB, as the other exports do.
                try (FileInputStream input = new FileInputStream(file2)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = input.read(buffer)) >= 0; ) {
                        supplier.invoke();
                        outputStream.write(buffer, 0, read);
                    }
                }
                // outputStream is flushed but left open because the caller owns it;
                // exportShareFile closes its own stream itself.
                outputStream.flush();
            } finally {
                FilesKt.deleteRecursively(file);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * exporter is not read. After ResourceUtil.normalize, each run of characters other than
     * letters, digits, dot, underscore, space and hyphen becomes one underscore, and the result is
     * trimmed and cut to 64 chars; an empty result becomes map. E.g. the title Trail #3: North
     * gives Trail _3_ North-report-, then the type name, a dash, today's ISO date and .pdf.
     */
    public static String buildReportFileName(SheetExporter exporter, String name, ReportType type) {
        LocalDate date = LocalDate.now();
        type.getClass();
        String normalized = ResourceUtil.normalize(name);
        Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}._ -]+");
        String safeName = pattern.matcher(normalized).replaceAll("_");
        String trimmed = StringsKt.take(StringsKt.trim((CharSequence) safeName).toString(), 64);
        String base = StringsKt.removeSuffix((trimmed.length() == 0 ? "map" : trimmed).concat(".pdf"), ".pdf");
        String typeName = type.name();
        return new StringBuilder(base).append("-report-").append(typeName).append("-").append(date).append(".pdf").toString();
    }

    public final File exportShareFile(Context context, TileManifest mVar, ExportSettings wVar, Function0 callback, Function2 function) {
        try {
            context.getClass();
            // Clearing share/sheet on each export leaves only the newest report file there.
            File file = new File(context.getCacheDir(), "share/sheet");
            FilesKt.deleteRecursively(file);
            file.mkdirs();
            File file2 = new File(file, buildReportFileName(this, mVar.title, wVar.reportType));
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 8192);
            try {
                writeReportPdf(context, mVar, wVar, bufferedOutputStream, callback, function);
            } catch (Throwable th) {
                // If writing fails, the stream is closed and the error rethrown; the partial file
                // stays until the next export clears the directory.
                ResourceUtil.closeSuppressed(bufferedOutputStream, th);
                throw th;
            }
            bufferedOutputStream.close();
            return file2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
