package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 shows the export dialog. Every other variant shows the same loader content.
 */
public final class ContentLambda2 implements Function2 {
    public SnackbarHostState content;
    public final byte variant;

    public ContentLambda2(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores obj2 and passes the fixed changed flags 7.
                MapScreenKt.FileExportDialog(this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            // Variants 1, 2 and the default branch behave identically.
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two flag bits equal 2, the composer may skip to the group end and
                // keep its previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SnackbarHostKt.SnackbarHost(this.content, null, null, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    SnackbarHostKt.SnackbarHost(this.content, null, null, composer2, 6, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    SnackbarHostKt.SnackbarHost(this.content, null, null, composer4, 6, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
