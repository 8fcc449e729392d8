/*
 * Two composable bodies of a Function3, chosen by kind, each taking a layout scope, the Composer
 * and a changed bitmask. Kind 1 remembers an effect lambda keyed on a scroll value and emits a box
 * node holding a column node. It fills the column with one of five screens picked by the ordinal
 * of a GenderState, then calls MapScreenKt.o inside the box after the column. Any other kind
 * registers a remembered cursor lambda on an overlay and, when a pending selection still matches
 * the current list, calls ActionPrompt.e with remembered callbacks. Both call skipToGroupEnd
 * instead when the changed bits allow a skip.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.text.format.Formatter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Kinds 1 and 3 (default) of ComposableContent: nothing constructs 1, and kind 3 only ComposeUtils3.PointsEditor, which nothing calls; they wait here.
public final class ComposableContent implements Function3 {
    /**
     * Reads the captured fields according to kind; scope is cast to the receiver type of each
     * body, and rawChanged carries the Compose changed bits for it.
     */
    public final Object invoke(Object scope, Object composerObj, Object rawChanged) {
        Composer c = (Composer) composerObj;
        int changed = (Integer) rawChanged;
        switch (kind) {
            case 1:
                State loadState = (State) captured2;
                ViewerPreferences preferences = (ViewerPreferences) captured3;
                Function0 onPlayPause = (Function0) captured1;
                Handler appHandler = (Handler) captured4;
                SuspendingLoader loader = (SuspendingLoader) captured5;
                PaddingInsets padding = (PaddingInsets) scope;
                padding.getClass();
                int actionsMask = changed;
                // When the bits under mask 6 are clear, the caller gave no stability information
                // for padding, so the composer is asked: 4 if padding changed, 2 if not. Example:
                // changed 0 with an unchanged padding gives mask 2.
                if ((actionsMask & 6) == 0) actionsMask |= c.changed(padding) ? 4 : 2;
                // The body runs unless the bits under 0x13 equal 18, meaning padding was reported
                // unchanged (2) plus bit 16. Example: mask 2 gives 2 and runs, while mask 18 gives
                // 18 and lets the composer skip.
                if (c.shouldExecute((actionsMask & 0x13) != 18, actionsMask & 1)) {
                    ScrollPosition scroll = ComposeUtils3.J(c);
                    GenderState current = (GenderState) loadState.getValue();
                    boolean changedKey = c.changed(scroll);
                    Object cur = c.rememberedValue();
                    // The lambda is rebuilt only when scroll changed or c.rememberedValue() yields
                    // Composer.Companion.getEmpty(); otherwise the stored one is reused.
                    if (changedKey || cur == Composer.Companion.getEmpty()) {
                        cur = new EffectLambda(scroll, null, (byte) 10);
                        c.updateRememberedValue(cur);
                    }
                    // current is read once here for the effect, while the branch selection below
                    // reads loadState again.
                    ComposeUtils3.e((Function2) cur, c, current);

                    Modifier tiles = Dimensions.n();
                    Transfer vertical = ModifierUtil.c;
                    Modifier entryAlign = BoxComponents.A(tiles.d(vertical), padding);
                    MeasurePolicy menuPolicy = BoxLayouts.c(TextKeys.f, false);

                    int hash3 = c.getCompoundKeyHash();
                    CompositionLocalMap local3 = c.getCurrentCompositionLocalMap();
                    Modifier menuModifier = ComposedModifierKt.materializeModifier(c, entryAlign);
                    // Node emission order is startReusableNode, then createNode on first insertion
                    // or useNode on recomposition, then the four Updaters.set calls for measure
                    // policy, locals, key hash and modifier. The node stays open until its
                    // matching c.endNode(), so the nodes emitted in between become its children.
                    c.startReusableNode();
                    if (c.getInserting()) c.createNode(ComposeUiNode.Companion.getConstructor());
                    else c.useNode();
                    Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, menuPolicy);
                    Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, local3);
                    Integer hashKey3 = hash3;
                    Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, hashKey3);
                    Updaters.set(ComposeUiNode.Companion.getSetModifier(), c, menuModifier);

                    // The column's modifier is built from the same vertical value and scroll, so
                    // scroll drives this column as well as the remembered effect and the
                    // MapScreenKt.o call.
                    Modifier colMod = BoxComponents.B(ComposeUtils3.Q(vertical, scroll), 16.0F);
                    ColumnPolicy columnSpec = LayoutUtils.a(Dimensions.G(8.0F), TextKeys.q, c, 6);
                    int hash4 = c.getCompoundKeyHash();
                    CompositionLocalMap local4 = c.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(c, colMod);
                    // Second node, opened while the box is still open, so the column becomes the
                    // box's child.
                    c.startReusableNode();
                    if (c.getInserting()) c.createNode(ComposeUiNode.Companion.getConstructor());
                    else c.useNode();
                    Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, columnSpec);
                    Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, local4);
                    Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, hash4);
                    Updaters.set(ComposeUiNode.Companion.getSetModifier(), c, columnModifier);

                    // Each state branch passes its own constant to c.X and ends with c.endReplaceGroup().
                    // Keep the constants distinct and the pairing intact when adding a state.
                    int stateOrdinal = ((GenderState) loadState.getValue()).ordinal();
                    // Ordinal 0 calls UiHelpers.f, 1 calls UiHelpers.d with onPlayPause, 2 calls
                    // UiHelpers.o, 3 calls UiHelpers.m with a kind-6 lambda holding appHandler,
                    // and 4 calls UiHelpers.m with a kind-7 lambda holding loader. For example,
                    // ordinal 2 passes the first two tests and fails the third, landing in the
                    // UiHelpers.o branch.
                    if (stateOrdinal != 0) {
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                if (stateOrdinal != 3) {
                                    if (stateOrdinal != 4) {
                                        // Ordinal 5 or above is treated as unknown: Logger.l()
                                        // runs and the lambda returns null before the enclosing
                                        // c.endNode() calls.
                                        c.startReplaceGroup(611353560);
                                        c.endReplaceGroup();
                                        Errors.failNoBranch();
                                        return null;
                                    }
                                    c.startReplaceGroup(611369573);
                                    ContentLambda errCb = new ContentLambda((byte) 7);
                                    errCb.f = loader;
                                    // storeStoreFence keeps the store to errCb.f ordered before
                                    // the stores that publish errCb, so another thread that sees
                                    // the lambda also sees loader.
                                    VarHandle.storeStoreFence();
                                    UiHelpers.m(ArrayWriter2.i0(1999744229, errCb, c), c, 6);
                                    c.endReplaceGroup();
                                } else {
                                    c.startReplaceGroup(611363031);
                                    ContentLambda downloadCb = new ContentLambda((byte) 6);
                                    downloadCb.f = appHandler;
                                    // Same publication ordering as in the kind-7 branch, here for
                                    // appHandler in downloadCb.f.
                                    VarHandle.storeStoreFence();
                                    UiHelpers.m(ArrayWriter2.i0(-1823225658, downloadCb, c), c, 6);
                                    c.endReplaceGroup();
                                }
                            } else {
                                c.startReplaceGroup(611360467);
                                UiHelpers.o(preferences, c, 8);
                                c.endReplaceGroup();
                            }
                        } else {
                            c.startReplaceGroup(611357446);
                            UiHelpers.d(preferences, onPlayPause, c, 8);
                            c.endReplaceGroup();
                        }
                    } else {
                        c.startReplaceGroup(611354964);
                        UiHelpers.f(preferences, c, 8);
                        c.endReplaceGroup();
                    }

                    // The first c.endNode() matches the column and the second matches the box.
                    // MapScreenKt.o is placed between them, inside the box but after the column.
                    c.endNode();

                    MapScreenKt.o(scroll.c(), 0L, 0L, c, 6, 6);
                    c.endNode();
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                // captured1 feeds the first remembered cursor lambda; captured2 holds the pending
                // selection and is captured by both prompt callbacks. captured3 is the list the
                // selection must match, and captured4 and captured5 go only into the dismiss
                // callback.
                Holder pulse = (Holder) captured1;
                Holder showOnboarding = (Holder) captured2;
                State onboardingDone = (State) captured3;
                Function1 onboardingContent = (Function1) captured4;
                MutableIntStateImpl pageCount = (MutableIntStateImpl) captured5;
                OverlayScope overlay = (OverlayScope) scope;
                overlay.getClass();
                int scrollMask = changed;
                // Same changed-bit handling as kind 1, applied to overlay instead of padding.
                if ((scrollMask & 6) == 0) scrollMask |= c.changed(overlay) ? 4 : 2;
                if (c.shouldExecute((scrollMask & 0x13) != 18, scrollMask & 1)) {
                    Object onboardingCursor = c.rememberedValue();
                    // There is no key, so the kind-23 lambda is built on the first composition
                    // only and then reused, keeping the pulse holder seen at that time.
                    if (onboardingCursor == Composer.Companion.getEmpty()) {
                        StateLambda cursorFactory = new StateLambda((byte) 23);
                        onboardingCursor = cursorFactory;
                        cursorFactory.f = pulse;
                        VarHandle.storeStoreFence();
                        c.updateRememberedValue(onboardingCursor);
                    }
                    MapScreenKt.g(overlay, (Function0) onboardingCursor, c, (scrollMask & 0xe) | 0x30);
                    // The selection is shown only if its c field equals the current value of
                    // onboardingDone; any mismatch turns it into null. Example: if c is a list [a,
                    // b] and onboardingDone holds [a, b, c], equals fails and nothing is shown.
                    PendingSelection onboardingCard = (PendingSelection) showOnboarding.getValue();
                    if (onboardingCard != null) {
                        PendingSelection candidate = onboardingCard;
                        List checked = (List) onboardingDone.getValue();
                        if (!candidate.c.equals(checked)) candidate = null;
                        onboardingCard = candidate;
                    }
                    if (onboardingCard == null) {
                        // An empty group whose key is one below the prompt branch's key keeps the
                        // two outcomes in separate groups, so switching between them replaces
                        // slots rather than reusing them.
                        c.startReplaceGroup(328641919);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(328641920);
                        String primaryButtonLabel = StringResources_androidKt.stringResource(2131362123, c, 0);
                        // The non-short-circuit | runs both changed checks on every pass, keeping
                        // the composer's slot reads in the same order whatever the first result
                        // is.
                        boolean changedState = c.changedInstance(onboardingCard) | c.changed(onboardingContent);
                        Object dismissCallback = c.rememberedValue();
                        // The kind-2 lambda is rebuilt when the selection instance or
                        // onboardingContent changed, or on first composition, and captures all
                        // five values it needs; the fence orders those field stores before the
                        // lambda is remembered.
                        if (changedState || dismissCallback == Composer.Companion.getEmpty()) {
                            CapturingLambda lambda = new CapturingLambda((byte) 2);
                            dismissCallback = lambda;
                            lambda.f = onboardingCard;
                            lambda.g = onboardingContent;
                            lambda.h = onboardingDone;
                            lambda.i = pageCount;
                            lambda.j = showOnboarding;
                            VarHandle.storeStoreFence();
                            c.updateRememberedValue(dismissCallback);
                        }
                        Object callback = dismissCallback;
                        Object cursor2 = c.rememberedValue();
                        // The second cursor, a kind-24 lambda over showOnboarding, is also
                        // remembered once with no key.
                        if (cursor2 == Composer.Companion.getEmpty()) {
                            StateLambda cursorFactory = new StateLambda((byte) 24);
                            cursor2 = cursorFactory;
                            cursorFactory.f = showOnboarding;
                            VarHandle.storeStoreFence();
                            c.updateRememberedValue(cursor2);
                        }
                        Function0 primaryCursor = (Function0) cursor2;
                        // ActionPrompt.e receives the overlay's changed bits (mask 0xe) with 0xc00
                        // added, plus the resolved label and both remembered callbacks.
                        ActionPrompt.e(overlay, primaryButtonLabel, (Function0) callback, primaryCursor, c, (scrollMask & 0xe) | 0xc00);
                        c.endReplaceGroup();
                    }
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
