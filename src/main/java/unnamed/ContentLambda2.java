/*
 * Callback object whose variant decides what it does. Called with two arguments, it is a
 * composable body that shows a file export dialog or a snackbar host for the captured
 * SnackbarHostState. Called with one argument, it writes into the captured MutableState. The value
 * written is the argument itself, a field taken from it, or a ListHelpTargets copy that holds an
 * element's window bounds.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 shows the export dialog. Every other variant shows the same loader content.
 * Kinds 15-23 are the library screen's (SheetContent) callbacks on state: 16 the map entry's
 * manifest (its delete dialog), 17 the folder shown, 18/19 the folder entry to rename/delete,
 * 20 the entry to move; 21, 22, 23 and 15 put a bottom-row button's bounds into the tips' targets
 * (help, prefs, about, folder).
 */
public final class ContentLambda2 implements Function2, Function1, kotlin.jvm.internal.FunctionBase {
    /**
     * Used only on the two-argument path: passed to FileExportDialog in variant 0 and to
     * SnackbarHost in every other variant.
     */
    public SnackbarHostState content;
    /**
     * Used only on the one-argument path; the type of value it holds depends on the variant.
     */
    public MutableState state;
    public final byte variant;

    public ContentLambda2(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores the incoming flags and calls the dialog with fresh ones from
                // updateChangedFlags.
                MapScreenKt.FileExportDialog(this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Variants 1, 2 and every other non-zero variant run the same check and the same
                // call. The body may skip only when the low two flag bits are exactly 2.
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

    /** Kotlin's checked casts read the arity here: kinds 15-23 take one argument. */
    @Override
    public final int getArity() {
        return this.variant >= 15 ? 1 : 2;
    }

    @Override
    public final Object invoke(Object value) {
        MutableState state = this.state;
        switch (this.variant) {
            // Cases 16, 18, 19 and the default cast value, so a value of another type throws
            // ClassCastException. Cases 17 and 20 store value as it is.
            case 16:
                state.setValue(((FileEntry) value).item.manifest);
                break;
            case 17:
                state.setValue(value);
                break;
            case 18:
            case 19:
                state.setValue(((FolderEntry) value).folder.id);
                break;
            case 20:
                state.setValue(value);
                break;
            // Every other variant, including 15 and 21-23, treats value as LayoutCoordinates and
            // replaces one slot of the current ListHelpTargets with its window bounds.
            default: {
                Rect bounds = LayoutCoordinatesKt.boundsInWindow((LayoutCoordinates) value);
                ListHelpTargets targets = (ListHelpTargets) state.getValue();
                // The last copy$default argument is Kotlin's default mask, where a set bit keeps
                // that slot's current value. 63 (0111111) clears bit 6, 119 (1110111) clears bit
                // 3, 111 (1101111) clears bit 4 and 95 (1011111) clears bit 5. Only the cleared
                // slot takes the new bounds, and the nulls around it are placeholders.
                switch (this.variant) {
                    case 21:
                        state.setValue(ListHelpTargets.copy$default(targets, null, null, null, null, null, null, bounds, 63));
                        break;
                    case 22:
                        state.setValue(ListHelpTargets.copy$default(targets, null, null, null, bounds, null, null, null, 119));
                        break;
                    case 23:
                        state.setValue(ListHelpTargets.copy$default(targets, null, null, null, null, bounds, null, null, 111));
                        break;
                    default:
                        state.setValue(ListHelpTargets.copy$default(targets, null, null, null, null, null, bounds, null, 95));
                        break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
