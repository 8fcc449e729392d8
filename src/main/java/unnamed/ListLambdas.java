package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: opens a picked or shared document: sorts it (MapImportCoroutine), asks once for the
 * notification permission (the import reports in a notification) and starts what fits it.
 */
public final class ListLambdas implements Function1 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ListLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) this.first;
        ViewerPreferences settings = (ViewerPreferences) this.third;
        LibraryTreeViewModel viewModel = (LibraryTreeViewModel) this.second;
        ImportCallback askPermission = () -> {
            if (Build.VERSION.SDK_INT >= 33 && !(Boolean) settings.notificationsDeclined.getValue()
                    && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ((ManagedActivityResultLauncher) this.fourth).launch("android.permission.POST_NOTIFICATIONS");
            }
        };
        // Errors of an earlier import are cleared; MapImportCoroutine reads the document's name and
        // type, sorts it and starts the import that fits it.
        AppHelper.clearImportError();
        viewModel.importJob = CoroutineUtil.launch(ViewModelKt.getViewModelScope(viewModel), null,
                new MapImportCoroutine(viewModel.application, viewModel, askPermission, (Uri) value), 3);
        return Unit.INSTANCE;
    }
}
