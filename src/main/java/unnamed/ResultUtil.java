package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Per-file alias of kotlin helpers. */
public final class ResultUtil {
    private ResultUtil() {
    }

    // Result.failure(error): the failure value of runCatching.
    public static Object capture(Throwable error) {
        return ResultKt.createFailure(error);
    }

    // Result.failure(error) as well (ContentInfoResolver).
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** CollectionsKt.sortedWith: a stable sorted copy. */
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** CollectionsKt.plus as a new ArrayList: the first items, then the second. */
    public static ArrayList plus(Collection first, Iterable second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }

    /** CollectionsKt.joinToString; a set bit of mask takes kotlin's default for prefix (2), postfix (4) or transform (32). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    // The owner's default CreationExtras (empty when it has no default factory).
    public static androidx.lifecycle.viewmodel.CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    // Result.failure(error) (= capture).
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    // painterResource(id)
    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, int unused, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** Rethrows the exception of a failed Result value; other values pass. */
    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }

    /** The exception of a failed Result value, else null. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    // The viewer's annotation panel for the current panel state; viewModel is the AnnotationStateHolder.
    public static void mapLayers(PanelState panel, Function1 onPanelChange, MapView handle, Object viewModel, List annotations, ItemIndex layers, String language, ChannelHolder theme,
            ViewerMapSettings mapSettings, ViewerPreferences settings, kotlin.jvm.functions.Function3 onLongPress, Function1 onMessage, int page, androidx.compose.runtime.Composer composer, int changed) {
        AnnotationListPartsKt.MapLayers(panel, onPanelChange, handle, (AnnotationStateHolder) viewModel, annotations, theme, composer, 0);
    }
}
