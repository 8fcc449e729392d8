/*
 * Composes one indented label row as a restartable composable slot. The index and label are kept
 * in fields, and each call either draws the row through LibraryScreenParts.labelRow or skips it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 0: the content of PaletteEffect.moveTargetRow's row, the label of row index. */
public final class LabelRowContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public int index;
    public String label;

    public LabelRowContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The low two bits of changed equal 2 only when the caller reports nothing changed. In
        // that case shouldExecute may allow skipping, and skipToGroupEnd keeps the row drawn
        // before.
        if (c.shouldExecute(((Integer) changed & 3) != 2, (Integer) changed & 1)) {
            LibraryScreenParts.labelRow(this.index, this.label, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
