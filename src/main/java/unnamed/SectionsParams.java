/*
 * Replay lambda for SettingsComposables.viewerToolbar. Its thirty public fields hold the toolbar's
 * arguments: fifteen plain values and fifteen Function0 slots. invoke passes them back unchanged
 * in declared order, with a forced changed flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComposables.viewerToolbar (the viewer's toolbar) with the same arguments. */
public final class SectionsParams implements Function2 {
    /**
     * invoke passes these fields by position. Adding or reordering a toolbar parameter means
     * editing this list and the call together.
     */
    public boolean showHeader;
    public ChannelHolder itemPosition;
    public AnnotationDisplay colorToken;
    public boolean verticalItems;
    public boolean itemDivider;
    public boolean horizontalItems;
    public boolean showDividers;
    public OrientationMode leadingVisual;
    public boolean scrollable;
    /**
     * accentToken is the only float in this group. The rest are booleans, apart from itemPosition,
     * colorToken and leadingVisual.
     */
    public float accentToken;
    public boolean fillMaxSize;
    public boolean dividerToken;
    public boolean textToken;
    public boolean warningToken;
    public boolean borderWidth;
    /**
     * Each slot is handed on as is; none of them is called here.
     */
    public Function0 header;
    public Function0 body;
    public Function0 footer;
    public Function0 actions;
    public Function0 background;
    public Function0 border;
    public Function0 accent;
    public Function0 warning;
    public Function0 start;
    public Function0 end;
    public Function0 topBar;
    public Function0 bottomBar;
    public Function0 card;
    public Function0 errorSlot;
    public Function0 dividerSlot;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer arrives as Object because the class implements the raw Function2. The
        // changed argument is replaced by updateChangedFlags(1), which forces the toolbar to
        // recompose.
        SettingsComposables.viewerToolbar(showHeader, itemPosition, colorToken, verticalItems, itemDivider, horizontalItems, showDividers, leadingVisual, scrollable, accentToken,
                fillMaxSize, dividerToken, textToken, warningToken, borderWidth, header, body, footer, actions, background, border, accent, warning, start, end, topBar, bottomBar, card,
                errorSlot, dividerSlot, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
