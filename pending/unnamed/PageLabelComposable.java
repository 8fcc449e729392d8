/*
 * Renders one line of Compose text whose content and style depend on kind, which is fixed at
 * construction, and on value, a mutable int read fresh on every invoke. Each call receives the
 * Composer and the changed bitmask, checks whether the group may be skipped, and then either emits
 * a text component or calls skipToGroupEnd. Kinds 0 and 5 show value plus one as plain digits.
 * Kinds 1 to 4 and the default branch place value into a string resource, with kind 1 using a
 * plural form.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both arguments are cast without checks. A non-Composer first argument or a non-Integer second
 * argument throws ClassCastException, and a null second argument throws NullPointerException on
 * unboxing.
 */
public final class PageLabelComposable implements Function2 {
    /**
     * Values 0 to 5 pick a dedicated branch; any other byte, negatives included, falls to the
     * default branch.
     */
    public final byte kind;
    /**
     * The constructor does not set this, so it is 0 until assigned; with kind 0 that prints "1".
     */
    public int value;

    public PageLabelComposable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Every branch repeats the same cast, skip test and Unit return; only the emitted text
        // differs.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // The body runs unless the low two bits of changed equal 2. In that case the group
                // is skipped and the previous output stays.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only kind 0 wraps its text in a replace group; kind 5 draws the same number
                    // without one.
                    composer.startReplaceGroup(-1326151795);
                    // value is zero-based, so 0 is shown as "1". The startReplaceGroup here is
                    // paired with end(false) below.
                    TextComponents.text(String.valueOf(this.value + 1), ModifierUtil.defaultModifier, 0L, 0L, null, 0L, TextAlignment.of(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116);
                    composer.end(false);
                } else {
                    // Skipping must still close the group so the composition stays in step with
                    // the previous run.
                    composer.skipToGroupEnd();
                }
                // The return value carries nothing; the work is the text emitted into the
                // composer.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // value both selects the plural form and fills the format argument.
                    TextComponents.text(ComposeUtils3.getPluralString(2131296257, this.value, new Object[]{this.value}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // value is the only format argument.
                    TextComponents.text(ComposeUtils3.getFormattedString(2131362270, new Object[]{this.value}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 2, 3 and 4 differ only in the string resource, and each is formatted
                    // with value as its single argument.
                    TextComponents.text(ComposeUtils3.getFormattedString(2131362266, new Object[]{this.value}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComponents.text(ComposeUtils3.getFormattedString(2131362265, new Object[]{this.value}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // The value plus one label wraps to a negative number when value is
                // Integer.MAX_VALUE, here and in kind 0.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same one-based label as kind 0, drawn with the label color at 13 sp.
                    TextComponents.text(String.valueOf(this.value + 1), null, Palette.labelColor, TextUnits.sp(13), FontWeights.labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Only this branch reads composition locals: both the theme and the typography come
            // from composer.consume, so its color and style follow the current theme.
            default: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Width is fixed at 220. The text uses the warning color under the RED theme
                    // and the accent color otherwise.
                    TextComponents.text(ComposeUtils3.getFormattedString(2131362182, new Object[]{this.value}, composer), ModifierUtil.width(BoxComponents.withPadding(EmptyModifier.INSTANCE, MaterialTheme.contentPadding), 220.0F), composer.consume(ThemeLocals.localTheme) == AlignmentEnum.RED ? SettingsComposables.warningColor : SettingsComposables.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(TypographyLocals.localTypography)).labelStyle, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
