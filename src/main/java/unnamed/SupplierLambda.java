package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The export states of UiHelpers.FileViewer start from these: kind 10 whether an export is saved to a
 * file (else shared), 12 the report's settings, 13 the name of the ExportKind waiting for its picked
 * document; kind 11 is the running export's dialog's dismiss, which does nothing (its button cancels).
 * Kinds 16 and 17 are FileSection's details sheet and FileViewer's action list, both shut at first.
 */
public final class SupplierLambda implements Function0 {
    public final byte kind;

    public SupplierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
                return SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return Unit.INSTANCE;
            case 12:
                return SnapshotStateKt.mutableStateOf(new ExportSettings(), SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
            case 17:
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            default:
                throw new IllegalStateException("SupplierLambda kind " + this.kind);
        }
    }
}
