package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The toolbar's view controls (SettingsComposables.viewerToolbar): whole page,
 * orientation (when there is a choice), reset rotation (when turned), zoom buttons (when on) and
 * the annotation list.
 */
public final class DetailsPanelLambda implements Function3 {
    public Function0 bottomBar;
    public boolean fillMaxSize;
    public Function0 topBar;
    public boolean scrollable;
    public OrientationMode leadingVisual;
    public float accentToken;
    public Function0 end;
    public boolean dividerToken;
    public Function0 card;
    public boolean textToken;
    public Function0 errorSlot;
    public boolean warningToken;
    public Function0 dividerSlot;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ViewerToolbarPartsKt.ViewControls(dividerSlot, scrollable, leadingVisual, end, fillMaxSize, accentToken, errorSlot, dividerToken, textToken, topBar, warningToken, card, bottomBar,
                (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
