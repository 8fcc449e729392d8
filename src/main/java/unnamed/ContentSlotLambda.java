/*
 * A three-argument slot lambda that draws the back button with the stored callback. The scope and
 * changed arguments are ignored, and kind is only stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Kind 3: the toolbar's back button (SettingsComposables.viewerToolbar). */
public final class ContentSlotLambda implements Function3 {
    public final byte kind;
    public Function0 content;

    public ContentSlotLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // content is read on each call, so it should be assigned before the slot is first drawn.
        ViewerToolbarPartsKt.BackButton(content, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
