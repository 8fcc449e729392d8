/*
 * Runs one of several small UI actions chosen by the kind byte fixed at construction, taking its
 * two inputs from primary and secondary, which must already be assigned with the types the chosen
 * case casts them to. Each handled case returns Unit, except an unmatched night-mode ordinal,
 * which returns null, and any kind not listed falls through to return Unit doing nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Context;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TaskDispatcher implements Function0 {
    public final byte kind;
    public Object primary;
    public Object secondary;

    public TaskDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = 0;

        switch (this.kind) {
            case 0:
                // Kind 0 starts an email compose intent from the Context in secondary, with a
                // fixed recipient and primary as the subject.
                String subject = (String) this.primary;
                Context context = (Context) this.secondary;
                Uri uri = Uri.parse("mailto:");
                uri.getClass();
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                // startActivity throws when no app handles SENDTO; any Throwable is passed to
                // ResultKt.createFailure and the case still returns Unit.
                try {
                    context.startActivity(intent);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return unit;
            case 6:
                // Kind 6 stores the Set from primary as the new value of the MutableState in
                // secondary.
                Set set = (Set) this.primary;
                MutableState stateHolder = (MutableState) this.secondary;
                stateHolder.setValue(set);
                return unit;
            case 7:
                Function1 update = (Function1) this.primary;
                AnnotationFilter filter = (AnnotationFilter) this.secondary;
                // Kind 7 hands the update callback in primary a copy of the filter with its today
                // flag inverted, passing the other arguments as null with the value 3.
                AnnotationFilter updated = AnnotationFilter.copy(filter, null, null, !filter.today, 3);
                update.invoke(updated);
                return unit;
            case 8:
                ViewerPreferences preferences = (ViewerPreferences) this.primary;
                ChannelHolder alignment = (ChannelHolder) this.secondary;
                ChannelHolder[] list = ChannelHolder.values();
                // The alignment moves to the next enum entry and wraps; with three entries,
                // ordinal 2 gives (2 + 1) % 3 = 0.
                int nextIndex = (alignment.ordinal() + 1) % list.length;
                ChannelHolder nextAlignment = list[nextIndex];
                int nextOrdinal = nextAlignment.ordinal();
                NightMode toggleState;
                // Ordinals 0, 1 and 2 map to LIGHT, DARK and RED. Any further entry reaches
                // Errors.noWhenBranchMatched and makes invoke return null.
                if (nextOrdinal == 0) {
                    toggleState = NightMode.LIGHT;
                } else if (nextOrdinal == 1) {
                    toggleState = NightMode.DARK;
                } else if (nextOrdinal == 2) {
                    toggleState = NightMode.RED;
                } else {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                // The new mode is written to the state flow first, then dispatched as an action
                // carrying the same value.
                MutableStateFlow listeners = preferences.nightModeState;
                listeners.getClass();
                listeners.setValue(toggleState);
                RecentSymbolsAction stateAction = new RecentSymbolsAction((byte) 0);
                stateAction.value = toggleState;
                VarHandle.storeStoreFence();
                preferences.dispatchAction(stateAction);
                return unit;
            case 9:
                String mapId = (String) this.primary;
                NavHostController topBarState = (NavHostController) this.secondary;
                // Calling getClass on mapId makes a null id fail with NullPointerException before
                // any route is built or navigation happens.
                mapId.getClass();
                MapSymbolsRoute route = new MapSymbolsRoute();
                route.mapId = mapId;
                topBarState.navigate(route, null, null);
                return unit;
            case 28:
                String content = (String) this.primary;
                CountingOutputStream output = (CountingOutputStream) this.secondary;
                // The Length value is the String's char count; for content "abc" this writes "<<
                // /Length 3 >>\nstream\nabcendstream\n", with no newline added before endstream.
                ImageFileUtils.writeString(output, "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream\n");
                return unit;
        }
        return unit;
    }
}
