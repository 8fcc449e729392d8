/*
 * Static helpers for Java code. Some build user-facing text for import results and failures from
 * string resources. The rest are thin wrappers over coroutine launch, MaterialTheme lookups,
 * composable lambda memoisation and list creation. The helpers share no state and can be called in
 * any order, but the composable ones need the current composer.
 */
package unnamed;

import android.content.Context;

import fr.drarotor.offlinemaptiles.R;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineUtil {
    private CoroutineUtil() {
    }

    /** Result notification text of a library import: its counts. */
    public static String tileImportMessage(TilesImported result, Context context) {
        // The three counts fill the resource's format arguments in the order imported, skipped,
        // failed.
        return context.getString(R.string.import_library_done, result.imported, result.skipped, result.failed);
    }

    /** Result notification text of a failed import, naming the reason. */
    public static String failureMessage(ResultState reason, Context context) {
        String detail;
        // Each known reason type supplies its own wording, and an ErrorDetail's text is used as it
        // is. Any other type falls back to its toString, so a new reason type still yields a
        // message.
        if (reason instanceof ErrorDetail) {
            detail = ((ErrorDetail) reason).detail;
        } else if (reason instanceof UnsupportedTitle) {
            detail = context.getString(R.string.import_unsupported, ((UnsupportedTitle) reason).title);
        } else if (reason instanceof MultiPageRequired) {
            detail = context.getString(R.string.import_multi_page, ((MultiPageRequired) reason).name, ((MultiPageRequired) reason).pageCount);
        } else {
            detail = String.valueOf(reason);
        }
        // Whatever detail was chosen is then wrapped in the shared import-failed text.
        return context.getString(R.string.import_failed, detail);
    }

    /** scope.launch(context, block); a null context is the empty one, the start is DEFAULT. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context becomes EmptyCoroutineContext, so the scope's own context governs the
        // job; the mask argument is ignored.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }

    public static ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    /** listOf(items...). */
    public static List asList(Object[] items) {
        // Arrays.asList returns a fixed-size view backed by the array: writes to items show
        // through, and add or remove throws.
        return Arrays.asList(items);
    }

    // rememberComposableLambda(key, tracked = true, block)
    public static androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // listOf(items...)
    public static List listOf(Object[] items) {
        // Kotlin's listOf gives the shared empty list when items is empty.
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
