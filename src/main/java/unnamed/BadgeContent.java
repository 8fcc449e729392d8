package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * kind chooses which label is drawn, and count is the number shown: kind 1 the title of a
 * multi-delete's confirmation (MapScreenKt.ButtonRow), kind 3 AnnotationHelpers.NumberBadge's
 * number. Every case runs only when shouldExecute allows it. Otherwise it skips to the group end
 * and keeps the earlier output.
 */
public final class BadgeContent implements Function2 {
    public final byte kind;
    public int count;

    public BadgeContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int n = this.count;
        switch (b) {
            case 1: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // count is used twice: to pick the plural form and as the format argument.
                    TextOps.text(ComposeUtils3.pluralStringResource(2131296257, n, new Object[]{n}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    TextOps.text(ComposeUtils3.getFormattedString(2131362286, new Object[]{n}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new IllegalStateException("BadgeContent kind " + b);
        }
    }
}
