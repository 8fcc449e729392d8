/*
 * Composes a row of icon buttons, spaced 6 apart and centered vertically, inside a reusable layout
 * node. A button chosen by variant always comes first and calls onFirst. Two optional toggle
 * buttons follow when showFirst or showSecond is set, calling onSecond and onThird. A button
 * chosen by position always comes last and calls onFourth, and endNode closes the node after it so
 * that all buttons become its children.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SymbolSettingsContent implements Function3 {
    public ChannelHolder variant;
    public Function0 onFirst;
    /**
     * Shows the first optional toggle; firstChecked picks its icon and label.
     */
    public boolean showFirst;
    public boolean firstChecked;
    public Function0 onSecond;
    /**
     * Shows the second optional toggle; secondChecked picks only its label, while its icon stays
     * fixed.
     */
    public boolean showSecond;
    public boolean secondChecked;
    public Function0 onThird;
    /**
     * Ordinal 0, 1 or 2 picks the last button's icon and label; any other ordinal throws.
     */
    public AnnotationDisplay position;
    public Function0 onFourth;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException on a null scope.
        rowScope.getClass();
        // The first argument is false only when changed & 0x11 equals 16, for example with changed
        // 18; the whole row is then skipped.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            MeasurePolicy policy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(6.0F), TextKeys.centerVertically, composer, 6);
            // The compound key hash is folded to an int with Long.hashCode and boxed before it is
            // stored on the node.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = NodeHelpers.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A fresh node is created while inserting; otherwise the existing node is reused.
            // endNode() at the end closes this node.
            if (composer.getInserting()) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Measure policy, locals and key hash are set before validateNode, and the modifier is
            // set after it.
            ComposeSetter.set(TextKeys.setMeasurePolicy, composer, policy);
            ComposeSetter.set(TextKeys.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            ComposeSetter.set(TextKeys.setKeyHash, composer, boxedKeyHash);
            ComposeSetter.validateNode(composer);
            ComposeSetter.set(TextKeys.setModifier, composer, modifier);
            int variantIcon;
            // Only ordinals 0 to 2 are mapped; any other ordinal throws.
            int variantOrdinal = this.variant.ordinal();
            if (variantOrdinal != 0) {
                if (variantOrdinal != 1) {
                    if (variantOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    variantIcon = 2130968609;
                } else {
                    variantIcon = 2130968615;
                }
            } else {
                variantIcon = 2130968591;
            }
            int variantLabelId;
            // A second switch on the same ordinal picks the label, so 0, 1 and 2 each pair with
            // the icon chosen above.
            int labelOrdinal = this.variant.ordinal();
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    variantLabelId = 2131361876;
                } else {
                    variantLabelId = 2131361878;
                }
            } else {
                variantLabelId = 2131361877;
            }
            ActionButtons.iconAction(variantIcon, ComposeUtils3.stringResource(variantLabelId, composer), null, false, false, this.onFirst, composer, 0, 28);
            // Each branch opens a group with its own key, so flipping showFirst changes the group
            // seen by the composer; the else branch opens and closes an empty group.
            if (this.showFirst) {
                composer.startReplaceGroup(1495168099);
                int firstIcon;
                int firstLabelId;
                // Checked and unchecked states use different icon and label pairs.
                if (this.firstChecked) {
                    firstIcon = 2130968599;
                    firstLabelId = 2131361866;
                } else {
                    firstIcon = 2130968598;
                    firstLabelId = 2131361867;
                }
                ActionButtons.iconAction(firstIcon, ComposeUtils3.stringResource(firstLabelId, composer), null, false, false, this.onSecond, composer, 0, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-894111094);
                composer.endReplaceGroup();
            }
            if (this.showSecond) {
                composer.startReplaceGroup(1495183278);
                ActionButtons.iconAction(2130968604, ComposeUtils3.stringResource(this.secondChecked ? 2131361870 : 2131361871, composer), null, false, false, this.onThird, composer, 0, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-893722230);
                composer.endReplaceGroup();
            }
            int positionIcon;
            // Position follows the same ordinal rule as variant.
            int positionOrdinal = this.position.ordinal();
            if (positionOrdinal != 0) {
                if (positionOrdinal != 1) {
                    if (positionOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    positionIcon = 2130968633;
                } else {
                    positionIcon = 2130968589;
                }
            } else {
                positionIcon = 2130968632;
            }
            int positionLabelId;
            int positionLabelOrdinal = this.position.ordinal();
            if (positionLabelOrdinal != 0) {
                if (positionLabelOrdinal != 1) {
                    if (positionLabelOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    positionLabelId = 2131361858;
                } else {
                    positionLabelId = 2131361856;
                }
            } else {
                positionLabelId = 2131361859;
            }
            ActionButtons.iconAction(positionIcon, ComposeUtils3.stringResource(positionLabelId, composer), null, false, false, this.onFourth, composer, 0, 28);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
