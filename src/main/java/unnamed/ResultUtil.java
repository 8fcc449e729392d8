package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.ResultKt;

public final class ResultUtil {
    private ResultUtil() {
    }

    // Result.failure(error): the failure value of runCatching.
    public static Object capture(Throwable error) {
        return ResultKt.createFailure(error);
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
}
