package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import java.lang.invoke.VarHandle;

/**
 * $id 0 builds a DeferredLayoutTask with id 1 and passes j00.k; every other id builds id 0 and
 * passes j00.m.
 */
public final class ContextClickLambda implements Function2 {
    public final byte $id;
    public int count;
    public Tile tile;
    public Holder errorState;
    public rz scope;
    public Context context;
    public Holder valueState;

    public ContextClickLambda(byte $id) {
        this.$id = $id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($id) {
            case 0: {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (composer.O($changed & 1, ($changed & 3) != 2)) {
                    rz localScope = scope;
                    Context localContext = context;
                    Tile localTile = tile;
                    int localCount = count;
                    Holder localValueState = valueState;
                    Holder localErrorState = errorState;
                    // Plain | runs all four checks on every pass. The value and error holders are
                    // not checked, so a new holder alone keeps the old task.
                    boolean dirty = composer.h(localScope) | composer.h(localContext) | composer.h(localTile) | composer.d(localCount);
                    Object remembered = composer.L();
                    // The task is rebuilt on any checked change or when L() returns iw.a.
                    if (dirty || remembered == iw.a) {
                        DeferredLayoutTask task = new DeferredLayoutTask((byte) 1);
                        task.index = localCount;
                        task.owner = localScope;
                        task.state = localValueState;
                        task.context = localContext;
                        task.view = localTile;
                        task.result = localErrorState;
                        remembered = task;
                        // Keeps the task's field stores ordered before h0 receives it.
                        VarHandle.storeStoreFence();
                        composer.h0(task);
                    }
                    oi.w((Function0) remembered, null, false, null, null, null, j00.k, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                if (composer.O($changed & 1, ($changed & 3) != 2)) {
                    rz localScope = scope;
                    Context localContext = context;
                    Tile localTile = tile;
                    int localCount = count;
                    Holder localValueState = valueState;
                    Holder localErrorState = errorState;
                    // Same checks as the first branch; only the task id and the j00 value differ.
                    boolean dirty = composer.h(localScope) | composer.h(localContext) | composer.h(localTile) | composer.d(localCount);
                    Object remembered = composer.L();
                    if (dirty || remembered == iw.a) {
                        DeferredLayoutTask task = new DeferredLayoutTask((byte) 0);
                        task.index = localCount;
                        task.owner = localScope;
                        task.state = localValueState;
                        task.context = localContext;
                        task.view = localTile;
                        task.result = localErrorState;
                        remembered = task;
                        VarHandle.storeStoreFence();
                        composer.h0(task);
                    }
                    oi.w((Function0) remembered, null, false, null, null, null, j00.m, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
