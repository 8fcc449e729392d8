package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorSwatch implements Function2 {
    public long color;
    public int count;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both fields are read once, so the whole body uses the same values.
        long currentColor = this.color;
        int currentCount = this.count;

        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        // 3 covers bits 1 and 2. The body is skipped only when bit 2 is set and bit 1 is clear.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = IdentityModifier.INSTANCE;

            Modifier sizedModifier = ModifierUtil.size(modifier, 42.0f);

            // The outer 42-unit box is filled with the colour at half alpha.
            Modifier backgroundColor = Backgrounds.backgroundColor(sizedModifier, 1.0f, Constants.withAlpha(0.5f, currentColor), Shapes.DEFAULT);

            MeasurePolicy rememberBox = Painter2.rememberBox(TextKeys.rowKey, false);

            int hash = Long.hashCode(composer.compositeKeyHash);

            CompositionLocals locals = composer.currentCompositionLocalMap();

            Modifier wrapped = ResourceUtil.wrap(composer, backgroundColor);
            ClipboardHost.host.getClass();

            composer.startNode();

            if (composer.inserting) {
                composer.createNode(ComposerEffects.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            ComposeSetter.set(TextKeys.measurePolicyKey, composer, rememberBox);

            ComposeSetter.set(TextKeys.localMapKey, composer, locals);

            ComposeSetter.set(TextKeys.hashKey, composer, hash);

            ComposeSetter.endUpdate(composer);

            ComposeSetter.set(TextKeys.modifierKey, composer, wrapped);

            // Inner dot grows with the count
            Modifier innerSize = ModifierUtil.size(modifier, currentCount * 3 + 6);
            Modifier innerModifier = UiHelpers.applyOffsetModifier(innerSize, currentColor, Shapes.DEFAULT);

            // The dot is drawn inside the outer node before endGroup(true) closes it.
            Painter2.draw(innerModifier, composer, 0);

            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
