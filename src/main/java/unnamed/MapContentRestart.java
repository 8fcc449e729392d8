/*
 * Compose restart lambda for MapContent. The five arguments sit in untyped fields and are cast
 * back on each replay, so a field holding the wrong type makes invoke throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes MapScreenKt.MapContent with the same arguments (all kinds). */
public final class MapContentRestart implements Function2 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public int changed;

    public MapContentRestart(byte kind) {
        this.kind = kind;
    }

    /**
     * Fills every field at once and fixes kind to 2, while the byte constructor leaves the fields
     * for the caller to set.
     */
    public MapContentRestart(String mapId, ViewerPreferences settings, Function0 onBack, ChannelHolder theme, Function0 onMenu, int changed) {
        this.kind = 2;
        this.first = mapId;
        this.second = settings;
        this.third = onBack;
        this.fourth = theme;
        this.fifth = onMenu;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Or-ing 1 into the saved flags forces the replayed MapContent call to recompose.
        MapScreenKt.MapContent((String) this.first, (ViewerPreferences) this.second, (Function0) this.third, (ChannelHolder) this.fourth, (Function0) this.fifth,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
