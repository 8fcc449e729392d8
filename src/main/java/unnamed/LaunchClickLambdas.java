package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the library backup button asks for the file to create (a .omtl). Kind 1: the import button
 * opens the document picker (any type; the importer probes it).
 */
public final class LaunchClickLambdas implements Function0 {
    public final byte kind;
    public Object first;

    public LaunchClickLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            ((ManagedActivityResultLauncher) this.first).launch("library.omtl");
            return Unit.INSTANCE;
        }
        ((ManagedActivityResultLauncher) this.first).launch(new String[]{"*/*"});
        return Unit.INSTANCE;
    }
}
