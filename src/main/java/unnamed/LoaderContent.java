package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: the library screen's snackbar host for loader. */
public final class LoaderContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public SnackbarHostState loader;

    public LoaderContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LibraryScreenParts.snackbars(this.loader, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
