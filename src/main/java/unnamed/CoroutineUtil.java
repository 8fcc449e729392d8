package unnamed;

import android.content.Context;

import fr.drarotor.offlinemaptiles.R;

public final class CoroutineUtil {
    private CoroutineUtil() {
    }

    /** Result notification text of a library import: its counts. */
    public static String tileImportMessage(TilesImported result, Context context) {
        return context.getString(R.string.import_library_done, result.imported, result.skipped, result.failed);
    }

    /** Result notification text of a failed import, naming the reason. */
    public static String failureMessage(ResultState reason, Context context) {
        String detail;
        if (reason instanceof ErrorDetail) {
            detail = ((ErrorDetail) reason).detail;
        } else if (reason instanceof UnsupportedTitle) {
            detail = context.getString(R.string.import_unsupported, ((UnsupportedTitle) reason).title);
        } else if (reason instanceof MultiPageRequired) {
            detail = context.getString(R.string.import_multi_page, ((MultiPageRequired) reason).name, ((MultiPageRequired) reason).pageCount);
        } else {
            detail = String.valueOf(reason);
        }
        return context.getString(R.string.import_failed, detail);
    }
}
