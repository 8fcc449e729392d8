/*
 * Emits one layout node for a swatch and a child box inside it, reading color and count from its
 * fields on each call. The node is opened and then given its measure policy, composition locals,
 * key hash and background modifier. The child is emitted before endNode closes the node. When the
 * composer reports nothing to redo, the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A colour swatch: a round 42 dp patch of the colour at half alpha with a dot of it that grows with count. */
public final class ColorSwatch implements Function2 {
    public long color;
    public int count;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long currentColor = this.color;
        int currentCount = this.count;

        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        // Runs only when the low two change-flag bits are not exactly 2; otherwise skipToGroupEnd
        // keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier = Modifier.Companion;

            Modifier sizedModifier = SizeModifiers.size(modifier, 42.0f);

            Modifier backgroundColor = UiHelpers.background(sizedModifier, Constants.withAlpha(0.5f, currentColor), Shapes.circle);

            MeasurePolicy rememberBox = BoxOps.boxPolicy(TextKeys.CENTER, false);

            int hash = Long.hashCode(composer.getCompoundKeyHash());

            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();

            Modifier wrapped = NodeHelpers.materializeModifier(composer, backgroundColor);

            composer.startReusableNode();

            // A new node is created on first insertion; on recomposition the existing node is
            // reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            ComposeSetter.set(TextKeys.SET_MEASURE_POLICY, composer, rememberBox);

            ComposeSetter.set(TextKeys.SET_LOCAL_MAP, composer, locals);

            ComposeSetter.set(TextKeys.SET_KEY_HASH, composer, hash);

            ComposeSetter.validateNode(composer);

            ComposeSetter.set(TextKeys.SET_MODIFIER, composer, wrapped);

            // Inner dot grows with the count
            Modifier innerSize = SizeModifiers.size(modifier, currentCount * 3 + 6);
            // The dot size is count * 3 + 6, so count 0 gives 6 and count 4 gives 18; it stays
            // below the outer 42 up to count 11.
            Modifier innerModifier = UiHelpers.applyOffsetModifier(innerSize, currentColor, Shapes.circle);

            // The dot is drawn inside the outer node before endNode closes it.
            BoxOps.box(innerModifier, composer, 0);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
