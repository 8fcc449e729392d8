package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Kind 26: the folder name dialog's initial state: the folder's name, empty for a new folder. */
public final class SelectionLambda implements Function0<Object> {
    public final byte kind;
    public Object first;

    public SelectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LibraryFolder folder = (LibraryFolder) this.first;
        return SnapshotStateKt.mutableStateOf(folder != null ? folder.name : "", SnapshotStateKt.structuralEqualityPolicy());
    }
}
