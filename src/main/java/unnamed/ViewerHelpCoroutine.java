/*
 * Coroutine body whose two live behaviors share one class, with kind choosing how create rebuilds
 * the instance and which branch invokeSuspend runs. invoke always makes a fresh instance for the
 * given completion through create and runs its invokeSuspend with Unit straight away, returning
 * Unit whatever that yields. Neither branch of invokeSuspend ever suspends; each finishes in one
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Suspend block shared by effects, selected by {@code kind}: opening a pending uri (1) and showing
 * the list help once (2). Kind 0, which nothing constructs, waits in ViewerHelpCoroutine.rest.java.
 */
public final class ViewerHelpCoroutine extends CodedTask implements Function2 {
    /**
     * 1 selects the uri branch; create maps every other value to kind 2.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Holds the Uri for kind 1 and the Context for kind 2.
     */
    public Object subject;

    public ViewerHelpCoroutine(Object subject, Object primary, Object secondary, Object tertiary, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Both cases do the same thing; the value invokeSuspend returns is discarded.
        switch (kind) {
            case 1:
                ((ViewerHelpCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ViewerHelpCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            // The fields are cast to the types each branch expects, so a mismatched field throws
            // ClassCastException here.
            case 1:
                return new ViewerHelpCoroutine((Uri) this.subject, (LibraryTreeViewModel) primary, (Function1) secondary, (Function0) tertiary, completion, (byte) 1);
            default:
                return new ViewerHelpCoroutine((Context) this.subject, (State) primary, (State) secondary, (MutableState) tertiary, completion, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object tertiary = this.tertiary;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown before any work.
                ResultKt.throwOnFailure(result);
                Uri pendingOpenUri = (Uri) this.subject;
                // A null uri does nothing. Otherwise the map waiting to be opened after an import
                // is forgotten, then onOpen gets the uri, then onOpened runs.
                if (pendingOpenUri != null) {
                    LibraryTreeViewModel viewModel = (LibraryTreeViewModel) primary;
                    Function1 onOpen = (Function1) secondary;
                    Function0 onOpened = (Function0) tertiary;
                    viewModel.pendingMapId = null;
                    onOpen.invoke(pendingOpenUri);
                    onOpened.invoke();
                }

                return unit;
            }
            default: {
                MutableState helpVisible = (MutableState) tertiary;
                Context context = (Context) this.subject;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                State listState = (State) primary;
                ColorFilter filter = PaletteEffect.defaultFilter;
                List items = (List) listState.getValue();
                // Only acts while no import is running and with a non-null item list.
                if (items != null && ((State) secondary).getValue() instanceof ImportIdle) {
                    // Empty list: the first time, list_help_seen is set and the help shown; once
                    // seen, the empty list falls through and the non-empty check below does
                    // nothing.
                    if (items.isEmpty()) {
                        // Mode 0 opens the viewer_state preferences privately; commit writes
                        // synchronously on the calling thread.
                        if (!context.getSharedPreferences("viewer_state", 0).getBoolean("list_help_seen", false)) {
                            SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("list_help_seen", true);
                            editor.commit();
                            // The flag is stored before the help becomes visible, so a later run
                            // does not show it again.
                            helpVisible.setValue(Boolean.TRUE);
                            return unit;
                        }
                    }

                    // Non-empty list: the first time, both list_help_seen and list_map_help_seen
                    // are set and the help shown, so a later empty list shows no list help either.
                    if (!items.isEmpty()) {
                        if (!context.getSharedPreferences("viewer_state", 0).getBoolean("list_map_help_seen", false)) {
                            SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
                            SharedPreferences.Editor editor = prefs.edit();
                            // list_help_seen is written here too, through an editor separate from
                            // the one for list_map_help_seen.
                            editor.putBoolean("list_help_seen", true);
                            editor.commit();
                            SharedPreferences mapPrefs = context.getSharedPreferences("viewer_state", 0);
                            SharedPreferences.Editor mapEditor = mapPrefs.edit();
                            mapEditor.putBoolean("list_map_help_seen", true);
                            mapEditor.commit();
                            helpVisible.setValue(Boolean.TRUE);
                        }
                    }
                }

                return unit;
            }
        }
    }
}
