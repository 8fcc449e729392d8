/*
 * Supplies the content of a composable that shows one text button whose click handler is a
 * remembered DeferredLayoutTask. The six data fields are read on each call, and the composer
 * invokes this with its change flags. Each call either reuses the remembered task or builds a new
 * one from the current fields, then passes it to TextButton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;

/**
 * The page dialogs' confirm buttons (UiHelpers.FileViewer). $id 0 builds a DeferredLayoutTask with id 1
 * and shows ViewerParts.redrawLabel; every other id builds id 0 and shows ViewerParts.usePageLabel.
 */
public final class ContextClickLambda implements Function2 {
    public final byte $id;
    /**
     * Copied to task.index and compared with changed, so a different count rebuilds the task.
     */
    public int count;
    /**
     * Stored as task.view and checked by instance.
     */
    public TileManifest tile;
    /**
     * errorState and valueState go into the task as result and state but are not change-checked.
     * Replacing only one of them keeps the older task.
     */
    public MutableState errorState;
    /**
     * scope becomes task.owner and context becomes task.context. Both are compared by instance, so
     * an equal but distinct object still counts as a change.
     */
    public CoroutineScope scope;
    public Context context;
    public MutableState valueState;

    public ContextClickLambda(byte $id) {
        this.$id = $id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($id) {
            case 0: {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                // When the two low bits equal 2, for example with $changed 2 or 6, the first
                // argument is false and the composer may skip; otherwise the body runs.
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    CoroutineScope localScope = scope;
                    Context localContext = context;
                    TileManifest localTile = tile;
                    int localCount = count;
                    MutableState localValueState = valueState;
                    MutableState localErrorState = errorState;
                    // The non-short-circuit | makes every check run on each pass, so the slots
                    // they read stay at fixed positions across recompositions.
                    boolean dirty = composer.changedInstance(localScope) | composer.changedInstance(localContext) | composer.changedInstance(localTile) | composer.changed(localCount);
                    Object remembered = composer.rememberedValue();
                    // The task is rebuilt on any checked change or when nothing is remembered yet.
                    if (dirty || remembered == Composer.Companion.getEmpty()) {
                        DeferredLayoutTask task = new DeferredLayoutTask((byte) 1);
                        task.index = localCount;
                        task.owner = localScope;
                        task.state = localValueState;
                        task.context = localContext;
                        task.view = localTile;
                        task.result = localErrorState;
                        remembered = task;
                        // Keeps the task's field stores ordered before the composer receives it.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(task);
                    }
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ViewerParts.redrawLabel, composer, 805306368, 510);
                } else {
                    // Skipping keeps the button from the last composition, including its
                    // remembered task.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int $changed = (Integer) p2;
                // This branch serves every $id other than 0, including negative bytes.
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    CoroutineScope localScope = scope;
                    Context localContext = context;
                    TileManifest localTile = tile;
                    int localCount = count;
                    MutableState localValueState = valueState;
                    MutableState localErrorState = errorState;
                    // Same checks as the first branch; only the task id and the label differ.
                    boolean dirty = composer.changedInstance(localScope) | composer.changedInstance(localContext) | composer.changedInstance(localTile) | composer.changed(localCount);
                    Object remembered = composer.rememberedValue();
                    if (dirty || remembered == Composer.Companion.getEmpty()) {
                        DeferredLayoutTask task = new DeferredLayoutTask((byte) 0);
                        task.index = localCount;
                        task.owner = localScope;
                        task.state = localValueState;
                        task.context = localContext;
                        task.view = localTile;
                        task.result = localErrorState;
                        remembered = task;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(task);
                    }
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ViewerParts.usePageLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
