/*
 * Draws a sheet's body inside the padding it is given. The body is a full-size box holding either
 * a breadcrumb list of library entries or an empty-state column with a sample-import button, with
 * a bottom-start row of four tool buttons over it. invoke copies every field into a local first,
 * then walks one box node, an optional column node and one row node through the composer in a
 * fixed order. Most lambdas built here are remembered once in composer slots and keep the states
 * they captured in the first composition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Invoked with PaddingValues, a Composer and change flags, in that order.
 */
public final class SheetContent implements Function3 {
    public LibraryTreeViewModel importer;
    /**
     * A null list leaves the box empty apart from the tool row. A non-null list is scanned for a
     * file path and passed whole to BreadcrumbBar.
     */
    public List items;
    public String label;
    /**
     * Read in the branch test when itemsState is null or empty, and always read when the
     * breadcrumb branch runs. Its value must then be a non-null LibraryTree, or the cast or folder
     * access fails.
     */
    public State selectionState;
    public Function1 onClick;
    public Function1 onLongClick;
    public Function2 content;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public State itemsState;
    /**
     * Captured by the leading label lambda and by the four position lambdas attached to the tool
     * buttons.
     */
    public MutableState helpTargetsState;
    /**
     * manifestState, folderState, renameState, deleteState and moveState each feed one
     * ContentLambda2, kinds 16 to 20, which are handed to BreadcrumbBar.
     */
    public MutableState manifestState;
    public MutableState folderState;
    public MutableState renameState;
    public MutableState deleteState;
    public MutableState moveState;
    /**
     * Feeds the cancel button's action. It is the only state field whose change is checked before
     * its lambda is reused.
     */
    public MutableState tipsVisibleState;
    /**
     * Feeds the open button's ContentLambda3 of kind 25, which is remembered once.
     */
    public MutableState createFolderState;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The local names do not match their setters. setViewConfiguration holds SET_POLICY,
        // setDensity holds SET_LOCALS, update holds SET_KEY_HASH and initBlock holds SET_MODIFIER,
        // and each NodeUpdater.update call below passes the value those setters need.
        Function2 initBlock = LayoutConstants.SET_MODIFIER;
        Function2 update = LayoutConstants.SET_KEY_HASH;
        Function2 setDensity = LayoutConstants.SET_LOCALS;
        Function2 setViewConfiguration = LayoutConstants.SET_POLICY;
        List localItems = items;
        String localLabel = label;
        Function1 localOnClick = onClick;
        Function1 localOnLongClick = onLongClick;
        Function2 localContent = content;
        State localItemsState = itemsState;
        State localSelectionState = selectionState;
        LibraryTreeViewModel localImporter = importer;
        MutableState localTitleState = helpTargetsState;
        MutableState localSubtitleState = manifestState;
        MutableState localDateState = folderState;
        MutableState localAmountState = renameState;
        MutableState localStatusState = deleteState;
        MutableState localNoteState = moveState;
        MutableState localEnabledState = tipsVisibleState;
        Function0 localPrimaryAction = primaryAction;
        Function0 localSecondaryAction = secondaryAction;
        MutableState localDetailState = createFolderState;
        PaddingValues sheetScope = (PaddingValues) p1;
        Composer $composer = (Composer) p2;
        int $changed = (Integer) p3;
        // getClass throws NullPointerException for a null padding before anything is composed.
        sheetScope.getClass();
        // When bits 0 to 2 carry no state for the padding, the method marks it as 4 if changed
        // reports a difference and 2 if not. With $changed 0 and new padding, it becomes 4.
        if ((6 & $changed) == 0) {
            $changed |= $composer.changed(sheetScope) ? 4 : 2;
        }
        // The mask 19 keeps bits 0, 1 and 4. Only a masked value of 18 passes false, so $changed
        // 18 or 22 lets the composer skip, while 2 or 6 runs the body.
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // fillModifier stays unpadded and is reused for the empty-state column, which
            // therefore gets its 24 padding without the sheet padding.
            Modifier scopedModifier = PaddingKt.padding(fillModifier, sheetScope);
            // Top-start alignment, without passing minimum constraints on to children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = $composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, scopedModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The same node start, create-or-use and four-setter sequence recurs for the column
            // and the row below, with the setters in this order.
            $composer.startReusableNode();
            // Inserting means this is the first composition at this spot, so a node is created; on
            // later passes the existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.update(setViewConfiguration, $composer, measurePolicy);
            NodeUpdater.update(setDensity, $composer, boxLocals);
            NodeUpdater.update(update, $composer, boxKeyHash);
            NodeUpdater.reconcile($composer);
            NodeUpdater.update(initBlock, $composer, boxModifier);
            Modifier base = Modifier.Companion;
            // The remember slots return this sentinel before anything is stored in them; it is
            // compared by identity below.
            Object empty = Composer.Companion.getEmpty();
            if (localItems == null) {
                // When items is null, an empty replace group with its own key keeps the group
                // structure distinct from the other two branches.
                $composer.startReplaceGroup(-2005089238);
                $composer.endReplaceGroup();
            } else {
                Collection resolved = (List) localItemsState.getValue();
                // && binds tighter than ||. The breadcrumb branch runs when itemsState holds a
                // non-empty list or when the selected tree has any folders. A null or empty list
                // with no folders leads to the empty-state column.
                if (resolved != null && !resolved.isEmpty() || !((LibraryTree) localSelectionState.getValue()).folders.isEmpty()) {
                    $composer.startReplaceGroup(-2142862295);
                    LibraryTree selection = (LibraryTree) localSelectionState.getValue();
                    Iterator iterator = localItems.iterator();
                    String folderPath = null;
                    // Finds the first FileEntry whose item's manifest has a non-null tileId;
                    // folderPath stays null if none does. For a folder, then a file with a null
                    // tileId, then a file with tileId "a", it ends as "a".
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        TreeEntry next = (TreeEntry) iterator.next();
                        FileEntry localRef = next instanceof FileEntry ? (FileEntry) next : null;
                        LibraryEntry local = localRef != null ? localRef.item : null;
                        if (local != null) {
                            folderPath = local.manifest.tileId;
                            if (folderPath != null) {
                                break;
                            }
                        }
                    }
                    // These six slots are filled only when empty and carry no change check, so
                    // each lambda keeps the state it captured in the first composition. Their
                    // order fixes which slot each one reads.
                    Object leadingRemembered = $composer.rememberedValue();
                    if (leadingRemembered == empty) {
                        ContentLambda1 leading = new ContentLambda1((byte) 2);
                        leading.state = localTitleState;
                        leadingRemembered = leading;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(leading);
                    }
                    Function2 localLeadingLabel = (Function2) leadingRemembered;
                    Object pathRemembered = $composer.rememberedValue();
                    if (pathRemembered == empty) {
                        ContentLambda2 pathLambda = new ContentLambda2((byte) 16);
                        pathLambda.state = localSubtitleState;
                        pathRemembered = pathLambda;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(pathLambda);
                    }
                    Function1 pathLabelProvider = (Function1) pathRemembered;
                    Object trailingRemembered = $composer.rememberedValue();
                    if (trailingRemembered == empty) {
                        ContentLambda2 trailingLambda = new ContentLambda2((byte) 17);
                        trailingLambda.state = localDateState;
                        trailingRemembered = trailingLambda;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(trailingLambda);
                    }
                    Function1 trailingLabelProvider = (Function1) trailingRemembered;
                    Object statusRemembered = $composer.rememberedValue();
                    if (statusRemembered == empty) {
                        ContentLambda2 statusLambda = new ContentLambda2((byte) 18);
                        statusLambda.state = localAmountState;
                        statusRemembered = statusLambda;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(statusLambda);
                    }
                    Function1 statusLabelProvider = (Function1) statusRemembered;
                    Object supportingRemembered = $composer.rememberedValue();
                    if (supportingRemembered == empty) {
                        ContentLambda2 supportingLambda = new ContentLambda2((byte) 19);
                        supportingLambda.state = localStatusState;
                        supportingRemembered = supportingLambda;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(supportingLambda);
                    }
                    Function1 supportingLabelProvider = (Function1) supportingRemembered;
                    Object noteRemembered = $composer.rememberedValue();
                    if (noteRemembered == empty) {
                        ContentLambda2 noteLambda = new ContentLambda2((byte) 20);
                        noteLambda.state = localNoteState;
                        noteRemembered = noteLambda;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(noteLambda);
                    }
                    // The label, click handlers and content pass straight through from the fields;
                    // only the six label lambdas are remembered.
                    ComposeUtils.BreadcrumbBar(localItems, selection, localLabel, folderPath, localLeadingLabel, localOnClick, localOnLongClick, pathLabelProvider, trailingLabelProvider, statusLabelProvider, supportingLabelProvider, (Function1) noteRemembered, localContent, $composer, 918577152);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-2004997447);
                    Modifier m2 = LayoutKit.padding(fillModifier, 24.0F);
                    // Children are centred both vertically and horizontally in the column.
                    MeasurePolicy columnPolicy = ColumnOps.policy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), $composer, 0);
                    int columnKeyHash = $composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, m2);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.update(setViewConfiguration, $composer, columnPolicy);
                    NodeUpdater.update(setDensity, $composer, columnLocals);
                    NodeUpdater.update(update, $composer, columnKeyHash);
                    NodeUpdater.reconcile($composer);
                    NodeUpdater.update(initBlock, $composer, columnModifier);
                    String emptyTitle = ComposeUtils3.stringResource(2131362094, $composer);
                    TextOps.text(emptyTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CoroutineUtil.typography($composer).getTitleMedium(), $composer, 0, 0, 131070);
                    LibraryScreenParts.spacer(4.0F, $composer, 0);
                    String emptySubtitle = ComposeUtils3.stringResource(2131362095, $composer);
                    TextStyle bodyStyle = CoroutineUtil.typography($composer).getBodyMedium();
                    TextOps.text(emptySubtitle, null, ComposeCommon.colors($composer).mutedTone, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131066);
                    LibraryScreenParts.spacer(16.0F, $composer, 0);
                    // A new importer instance replaces the command, which is bound to importSample
                    // on that importer; otherwise the remembered command is reused.
                    boolean importerChanged = $composer.changedInstance(localImporter);
                    Object importAction = $composer.rememberedValue();
                    if (importerChanged || importAction == empty) {
                        importAction = new ViewerCommand(0, localImporter, LibraryTreeViewModel.class, "importSample", "importSample()V", 0, (byte) 16);
                        $composer.updateRememberedValue(importAction);
                    }
                    LibraryScreenParts.sampleButton((Function0) importAction, $composer, 0);
                    // Closes the column node before leaving the replace group, while the box stays
                    // open for the row.
                    $composer.endNode();
                    $composer.endReplaceGroup();
                }
            }
            Alignment alignment = Alignment.Companion.getBottomStart();
            // The row is aligned to the box's bottom start through BoxScopeInstance, so it is
            // stacked over whatever the branch above drew.
            Modifier m4 = BoxComponents.paddingEach(BoxScopeInstance.INSTANCE.align(base, alignment), 16.0F, 0.0F, 0.0F, 24.0F, 6);
            // Buttons are spaced 4 apart and aligned to the top of the row.
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(LayoutDefaults.spacedBy(4.0F), Alignment.Companion.getTop(), $composer, 6);
            int rowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, m4);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.update(setViewConfiguration, $composer, rowPolicy);
            NodeUpdater.update(setDensity, $composer, rowLocals);
            NodeUpdater.update(update, $composer, rowKeyHash);
            NodeUpdater.reconcile($composer);
            NodeUpdater.update(initBlock, $composer, rowModifier);
            String cancelLabel = ComposeUtils3.stringResource(2131361868, $composer);
            // Each of the four buttons gets an onGloballyPositioned lambda over helpTargetsState,
            // created once. Kinds 21, 22, 23 and 15 differ only in the kind byte.
            Object cancelBlock = $composer.rememberedValue();
            if (cancelBlock == empty) {
                ContentLambda2 cancelLambda = new ContentLambda2((byte) 21);
                cancelLambda.state = localTitleState;
                cancelBlock = cancelLambda;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(cancelLambda);
            }
            Modifier cancelModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(base, (Function1) cancelBlock);
            // A difference reported by changed for the state holder rebuilds the cancel action.
            boolean enabledChanged = $composer.changed(localEnabledState);
            Object enabledAction = $composer.rememberedValue();
            if (enabledChanged || enabledAction == empty) {
                ContentLambda3 enabledLambda = new ContentLambda3((byte) 26);
                enabledLambda.state = localEnabledState;
                enabledAction = enabledLambda;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(enabledLambda);
            }
            LibraryScreenParts.toolButton(2130968601, cancelLabel, cancelModifier, (Function0) enabledAction, $composer, 384);
            String primaryLabel = ComposeUtils3.stringResource(2131361880, $composer);
            Object primaryBlock = $composer.rememberedValue();
            if (primaryBlock == empty) {
                ContentLambda2 primaryLambda = new ContentLambda2((byte) 22);
                primaryLambda.state = localTitleState;
                primaryBlock = primaryLambda;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(primaryLambda);
            }
            // primaryAction is passed as is, not remembered, so a new function from the caller
            // reaches the button on the next composition.
            LibraryScreenParts.toolButton(2130968619, primaryLabel, OnGloballyPositionedModifierKt.onGloballyPositioned(base, (Function1) primaryBlock), localPrimaryAction, $composer, 384);
            String clip = ComposeUtils3.stringResource(2131361855, $composer);
            Object secondaryBlock = $composer.rememberedValue();
            if (secondaryBlock == empty) {
                ContentLambda2 secondaryLambda = new ContentLambda2((byte) 23);
                secondaryLambda.state = localTitleState;
                secondaryBlock = secondaryLambda;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(secondaryLambda);
            }
            // secondaryAction likewise goes straight to the third button.
            LibraryScreenParts.toolButton(2130968603, clip, OnGloballyPositionedModifierKt.onGloballyPositioned(base, (Function1) secondaryBlock), localSecondaryAction, $composer, 384);
            String openLabel = ComposeUtils3.stringResource(2131361926, $composer);
            Object openBlock = $composer.rememberedValue();
            if (openBlock == empty) {
                ContentLambda2 openLambda = new ContentLambda2((byte) 15);
                openLambda.state = localTitleState;
                openBlock = openLambda;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(openLambda);
            }
            Modifier openModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(base, (Function1) openBlock);
            // The open button's action is built once over createFolderState, with no change check.
            Object detailAction = $composer.rememberedValue();
            if (detailAction == empty) {
                ContentLambda3 detailLambda = new ContentLambda3((byte) 25);
                detailLambda.state = localDetailState;
                detailAction = detailLambda;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(detailLambda);
            }
            LibraryScreenParts.toolButton(2130968590, openLabel, openModifier, (Function0) detailAction, $composer, 3456);
            // One endNode each for the row and the box started above.
            $composer.endNode();
            $composer.endNode();
        } else {
            // Skipping leaves the box, column and row from the last composition in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
