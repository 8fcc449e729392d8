/*
 * Compose content lambdas that each draw one text label, with the byte kind choosing the label and
 * count supplying the number. Kinds 0 and 5 show count plus one as plain digits. Kind 0 also sets
 * a text alignment, and kind 5 draws in the accent color, bold, at 13 sp. Kinds 2, 4 and default
 * format count into a string resource. Each case draws only when the composer's shouldExecute
 * allows it, and otherwise skips to the group end.
 */
package unnamed;

// Kinds of BadgeContent that nothing constructs; they wait here.

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is read once to pick the case, and count is read once into n, which every case
        // uses.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int n = this.count;
        switch (b) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // shouldExecute receives two values: whether the low two bits of the change flags
                // differ from 2, and the lowest bit itself.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The label sits inside a group opened here and closed by endReplaceGroup
                    // below, and those two calls must stay paired.
                    composer.startGroup(-1326151795);
                    // Shows count plus one, so a count of 4 prints "5".
                    TextLabels.label(String.valueOf(n + 1), Styles.none, 0L, 0L, null, 0L, TextAlignment.of(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The count is the single format argument of the string resource, so a count
                    // of 4 fills the resource's placeholder with 4.
                    TextLabels.label(Results.stringResource(2131362290, new Object[]{n}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    TextLabels.label(Results.stringResource(2131362285, new Object[]{n}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    TextLabels.label(String.valueOf(n + 1), null, PackedColor.accent, Results.sp(13), FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The text color follows the current Appearance: RED gives the error color and
                    // any other value gives onSurfaceVariant. The label is centered with medium
                    // padding, its height is set to 220, and it uses the body text style.
                    TextLabels.label(Results.stringResource(2131362196, new Object[]{n}, composer), Styles.withHeight(Paddings.padding(Alignments.Center, Spacings.medium), 220.0f), composer.consume(AppearanceLocals.current) == Appearance.RED ? ColorScheme.error : ColorScheme.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextTheme) composer.consume(TypographyLocals.current)).body, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
