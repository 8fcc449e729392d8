/*
 * Composable content bodies selected by kind, each reading its inputs from the captured fields.
 * Kind 0 emits a padded column holding a clickable row with the manifest title and an icon,
 * followed by rows for the entry id and a formatted size. Kind 2 emits three choice sections:
 * night mode, app language and sort order. Each section builds labels from an enum list, finds the
 * index of the current value and remembers a change callback. Both kinds run c.skipToGroupEnd()
 * when c.shouldExecute refuses, and any other kind throws.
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

// Composable content lambdas; the kind selects which one runs.
public final class ComposableContent implements Function3 {
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final byte kind;
    /**
     * The creator fills captured1 to captured5 before invoke. Kind 0 casts them to Function0,
     * String, Long, TileManifest and Context. Kind 2 casts them to ViewerPreferences, AppLanguage,
     * State, State and Context, so a mismatch throws ClassCastException.
     */
    public Object captured1;
    public Object captured2;
    public Object captured3;
    public Object captured4;
    public Object captured5;

    public ComposableContent(byte kind) {
        this.kind = kind;
    }

    /**
     * kind picks the content and the captured1..captured5 fields are cast to its types. An enum
     * ordinal with no case calls Logger.l() and returns null instead of Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object rawChanged) {
        Composer c = (Composer) composerObj;
        // Unboxes the change flags; a null here would throw NullPointerException.
        int changed = (Integer) rawChanged;
        switch (kind) {
            case 0:
                Function0 valueProvider = (Function0) captured1;
                String entryId = (String) captured2;
                Long size = (Long) captured3;
                TileManifest manifest = (TileManifest) captured4;
                Context application = (Context) captured5;
                RowScope rowCtx = (RowScope) scope;
                // Fails with NullPointerException when scope is null.
                rowCtx.getClass();
                int rowMask = changed;
                // The body runs only when c.O accepts these flags; otherwise c.skipToGroupEnd() runs. Example:
                // changed = 16 gives bit 0 = 0 and (16 & 0x11) != 16 false.
                if (c.shouldExecute((rowMask & 0x11) != 16, rowMask & 1)) {
                    // Outer column: DpOps.padding with 16 around its children, and
                    // Arrangements.spacedBy with 10 between them.
                    Modifier padded = DpOps.padding(Modifier.Companion, 16.0F);
                    MeasurePolicy listPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(10.0F), TextKeys.start, c, 6);
                    // This sequence repeats for each layout node below: hash, locals, modifier,
                    // c.startReusableNode(), then create or reuse by c.S, then the setters in this order. Keep
                    // the order when copying it.
                    int hash = c.getCompoundKeyHash();
                    CompositionLocalMap local = c.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = ComposedModifierKt.materializeModifier(c, padded);
                    c.startReusableNode();
                    if (c.getInserting()) c.createNode(ComposeUiNode.Companion.getConstructor());
                    else c.useNode();
                    Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, listPolicy);
                    Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, local);
                    Integer hashKey = hash;
                    // Boxed explicitly to match the setter's Integer parameter; the row below
                    // passes hash2 through auto-boxing instead.
                    Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, hashKey);
                    Updaters.set(ComposeUiNode.Companion.getSetModifier(), c, nodeModifier);

                    // fill is shared by the clickable row and the two infoRows after it, so all
                    // three get the same width modifier.
                    Modifier fill = SizeModifiers.fillWidth;
                    // The row's modifier is fill with ComposeCalls.heightIn at 48, wrapped by
                    // CardComponent.clickable with valueProvider, so valueProvider is tied to the
                    // title row and not to the whole column.
                    Modifier clipped = CardComponent.clickable(ComposeCalls.heightIn(fill, 48.0F, 0.0F, 2), false, null,
                            null, valueProvider, 11);
                    MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(12.0F), TextKeys.centerVertically, c, 54);
                    int hash2 = c.getCompoundKeyHash();
                    CompositionLocalMap local2 = c.getCurrentCompositionLocalMap();
                    Modifier nodeModifier2 = ComposedModifierKt.materializeModifier(c, clipped);
                    c.startReusableNode();
                    if (c.getInserting()) c.createNode(ComposeUiNode.Companion.getConstructor());
                    else c.useNode();
                    Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, rowPolicy);
                    Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, local2);
                    Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, hash2);
                    Updaters.set(ComposeUiNode.Companion.getSetModifier(), c, nodeModifier2);

                    // The label and manifest.title take the rest of the row through
                    // BoxOps.rowWeight with 1.0; a null manifest throws here.
                    ViewerParts.infoRow(StringResources_androidKt.stringResource(2131362002, c, 0), manifest.title, BoxOps.rowWeight(Modifier.Companion, 1.0F, true), c, 0);
                    // The icon is sized 20 and tinted with the mutedTone of ComposeCommon.colors.
                    IconComponents.icon(ResultUtil.painterResource(2130968594, 0, c), StringResources_androidKt.stringResource(2131362172, c, 0),
                            SizeModifiers.size(Modifier.Companion, 20.0F), ComposeCommon.colors(c).mutedTone, c, 392, 0);

                    c.endNode();

                    // The entry id row belongs to the column, outside the clickable row, because
                    // the row node was closed just above.
                    ViewerParts.infoRow(StringResources_androidKt.stringResource(2131362001, c, 0), entryId, fill, c, 384);

                    String sizeTitle = StringResources_androidKt.stringResource(2131362003, c, 0);
                    String sizeText;
                    // A null size shows "…"; otherwise Formatter.formatFileSize renders the byte
                    // count using application as the Context.
                    if (size != null) {
                        long bytes = size.longValue();
                        sizeText = Formatter.formatFileSize(application, bytes);
                    } else {
                        sizeText = "…";
                    }
                    ViewerParts.infoRow(sizeTitle, sizeText, fill, c, 384);

                    // Matches the outer column opened above; the earlier c.endNode() matched the
                    // row.
                    c.endNode();
                } else c.skipToGroupEnd();
                // Kind 0 returns Unit.INSTANCE whether its body ran or was skipped.
                return Unit.INSTANCE;
            case 2:
                // Here captured5 is the Context, while captured3 and captured4 hold the night-mode
                // state and the sort state.
                ViewerPreferences settingsModel = (ViewerPreferences) captured1;
                AppLanguage language = (AppLanguage) captured2;
                Context appCtx = (Context) captured5;
                State displayState = (State) captured3;
                State sortState = (State) captured4;
                ColumnScope columnScope = (ColumnScope) scope;
                columnScope.getClass();
                int colMask = changed;
                if (c.shouldExecute((colMask & 0x11) != 16, colMask & 1)) {
                    String positiveText = StringResources_androidKt.stringResource(2131362137, c, 0);
                    // c.startReplaceGroup(-392933354) brackets the label loop only; c.endReplaceGroup() at the loop's exit
                    // closes it before the selection is computed.
                    c.startReplaceGroup(-392933354);
                    List displayEntries = NightMode.ENTRIES;
                    // collectionSizeOrDefault returns the real size for a Collection and falls
                    // back to 10 only for other iterables, so the list is presized to the entry
                    // count.
                    ArrayList itemLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(displayEntries, 10));
                    Iterator it = displayEntries.iterator();
                    // The loop has two exits: break after the night-mode section is emitted, or
                    // return null from an unmapped ordinal.
                    while (true) {
                        if (!it.hasNext()) {
                            c.endReplaceGroup();
                            // indexOf returns -1 when the current value is not in NightMode.ENTRIES,
                            // and that -1 is passed through as the selection.
                            int selection = NightMode.ENTRIES.indexOf((NightMode) displayState.getValue());
                            // The night-mode callback is rebuilt only when settingsModel is a
                            // different instance or the remembered slot is empty; otherwise the
                            // stored ChoiceCallback is reused across recompositions.
                            boolean keyChanged = c.changedInstance(settingsModel);
                            Object listener = c.rememberedValue();
                            if (keyChanged || listener == Composer.Companion.getEmpty()) {
                                ChoiceCallback l = new ChoiceCallback((byte) 1);
                                listener = l;
                                l.preferences = settingsModel;
                                // Orders the write of preferences before the callback is
                                // remembered, so a thread that reads it sees the field set.
                                VarHandle.storeStoreFence();
                                c.updateRememberedValue(listener);
                            }
                            // Arguments are an icon resource, the title, the labels in
                            // NightMode.ENTRIES order, the selected index and the callback.
                            ComposeUtils2.sectionHeader(2130968591, positiveText, itemLabels, selection, (Function1) listener, null, c, 0, 32);
                            break;
                        }
                        int resId;
                        // Every NightMode needs a case here. An unmapped ordinal calls
                        // Logger.l() and ends the whole lambda with null.
                        switch (((NightMode) it.next()).ordinal()) {
                            // Example: ordinal 2 maps to resource 2131362139, whose string becomes
                            // the third label.
                            case 0:
                                resId = 2131362124;
                                break;
                            case 1:
                                resId = 2131362138;
                                break;
                            case 2:
                                resId = 2131362139;
                                break;
                            case 3:
                                resId = 2131362140;
                                break;
                            default:
                                Errors.failNoBranch();
                                return null;
                        }
                        itemLabels.add(StringResources_androidKt.stringResource(resId, c, 0));
                    }
                    String languageLabel = StringResources_androidKt.stringResource(2131362131, c, 0);
                    c.startReplaceGroup(-392911735);
                    // Labels follow the order of AppLanguage.OPTIONS, so languageSelection below
                    // indexes the same positions.
                    List languageValues = AppLanguage.OPTIONS;
                    ArrayList languageLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageValues, 10));
                    Iterator itLang = languageValues.iterator();
                    while (itLang.hasNext()) {
                        String label;
                        switch (((AppLanguage) itLang.next()).ordinal()) {
                            case 0:
                                // Each language case passes its own constant to c.X and calls
                                // c.endReplaceGroup() before leaving. The default case does the same before
                                // Logger.l().
                                c.startReplaceGroup(168356501);
                                label = StringResources_androidKt.stringResource(2131362124, c, 0);
                                c.endReplaceGroup();
                                break;
                            case 1:
                                c.startReplaceGroup(-651274271);
                                // Languages 1 and 2 use literal labels, while language 0 reads a
                                // string resource.
                                label = "Français";
                                c.endReplaceGroup();
                                break;
                            case 2:
                                c.startReplaceGroup(985205429);
                                label = "English";
                                c.endReplaceGroup();
                                break;
                            default:
                                c.startReplaceGroup(168354830);
                                c.endReplaceGroup();
                                Errors.failNoBranch();
                                return null;
                        }
                        languageLabels.add(label);
                    }
                    c.endReplaceGroup();
                    // A language missing from AppLanguage.OPTIONS yields -1 here.
                    int languageSelection = AppLanguage.OPTIONS.indexOf(language);
                    boolean langChanged = c.changedInstance(appCtx);
                    Object langListener = c.rememberedValue();
                    // The callback is rebuilt only when c.changedInstance(appCtx) reports a change or the slot
                    // holds Composer.Companion.getEmpty(). It captures both language and appCtx.
                    if (langChanged || langListener == Composer.Companion.getEmpty()) {
                        TaskRunner q = new TaskRunner((byte) 13);
                        langListener = q;
                        q.captured1 = language;
                        q.captured2 = appCtx;
                        VarHandle.storeStoreFence();
                        c.updateRememberedValue(langListener);
                    }
                    // Same section call as night mode, but with the language labels and the
                    // TaskRunner callback.
                    ComposeUtils2.sectionHeader(2130968605, languageLabel, languageLabels, languageSelection, (Function1) langListener, null, c, 0, 32);

                    String sortLabel = StringResources_androidKt.stringResource(2131362147, c, 0);
                    c.startReplaceGroup(-392885788);
                    // Sort labels follow MapSortOrder.ENTRIES order. Ordinals 0, 1 and 2 each map
                    // to their own resource, and any other ordinal makes the lambda return null.
                    List sortValues = MapSortOrder.ENTRIES;
                    ArrayList sortLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortValues, 10));
                    Iterator itSort = sortValues.iterator();
                    while (itSort.hasNext()) {
                        int resId2;
                        switch (((MapSortOrder) itSort.next()).ordinal()) {
                            case 0:
                                resId2 = 2131362149;
                                break;
                            case 1:
                                resId2 = 2131362148;
                                break;
                            case 2:
                                resId2 = 2131362150;
                                break;
                            default:
                                Errors.failNoBranch();
                                return null;
                        }
                        sortLabels.add(StringResources_androidKt.stringResource(resId2, c, 0));
                    }
                    c.endReplaceGroup();
                    // Index of the current sort value, or -1 when it is not in
                    // MapSortOrder.ENTRIES.
                    int sortSelection = MapSortOrder.ENTRIES.indexOf((MapSortOrder) sortState.getValue());
                    // Keyed on settingsModel like the night-mode callback, but this one builds a
                    // ChoiceCallback of kind 2 rather than kind 1.
                    boolean sortChanged = c.changedInstance(settingsModel);
                    Object sortListener = c.rememberedValue();
                    if (sortChanged || sortListener == Composer.Companion.getEmpty()) {
                        ChoiceCallback l = new ChoiceCallback((byte) 2);
                        sortListener = l;
                        l.preferences = settingsModel;
                        VarHandle.storeStoreFence();
                        c.updateRememberedValue(sortListener);
                    }
                    ComposeUtils2.sectionHeader(2130968625, sortLabel, sortLabels, sortSelection, (Function1) sortListener, null, c, 0, 32);
                } else c.skipToGroupEnd();
                // Kind 2 returns Unit.INSTANCE whether its body ran or was skipped.
                return Unit.INSTANCE;
            // Any kind other than 0 or 2 throws; for example, kind 1 fails with the message
            // "ComposableContent kind 1".
            default:
                // Kinds 1 and 3 wait in ComposableContent.rest.java (nothing live constructs them).
                throw new IllegalStateException("ComposableContent kind " + kind);
        }
    }
}
