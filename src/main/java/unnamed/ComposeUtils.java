/*
 * Builds the Jetpack Compose screens of a folder-and-item browser, plus the geometry used for hit
 * testing. BreadcrumbBar stacks a path header over a lazy grid of ContentItem cards and runs a
 * drag-and-drop gesture on top of them. Its shared BreadcrumbState holds the dragged entry,
 * pointer offset, drop target, indicator bounds and the per-item bounds. updateSelection reads
 * that state after the pointer moves and writes back the drop target and indicator, which the next
 * composition draws. SelectionBar and ListItem open alert dialogs; ListItem fills its list from
 * collectDescendants. minDistance and distanceToPath measure how far a point is from a projected
 * polyline or polygon.
 */
package unnamed;

import android.R;
import android.content.res.Configuration;
import android.os.Trace;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntProgression;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils {
   /**
    * Composable lambdas created once per class load, each with a fixed group key and its own
    * SlotLambdas variant selected by the byte tag; the false argument marks them as untracked, so
    * their instances never change.
    */
   public static final kotlin.jvm.functions.Function3 keyedLambda3 = new ComposableLambdaImpl(-1418967414, false, new SlotLambdas((byte)4));
   public static final kotlin.jvm.functions.Function3 keyedLambda4 = new ComposableLambdaImpl(-1160891071, false, new SlotLambdas((byte)5));
   public static final kotlin.jvm.functions.Function3 keyedLambda5 = new ComposableLambdaImpl(372016870, false, new SlotLambdas((byte)6));
   public static final kotlin.jvm.functions.Function3 keyedLambda6 = new ComposableLambdaImpl(644746717, false, new SlotLambdas((byte)7));
   public static final kotlin.jvm.functions.Function3 keyedLambda7 = new ComposableLambdaImpl(-1360744162, false, new SlotLambdas((byte)8));
   /**
    * Draws one grid cell for an entry: a FolderEntry becomes an icon card whose click calls
    * onActivate, and a FileEntry becomes a folderCard wired to onOpen, onRename and onDelete;
    * onSelect and onMove go into the icon card's body. It follows the restart-group protocol:
    * compute dirty bits, run or skip the body, then register a recompose lambda carrying the same
    * arguments.
    */
   public static final void ContentItem(TreeEntry entry, boolean selected, Function2 itemContent, Function1 onOpen, Function1 onRename, Function1 onDelete, Function1 onSelect, Function1 onMove, Function1 onActivate, Composer composer, int changed) {
      composer.startRestartGroup(334336499);
      // Each parameter owns a 3-bit slot in dirty, starting at bit 1: 4 shifted into the slot
      // means the value changed since the last composition, 2 means it is the same. The entry slot
      // is always recomputed and OR-ed over whatever the caller passed in changed.
      int dirty = (composer.changed(entry) ? 4 : 2) | changed;
      // For the remaining parameters, the comparison runs only when the caller left that slot
      // empty; otherwise the caller's own verdict is kept.
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(selected) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(itemContent) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onOpen) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onRename) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(onDelete) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedInstance(onMove) ? 8388608 : 4194304;
      }

      if ((0x6000000 & changed) == 0) {
         dirty |= composer.changedInstance(onActivate) ? 67108864 : 33554432;
      }

      // The masked pattern equals 38347922 only when every slot reports "same" and the force bit
      // is clear; in that case the composer may skip the body and reuse the previous output.
      if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
         // Which replace group opens depends on the entry's class, so the slot layouts of the two
         // cards stay apart when an entry changes kind.
         boolean isItem = entry instanceof FolderEntry;
         Object empty = Composer.Companion.getEmpty();
         if (isItem) {
            composer.startReplaceGroup(189923355);
            String label = StringsHelper.string(2131361919, composer);
            Painter icon = ResourceOps.painter(2130968592, 0, composer);
            int activateBits = dirty & 0xe000000;
            int entryBits = dirty & 0xe;
            // The cached click lambda is rebuilt only when onActivate or entry report a change. If
            // only selected flips, for example, the same remembered instance is reused and the
            // card sees a stable callback.
            int clickChanged = (activateBits == 67108864 ? 1 : 0) | (entryBits != 4 ? 0 : 1);
            // rememberedValue reads the next slot in call order, so the order of these remember
            // steps must not change between compositions, or a cached value would land in the
            // wrong variable.
            Object clickSlot = composer.rememberedValue();
            if (clickChanged != 0 || clickSlot == empty) {
               ItemLambda click = new ItemLambda((byte)0);
               clickSlot = click;
               click.first = onActivate;
               click.second = entry;
               // The fence keeps the field stores above from being reordered past the handoff of
               // the lambda to the composer.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(clickSlot);
            }

            Function0 onClick = (Function0)clickSlot;
            // The semantics block also captures the label, so it is rebuilt when the resolved
            // string changes as well as on an entry or onActivate change.
            boolean semanticsChanged = composer.changed(label) | activateBits == 67108864 | entryBits == 4;
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsChanged || semanticsSlot == empty) {
               ItemNameLambda semanticsBlock = new ItemNameLambda((byte)15);
               semanticsSlot = semanticsBlock;
               semanticsBlock.first = label;
               semanticsBlock.second = onActivate;
               semanticsBlock.third = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(semanticsSlot);
            }

            Function1 semanticsAction = (Function1)semanticsSlot;
            // Attaches the cached block as a semantics modifier; false leaves the child semantics
            // unmerged.
            Modifier semanticsModifier = SemanticsOps.semantics(Modifier.Companion, false, semanticsAction);
            Shape shape = ShapeOps.resolve(ShapeTokens.medium, composer);
            ItemScopeLambda body = new ItemScopeLambda((byte)2);
            body.third = entry;
            body.flag = selected;
            body.first = onSelect;
            body.second = onMove;
            VarHandle.storeStoreFence();
            // The card body is a composable lambda keyed by a constant. It is built fresh on each
            // pass but carries the current selected flag and the onSelect and onMove callbacks.
            ViewOwnerOps.iconCard(icon, onClick, semanticsModifier, false, shape, ComposeCommon.composableLambda(-1696772354, body, composer), composer, 196616, 8);
            composer.endReplaceGroup();
         } else {
            // An entry that is neither subtype closes an empty group so the group structure stays
            // balanced, then reports the unmatched branch and returns before the restart group is
            // closed.
            if (!(entry instanceof FileEntry)) {
               composer.startReplaceGroup(-825158535);
               composer.endReplaceGroup();
               Errors.noWhenBranch();
               return;
            }

            composer.startReplaceGroup(-825132780);
            LibraryEntry folder = ((FileEntry)entry).item;
            int entryBits = dirty & 0xe;
            // The open, rename and delete lambdas each depend on their own callback slot and on
            // entry. A change to onRename alone, for example, rebuilds only the rename lambda.
            int openChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (entryBits != 4 ? 0 : 1);
            Object openSlot = composer.rememberedValue();
            if (openChanged != 0 || openSlot == empty) {
               ItemLambda open = new ItemLambda((byte)4);
               openSlot = open;
               open.first = onOpen;
               open.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(openSlot);
            }

            Function0 openAction = (Function0)openSlot;
            int renameChanged = ((0xe000 & dirty) == 16384 ? 1 : 0) | (entryBits != 4 ? 0 : 1);
            Object renameSlot = composer.rememberedValue();
            if (renameChanged != 0 || renameSlot == empty) {
               ItemLambda rename = new ItemLambda((byte)5);
               renameSlot = rename;
               rename.first = onRename;
               rename.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(renameSlot);
            }

            Function0 renameAction = (Function0)renameSlot;
            // Here 131072 in the 0x70000 slot means onDelete reported a change.
            boolean deleteChanged = (0x70000 & dirty) == 131072 | entryBits == 4;
            Object deleteSlot = composer.rememberedValue();
            if (deleteChanged || deleteSlot == empty) {
               ItemLambda delete = new ItemLambda((byte)6);
               deleteSlot = delete;
               delete.first = onDelete;
               delete.second = entry;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(deleteSlot);
            }

            // dirty >> 3 & 0x70 moves itemContent's slot (bits 7–9) into the callee's
            // second-parameter slot, so folderCard can skip on it without comparing again.
            FolderCards.folderCard(folder, itemContent, openAction, renameAction, (Function0)deleteSlot, composer, 8 | dirty >> 3 & 0x70);
            composer.endReplaceGroup();
         }
      } else {
         // Skipping still has to consume this group's slots so that the following groups line up.
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns a scope only when recomposition of this call may be needed;
      // storing a lambda with all arguments lets the runtime call ContentItem again on its own.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ContentItemUpdate update = new ContentItemUpdate();
         update.entry = entry;
         update.selected = selected;
         update.itemContent = itemContent;
         update.onOpen = onOpen;
         update.onRename = onRename;
         update.onDelete = onDelete;
         update.onSelect = onSelect;
         update.onMove = onMove;
         update.onActivate = onActivate;
         update.changed = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Shows an alert dialog for one folder. The dialog holds an editable name in saveable state,
    * and its confirm button is built from onRename and that state. The dismiss button gets item,
    * onConfirm and onDismiss, and dismissing the dialog itself calls onDismiss.
    */
   public static final void SelectionBar(LibraryFolder item, Function1 onRename, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      // getClass() on a null reference throws NullPointerException, so these three calls reject
      // null callbacks before any composer work starts.
      onRename.getClass();
      onConfirm.getClass();
      onDismiss.getClass();
      composer.startRestartGroup(-1749753696);
      // onRename's slot is always compared, while item and onConfirm are compared only when the
      // caller left their slots empty. onDismiss is not compared here.
      int dirty = ((changed & 6) == 0 ? (composer.changed(item) ? 4 : 2) | changed : changed) | (composer.changedInstance(onRename) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
      }

      // 0x493 covers the force bit and one bit of each of the first three slots; 1170 is the
      // all-same pattern.
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Object[] inputs = new Object[0];
         // itemChanged is 1 only when item reported a change, and then the initializer lambda is
         // rebuilt around the new item.
         int itemChanged = (dirty & 0xe) != 4 ? 0 : 1;
         Object initialSlot = composer.rememberedValue();
         if (itemChanged != 0 || initialSlot == Composer.Companion.getEmpty()) {
            SelectionLambda initial = new SelectionLambda((byte)26);
            initialSlot = initial;
            initial.first = item;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(initialSlot);
         }

         // The empty inputs array means no key can reset the saved value. The initializer runs
         // only when nothing is saved yet, and later item changes do not overwrite text the user
         // already edited.
         MutableState nameState = (MutableState)SaveableOps.rememberSaveable(inputs, (Function0)initialSlot, composer, 0);
         // imePadding pads the dialog content by the on-screen keyboard's insets, so the keyboard
         // does not cover it.
         Modifier dialogModifier = WindowInsetsPadding_androidKt.imePadding(Modifier.Companion);
         SetterLambda confirm = new SetterLambda((byte)0);
         confirm.first = onRename;
         confirm.second = nameState;
         VarHandle.storeStoreFence();
         // The confirm button reads nameState when invoked, so it acts on the latest edited text,
         // not on the value at composition time.
         ComposableLambda confirmButton = ComposableLambdas.composableLambda(-597703848, confirm, composer);
         SelectionItem dismiss = new SelectionItem((byte)10);
         dismiss.first = item;
         dismiss.second = onConfirm;
         dismiss.third = onDismiss;
         VarHandle.storeStoreFence();
         ComposableLambda dismissButton = ComposableLambdas.composableLambda(1561380246, dismiss, composer);
         SelectionBarLayout title = new SelectionBarLayout((byte)24);
         title.first = item;
         VarHandle.storeStoreFence();
         ComposableLambda titleContent = ComposableLambdas.composableLambda(-574502956, title, composer);
         // The dialog body receives the same nameState, so editing in the body and reading in the
         // confirm button share one value.
         TopBarUpdate body = new TopBarUpdate((byte)22);
         body.first = nameState;
         body.second = item;
         VarHandle.storeStoreFence();
         // The trailing nulls and zero colors leave those dialog options at their defaults, as the
         // callee defines them.
         AlertDialogs.alertDialog(onDismiss, confirmButton, dialogModifier, dismissButton, titleContent, ComposableLambdas.composableLambda(505039091, body, composer), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SelectionBarUpdate update = new SelectionBarUpdate();
         update.item = item;
         update.onRename = onRename;
         update.onConfirm = onConfirm;
         update.onDismiss = onDismiss;
         // The cast keeps only the low 16 bits of changed; every bit this function reads lies
         // within them.
         update.changed = (short)changed;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }

   }

   /**
    * Lays out an optional folder header and a lazy grid of entries inside one box, and adds a
    * drag-and-drop layer on top. Remembered position trackers record the container offset, the
    * header bounds and the grid bounds. A pointer-input handler and a drag-scroll effect share
    * BreadcrumbState with updateSelection. While a drag is active, the box also draws an insertion
    * indicator and a shadowed copy of the dragged card that follows the pointer.
    */
   public static final void BreadcrumbBar(List entries, LibraryTree tree, String folderId, String highlightId, Function2 itemContent, Function1 onOpen, Function1 onSelect, Function1 onRename, Function1 onNavigate, Function1 onMove, Function1 onDelete, Function1 onDrop, Function2 onReorder, Composer composer, int changed) {
      // Each getClass() call throws NullPointerException on a null argument; folderId and
      // highlightId are the only nullable parameters.
      entries.getClass();
      tree.getClass();
      itemContent.getClass();
      onOpen.getClass();
      onSelect.getClass();
      onRename.getClass();
      onNavigate.getClass();
      onMove.getClass();
      onDelete.getClass();
      onDrop.getClass();
      onReorder.getClass();
      composer.startRestartGroup(1688076521);
      // Only entries, tree, folderId, highlightId, onOpen and onSelect are compared here, each
      // into its own 3-bit slot.
      int dirty = changed | (composer.changed(entries) ? 4 : 2) | (composer.changed(tree) ? 32 : 16) | (composer.changed(folderId) ? 256 : 128) | (composer.changed(highlightId) ? 2048 : 1024)
            | (composer.changedInstance(onOpen) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288);
      // dirty1 holds the slots of the last three parameters. The constant 0x36 already has the
      // bits the skip test expects in the onDelete and onDrop slots, so of these three only
      // onReorder can force re-execution.
      int dirty1 = 0x36 | (composer.changedInstance(onReorder) ? 256 : 128);
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
         // Width classes: below 600dp compact, below 840dp medium, otherwise expanded. For
         // example, 900dp gives EXPANDED and 2 columns, while 700dp gives 1 column.
         int screenWidthDp = ((Configuration)composer.consume(AndroidLocals.configuration)).screenWidthDp;
         int columns;
         if ((screenWidthDp < 600 ? WidthClass.COMPACT : screenWidthDp < 840 ? WidthClass.MEDIUM : WidthClass.EXPANDED) == WidthClass.EXPANDED) {
            columns = 2;
         } else {
            columns = 1;
         }

         // Columns and folder presence are passed on as state holders, so the handler and effect
         // can read current values through them.
         MutableState columnsState = StateOps.rememberUpdated(columns, composer);
         MutableState hasFolderState = StateOps.rememberUpdated(folderId != null, composer);
         Density density = (Density)composer.consume(CompositionLocalKeys.density);
         LazyGridState gridState = GridOps.rememberState(composer);
         // BreadcrumbState is created once per position in the composition. It starts with no
         // drag, a zero drag offset, no target or indicator, zero dragged bounds and an empty
         // bounds map.
         Object stateSlot = composer.rememberedValue();
         Bounds zero = Bounds.ZERO;
         Object empty = Composer.Companion.getEmpty();
         if (stateSlot == empty) {
            BreadcrumbState created = new BreadcrumbState();
            stateSlot = created;
            created.draggedEntry = StateOps.stateOf(null);
            created.dragOffset = StateOps.stateOf(PackedOffset.box(0L));
            created.dropTarget = StateOps.stateOf(null);
            created.indicator = StateOps.stateOf(null);
            created.draggedBounds = zero;
            created.startOffset = 0L;
            created.itemBounds = new HashMap<>();
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(stateSlot);
         }

         BreadcrumbState state = (BreadcrumbState)stateSlot;
         // The container offset starts at the packed zero offset and is later overwritten by the
         // onPositioned tracker attached below.
         Object offsetSlot = composer.rememberedValue();
         if (offsetSlot == empty) {
            offsetSlot = StateOps.stateOf(PackedOffset.box(0L));
            composer.updateRememberedValue(offsetSlot);
         }

         MutableState containerOffset = (MutableState)offsetSlot;
         // Grid bounds start at Bounds.ZERO; header bounds start null and stay null while no
         // header is shown.
         Object gridBoundsSlot = composer.rememberedValue();
         if (gridBoundsSlot == empty) {
            gridBoundsSlot = StateOps.stateOf(zero);
            composer.updateRememberedValue(gridBoundsSlot);
         }

         MutableState gridBounds = (MutableState)gridBoundsSlot;
         Object barBoundsSlot = composer.rememberedValue();
         if (barBoundsSlot == empty) {
            barBoundsSlot = StateOps.stateOf(null);
            composer.updateRememberedValue(barBoundsSlot);
         }

         MutableState barBounds = (MutableState)barBoundsSlot;
         int entriesBits = dirty & 0xe;
         // The current entry list and the drop and reorder callbacks go into state holders, so the
         // long-lived gesture code reads the latest list and callbacks.
         MutableState entriesState = StateOps.rememberUpdated(entries, composer);
         MutableState reorderState = StateOps.rememberUpdated(onReorder, composer);
         MutableState dropState = StateOps.rememberUpdated(onDrop, composer);
         // dragThreshold is 48dp in pixels, handed to the pointer handler; scrollEdge is 72dp in
         // pixels, handed to the scroll effect. At density 2.0 these are 96px and 144px.
         float dragThreshold = DpOps.toPx(density, 48.0F);
         float scrollEdge = DpOps.toPx(density, 72.0F);
         MutableState draggedCell = state.draggedEntry;
         MutableState targetCell = state.dropTarget;
         Boolean dragging = (TreeEntry)draggedCell.getValue() != null;
         // The scroll effect object is rebuilt when the state instance, scrollEdge, the grid state
         // or any of the listed holders change.
         boolean scrollChanged = composer.changedInstance(state) | composer.changed(scrollEdge) | composer.changed(gridState) | composer.changed(entriesState) | composer.changed(hasFolderState) | composer.changed(columnsState);
         Object scrollSlot = composer.rememberedValue();
         if (scrollChanged || scrollSlot == empty) {
            scrollSlot = new DragScrollEffect(state, scrollEdge, gridState, gridBounds, entriesState, barBounds, hasFolderState, columnsState, null);
            composer.updateRememberedValue(scrollSlot);
         }

         // The effect is keyed on whether an entry is being dragged, so it is relaunched each time
         // a drag starts or ends.
         EffectOps.launchedEffect((Function2)scrollSlot, composer, dragging);
         // The grid is centred and capped at 1200dp in two-column mode and at 840dp in one-column
         // mode.
         float maxWidth = columns > 1 ? 1200.0F : 840.0F;
         Modifier widthLimited = ModifierUtil.maxWidth(ModifierUtil.wrapContentWidth(ModifierUtil.fillWidth, 2), maxWidth);
         Modifier fillSize = ModifierUtil.fillSize;
         Modifier container = widthLimited.then(fillSize);
         // The tracker lambda is created once and writes the container's reported position into
         // containerOffset; the drag preview subtracts it later.
         Object containerSlot = composer.rememberedValue();
         if (containerSlot == empty) {
            BreadcrumbLambda track = new BreadcrumbLambda((byte)11);
            containerSlot = track;
            track.target = containerOffset;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(containerSlot);
         }

         Modifier positioned = PositionOps.onPositioned(container, (Function1)containerSlot);
         // The pointer handler is rebuilt on the same kinds of changes as the scroll effect, plus
         // a change in the threshold or in the drop and reorder holders. Changes to values inside
         // the holders do not rebuild it.
         boolean handlerChanged = composer.changedInstance(state) | composer.changed(dragThreshold) | composer.changed(entriesState) | composer.changed(hasFolderState) | composer.changed(columnsState) | composer.changed(dropState) | composer.changed(reorderState);
         Object handlerSlot = composer.rememberedValue();
         if (handlerChanged || handlerSlot == empty) {
            PointerInputHandler input = new PointerInputHandler();
            handlerSlot = input;
            input.state = state;
            input.threshold = dragThreshold;
            input.containerOffset = containerOffset;
            input.entries = entriesState;
            input.barBounds = barBounds;
            input.hasFolder = hasFolderState;
            input.gridBounds = gridBounds;
            input.columns = columnsState;
            input.onDrop = dropState;
            input.onReorder = reorderState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(handlerSlot);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler)handlerSlot;
         // Unit.INSTANCE as the key means the pointer-input block is not restarted because of a
         // key change; it picks up a new handler object only through this call.
         Modifier withInput = InputOps.pointerInput(positioned, Unit.INSTANCE, handler);
         Alignment topStart = UiConstants.topStart;
         // This block creates or reuses a layout node, then pushes the measure policy, composition
         // locals, compound key hash and modifier into it. The box node stays open until the final
         // endNode, so the indicator and preview become its children and draw over the column.
         MeasurePolicy boxPolicy = BoxOps.boxPolicy(topStart, false);
         int boxHash = composer.getCompoundKeyHash();
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ModifierOps.materialize(composer, withInput);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 factory = NodeFactories.layoutNode;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setPolicy = UiConstants.setMeasurePolicy;
         SharedOps.set(setPolicy, composer, boxPolicy);
         Function2 setLocals = UiConstants.setLocalMap;
         SharedOps.set(setLocals, composer, boxLocals);
         Integer boxedHash = boxHash;
         Function2 setHash = UiConstants.setKeyHash;
         SharedOps.set(setHash, composer, boxedHash);
         SharedOps.applyPending(composer);
         Function2 setModifier = UiConstants.setModifier;
         SharedOps.set(setModifier, composer, boxModifier);
         // The column inside the box fills the space and stacks the header, the empty-state text
         // and the grid from the top.
         MeasurePolicy columnPolicy = ColumnOps.policy(LayoutDefaults.top, UiConstants.start, composer, 0);
         int columnHash = composer.getCompoundKeyHash();
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ModifierOps.materialize(composer, fillSize);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         SharedOps.set(setPolicy, composer, columnPolicy);
         SharedOps.set(setLocals, composer, columnLocals);
         ComposeOps.applyKeyHash(columnHash, composer, setHash, composer);
         SharedOps.set(setModifier, composer, columnModifier);
         Modifier root = Modifier.Companion;
         // The header appears only inside a folder. Its highlight comes from whether the current
         // drop target equals BarTarget, so hovering a dragged entry over it recolours it.
         if (folderId != null) {
            composer.startReplaceGroup(518597561);
            boolean barTargeted = UiHelpers.objectsEqual((DropTarget)targetCell.getValue(), BarTarget.INSTANCE);
            // The header's click lambda is rebuilt when tree or folderId report a change; it
            // captures onNavigate, tree and folderId.
            int barChanged = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object clickSlot = composer.rememberedValue();
            if (barChanged != 0 || clickSlot == empty) {
               ContinuationTask click = new ContinuationTask((byte)9);
               clickSlot = click;
               click.owner = onNavigate;
               click.continuation = tree;
               click.input = folderId;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(clickSlot);
            }

            Function0 onBarClick = (Function0)clickSlot;
            Object barSlot = composer.rememberedValue();
            if (barSlot == empty) {
               BreadcrumbLambda track = new BreadcrumbLambda((byte)12);
               barSlot = track;
               track.target = barBounds;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(barSlot);
            }

            Modifier barModifier = PositionOps.onPositioned(root, (Function1)barSlot);
            int shifted = dirty >> 3;
            // dirty >> 3 moves tree's slot into the callee's first slot and folderId's slot into
            // its second, so SectionHeader inherits those change bits.
            SectionHeader(tree, folderId, barTargeted, onBarClick, barModifier, composer, 0x6000 | shifted & 0xe | shifted & 0x70);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(518970429);
            composer.endReplaceGroup();
         }

         // With no entries, a muted title-style message padded by 24dp is shown above the grid,
         // and the grid itself is still emitted.
         if (entries.isEmpty()) {
            composer.startReplaceGroup(519032181);
            String emptyText = StringsHelper.string(2131361922, composer);
            Modifier padded = LayoutKit.padding(root, 24.0F);
            TextStyle style = ComposeCommon.typography(composer).titleStyle;
            TextOps.text(emptyText, padded, ComposeCommon.colors(composer).mutedTone, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(519299773);
            composer.endReplaceGroup();
         }

         // The grid uses a fixed column count: 1 or 2 from the width class above.
         FixedColumns cells = new FixedColumns(columns);
         Object gridSlot = composer.rememberedValue();
         if (gridSlot == empty) {
            BreadcrumbLambda track = new BreadcrumbLambda((byte)13);
            gridSlot = track;
            track.target = gridBounds;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(gridSlot);
         }

         Modifier gridModifier = PositionOps.onPositioned(fillSize, (Function1)gridSlot);
         // The content padding is 16dp on the left, top and right and 96dp at the bottom; rows and
         // columns are spaced 10dp apart.
         Insets4 padding = new Insets4(16.0F, 16.0F, 16.0F, 96.0F);
         Arrangement.HorizontalOrVertical rowSpacing = LayoutDefaults.spacedBy(10.0F);
         Arrangement.HorizontalOrVertical columnSpacing = LayoutDefaults.spacedBy(10.0F);
         // The grid content lambda is rebuilt when entries, highlightId, onOpen or onSelect report
         // a change, or when the state instance changes.
         boolean itemsChanged = entriesBits == 4 | composer.changedInstance(state) | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072
               | (0x380000 & dirty) == 1048576;
         Object itemsSlot = composer.rememberedValue();
         if (itemsChanged || itemsSlot == empty) {
            GridItems items = new GridItems();
            itemsSlot = items;
            items.entries = entries;
            items.state = state;
            items.itemContent = itemContent;
            items.onOpen = onOpen;
            items.onSelect = onSelect;
            items.onRename = onRename;
            items.onNavigate = onNavigate;
            items.onMove = onMove;
            items.onDelete = onDelete;
            items.highlightId = highlightId;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(itemsSlot);
         }

         // The item lambda holds BreadcrumbState, so each item can record its bounds into
         // itemBounds for updateSelection.
         ModifierOps.lazyGrid(cells, gridModifier, gridState, padding, rowSpacing, columnSpacing, null, false, null, (Function1)itemsSlot, composer, 1772592, 912);
         // This closes the column node; the following indicator and preview are added to the outer
         // box.
         composer.endNode();
         Bounds indicator = (Bounds)state.indicator.getValue();
         State offsetState;
         // The bar is drawn only for an insertion target; a BarTarget or ItemTarget leaves it out
         // even when indicator bounds exist.
         if (indicator != null && (DropTarget)targetCell.getValue() instanceof InsertTarget) {
            composer.startReplaceGroup(258487836);
            boolean indicatorChanged = composer.changed(indicator);
            Object indicatorSlot = composer.rememberedValue();
            if (indicatorChanged || indicatorSlot == empty) {
               TooltipLambda place = new TooltipLambda((byte)25);
               indicatorSlot = place;
               place.first = indicator;
               place.second = containerOffset;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(indicatorSlot);
            }

            // The offset lambda places the bar at the indicator's position relative to the
            // container offset. The width and height are converted from pixels to dp, so a
            // 6px-thick marker at density 2.0 becomes 3dp.
            Modifier indicatorOffset = UiHelpers.offsetBy((Function1)indicatorSlot);
            float right = indicator.right;
            offsetState = containerOffset;
            Modifier indicatorSize = ModifierUtil.size(indicatorOffset, DpOps.toDp(density, right - indicator.left), DpOps.toDp(density, indicator.bottom - indicator.top));
            long accent = ComposeCommon.colors(composer).accent;
            RoundedCornerShape circle = Shapes.circle;
            CornerSize corner = CornerOps.percent(50);
            // Corners at 50% give a pill shape filled with the accent color.
            BoxOps.box(UiHelpers.background(indicatorSize, accent, new RoundedCornerShape(corner, corner, corner, corner)), composer, 0);
            composer.endReplaceGroup();
         } else {
            offsetState = containerOffset;
            composer.startReplaceGroup(258848211);
            composer.endReplaceGroup();
         }

         // The preview is composed only while draggedEntry is non-null, so dropping or cancelling
         // the drag removes it on the next composition.
         TreeEntry dragged = (TreeEntry)state.draggedEntry.getValue();
         if (dragged == null) {
            composer.startReplaceGroup(258949704);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(258949705);
            // The preview position is the drag position less the grab point and the container's
            // window position (packed values), so the card follows the pointer inside the container.
            long offset = PackedOffset.minus(PackedOffset.minus(((PackedOffset)state.dragOffset.getValue()).packed, state.startOffset), ((PackedOffset)offsetState.getValue()).packed);
            boolean offsetChanged = composer.changed(offset);
            Object moveSlot = composer.rememberedValue();
            if (offsetChanged || moveSlot == empty) {
               TimeOffsetLambda move = new TimeOffsetLambda((byte)3);
               moveSlot = move;
               move.first = offset;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(moveSlot);
            }

            Modifier moved = UiHelpers.offsetBy((Function1)moveSlot);
            Bounds draggedBounds = state.draggedBounds;
            // The preview is as wide as the dragged card's recorded bounds, converted to dp, and
            // gets an 8dp shadow with 12dp rounded corners.
            Modifier card = ResourceOps.shadow(ModifierUtil.width(moved, DpOps.toDp(density, draggedBounds.right - draggedBounds.left)), 8.0F, Shapes.rounded(12.0F));
            MeasurePolicy cardPolicy = BoxOps.boxPolicy(topStart, false);
            int cardHash = composer.getCompoundKeyHash();
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardModifier = ModifierOps.materialize(composer, card);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            SharedOps.set(setPolicy, composer, cardPolicy);
            SharedOps.set(setLocals, composer, cardLocals);
            ComposeOps.applyKeyHash(cardHash, composer, setHash, composer);
            SharedOps.set(setModifier, composer, cardModifier);
            // The six callbacks for the preview card are created once and remembered for the
            // lifetime of this group, so the preview never causes ContentItem to see changed
            // callbacks.
            Object openSlot = composer.rememberedValue();
            if (openSlot == empty) {
               openSlot = new BreadcrumbMarker((byte)2);
               composer.updateRememberedValue(openSlot);
            }

            Function1 noOpen = (Function1)openSlot;
            Object renameSlot = composer.rememberedValue();
            if (renameSlot == empty) {
               renameSlot = new BreadcrumbMarker((byte)3);
               composer.updateRememberedValue(renameSlot);
            }

            Function1 noRename = (Function1)renameSlot;
            Object deleteSlot = composer.rememberedValue();
            if (deleteSlot == empty) {
               deleteSlot = new BreadcrumbMarker((byte)4);
               composer.updateRememberedValue(deleteSlot);
            }

            Function1 noDelete = (Function1)deleteSlot;
            Object selectSlot = composer.rememberedValue();
            if (selectSlot == empty) {
               selectSlot = new PanelLambdas((byte)29);
               composer.updateRememberedValue(selectSlot);
            }

            Function1 noSelect = (Function1)selectSlot;
            Object moveActionSlot = composer.rememberedValue();
            if (moveActionSlot == empty) {
               moveActionSlot = new BreadcrumbMarker((byte)0);
               composer.updateRememberedValue(moveActionSlot);
            }

            Function1 noMove = (Function1)moveActionSlot;
            Object activateSlot = composer.rememberedValue();
            if (activateSlot == empty) {
               activateSlot = new BreadcrumbMarker((byte)1);
               composer.updateRememberedValue(activateSlot);
            }

            // The preview reuses ContentItem with selected false and no item content, so it looks
            // like the dragged cell.
            ContentItem(dragged, false, null, noOpen, noRename, noDelete, noSelect, noMove, (Function1)activateSlot, composer, 115043760);
            composer.endNode();
            composer.endReplaceGroup();
         }

         // This closes the outer box node.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // The recompose lambda stores all 13 arguments, so the runtime can call BreadcrumbBar again
      // with the same values.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         BreadcrumbBarUpdate update = new BreadcrumbBarUpdate();
         update.entries = entries;
         update.tree = tree;
         update.folderId = folderId;
         update.highlightId = highlightId;
         update.itemContent = itemContent;
         update.onOpen = onOpen;
         update.onSelect = onSelect;
         update.onRename = onRename;
         update.onNavigate = onNavigate;
         update.onMove = onMove;
         update.onDelete = onDelete;
         update.onDrop = onDrop;
         update.onReorder = onReorder;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   // Works out where a dragged entry would land: on the breadcrumb bar, on an item, or between items.
   public static final void updateSelection(BreadcrumbState state, MutableState entriesState, MutableState barBoundsState, MutableState hasFolderState, MutableState gridBoundsState, MutableState columnsState) {
      // Without an active drag the method returns at once and leaves the previous target and
      // indicator untouched.
      TreeEntry dragged = (TreeEntry)state.draggedEntry.getValue();
      if (dragged == null) {
         return;
      }

      // The drag position is a packed pair: x sits in the high 32 bits and y in the low 32 bits,
      // each stored as float bits.
      long position = ((PackedOffset)state.dragOffset.getValue()).packed;
      List entries = (List)entriesState.getValue();
      HashMap itemBounds = state.itemBounds;
      Bounds barBounds = (Bounds)barBoundsState.getValue();
      // When no folder is open, the header is ignored even if stale bounds remain in its holder.
      if (!(Boolean)hasFolderState.getValue()) {
         barBounds = null;
      }

      Bounds gridBounds = (Bounds)gridBoundsState.getValue();
      int columns = ((Number)columnsState.getValue()).intValue();
      entries.getClass();
      itemBounds.getClass();
      gridBounds.getClass();
      Pair result;
      resolve: {
         // The header wins over the grid, and its own bounds become the indicator.
         if (barBounds != null && barBounds.contains(position)) {
            BarTarget target = BarTarget.INSTANCE;
            result = new Pair(target, barBounds);
         } else if (gridBounds.contains(position)) {
            // This finds the first entry, other than the dragged one, whose recorded bounds
            // contain the pointer. Entries with no recorded bounds are passed over, and index
            // becomes -1 when nothing matches.
            Iterator iterator = entries.iterator();
            int index = 0;
            while(true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }

               TreeEntry candidate = (TreeEntry)iterator.next();
               if (!candidate.getKey().equals(dragged.getKey())) {
                  Bounds bounds = (Bounds)itemBounds.get(candidate.getKey());
                  if (bounds != null && bounds.contains(position)) {
                     break;
                  }
               }

               index++;
            }

            // If no cell is hit, the last non-dragged entry decides: when the pointer is below it,
            // the drop inserts at the end.
            if (index < 0) {
               ListIterator reverse = entries.listIterator(entries.size());
               Object found;
               do {
                  if (!reverse.hasPrevious()) {
                     found = null;
                     break;
                  }

                  found = reverse.previous();
               } while(((TreeEntry)found).getKey().equals(dragged.getKey()));

               TreeEntry last = (TreeEntry)found;
               Bounds lastBounds;
               // The end target applies only when the last entry has recorded bounds. Otherwise,
               // and for an empty list, both target and indicator are cleared.
               if (last != null && (lastBounds = (Bounds)itemBounds.get(last.getKey())) != null) {
                  // The low 32 bits of the packed position hold y.
                  float y = Float.intBitsToFloat((int)(position & 0xffffffffL));
                  float bottom = lastBounds.bottom;
                  if (y <= bottom) {
                     result = new Pair(null, null);
                  } else {
                     InsertTarget target = new InsertTarget(null);
                     float left = lastBounds.left;
                     float top = bottom + 2.0F;
                     float right = lastBounds.right;
                     // The end marker is a 6px-tall strip starting 2px below the last cell. For
                     // example, a bottom of 500 gives a strip from 502 to 508.
                     Bounds marker = new Bounds(left, top, right, 6.0F + top);
                     result = new Pair(target, marker);
                  }
               } else {
                  result = new Pair(null, null);
               }
            } else {
               // hit points at an entry whose bounds were found in the scan, so its bounds are
               // present in the map.
               TreeEntry hit = (TreeEntry)entries.get(index);
               Bounds hitBounds = (Bounds)MapOps.require(itemBounds, hit.getKey());
               // A folder cell accepts a drop into itself only in its middle half. With top 100
               // and bottom 200, y=140 gives fraction 0.4 and becomes an ItemTarget; y=110 gives
               // 0.1 and falls through to an insertion before the cell.
               if (hit instanceof FolderEntry) {
                  float y = Float.intBitsToFloat((int)(position & 0xffffffffL));
                  float top = hitBounds.top;
                  float fraction = (y - top) / (hitBounds.bottom - top);
                  if (0.25F <= fraction && fraction <= 0.75F) {
                     String key = ((FolderEntry)hit).folder.id;
                     ItemTarget target = new ItemTarget();
                     target.key = key;
                     VarHandle.storeStoreFence();
                     result = new Pair(target, hitBounds);
                     break resolve;
                  }
               }

               // Before or after is judged along the flow direction: by x against the cell centre
               // in a multi-column grid, and by y in a single column.
               int before;
               if (columns > 1
                     ? Float.intBitsToFloat((int)(position >> 32)) < Float.intBitsToFloat((int)(hitBounds.center() >> 32))
                     : Float.intBitsToFloat((int)(position & 0xffffffffL))
                     < Float.intBitsToFloat((int)(hitBounds.center() & 0xffffffffL))) {
                  before = 1;
               } else {
                  before = 0;
               }

               // next is the first entry after the hit that is not the dragged one; it becomes the
               // insertion key when dropping after the hit.
               Iterator rest = ListOps.drop(index + 1, entries).iterator();
               Object found;
               do {
                  if (!rest.hasNext()) {
                     found = null;
                     break;
                  }

                  found = rest.next();
               } while(((TreeEntry)found).getKey().equals(dragged.getKey()));

               TreeEntry next = (TreeEntry)found;
               Bounds marker;
               // The marker is 6px thick with a 2px gap: vertical at the left or right edge in a
               // grid, horizontal above or below the cell in a single column.
               if (columns > 1) {
                  if (before != 0) {
                     float edge = hitBounds.left - 2.0F;
                     float top = hitBounds.top;
                     float bottom = hitBounds.bottom;
                     marker = new Bounds(edge - 6.0F, top, edge, bottom);
                  } else {
                     float edge = hitBounds.right + 2.0F;
                     float top = hitBounds.top;
                     float bottom = hitBounds.bottom;
                     marker = new Bounds(edge, top, edge + 6.0F, bottom);
                  }
               } else if (before != 0) {
                  float left = hitBounds.left;
                  float edge = hitBounds.top - 2.0F;
                  float right = hitBounds.right;
                  marker = new Bounds(left, edge - 6.0F, right, edge);
               } else {
                  float left = hitBounds.left;
                  float edge = hitBounds.bottom + 2.0F;
                  float right = hitBounds.right;
                  marker = new Bounds(left, edge, right, edge + 6.0F);
               }

               // InsertTarget carries the key of the entry the drop goes before: the hit when
               // before, else the following entry, or null to append at the end.
               String key = before != 0 ? hit.getKey() : next != null ? next.getKey() : null;
               InsertTarget target = new InsertTarget(key);
               result = new Pair(target, marker);
            }
         } else {
            // A pointer outside both the header and the grid clears the target and the indicator.
            result = new Pair(null, null);
         }
      }

      // Both holders are written together, so the next composition sees a matching target and
      // indicator.
      DropTarget target = (DropTarget)result.getFirst();
      Bounds indicator = (Bounds)result.getSecond();
      state.dropTarget.setValue(target);
      state.indicator.setValue(indicator);
   }

   /**
    * Draws a clickable header row with an icon and the folder path joined by " › ". The row
    * background switches to the accent container while highlighted. Its accessibility label and
    * the icon description are both formatted from the current folder name.
    */
   public static final void SectionHeader(LibraryTree tree, String folderId, boolean highlighted, Function0 onClick, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-1264029701);
      int dirty = changed | (composer.changed(tree) ? 4 : 2) | (composer.changed(folderId) ? 32 : 16) | (composer.changed(highlighted) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
      if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         // The first element of ancestorsOf(folderId) supplies the name used in the labels; with
         // no ancestors the name falls back to a string resource.
         ArrayList ancestors = tree.ancestorsOf(folderId);
         LibraryFolder nearest = (LibraryFolder)ListOps.firstOrNull(ListOps.take(1, ancestors));
         String name;
         if (nearest != null) {
            name = nearest.name;
         } else {
            name = null;
         }

         // Each branch opens a replace group with its own key, and one shared endReplaceGroup
         // closes whichever was opened.
         if (name == null) {
            composer.startReplaceGroup(743208894);
            name = StringsHelper.string(2131361927, composer);
         } else {
            composer.startReplaceGroup(743207685);
         }

         composer.endReplaceGroup();
         // The path starts with the same string resource used as the fallback, followed by every
         // ancestor name in list order. For example, ancestors [A, B] produce that label, then
         // "A", then "B".
         List rootLabel = ComposeCommon.listOf(StringsHelper.string(2131361927, composer));
         ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(ancestors, 10));
         int size = ancestors.size();
         int index = 0;
         while(index < size) {
            Object ancestor = ancestors.get(index);
            index++;
            names.add(((LibraryFolder)ancestor).name);
         }

         ArrayList path = ListOps.plusAll(rootLabel, names);
         Modifier padded = LayoutKit.paddingDefault(modifier, 16.0F, 12.0F, 16.0F, 0.0F, 8).then(ModifierUtil.fillWidth);
         long background;
         // The background comes from the highlighted flag only; the click and label do not change
         // with it.
         if (highlighted) {
            composer.startReplaceGroup(743219083);
            background = ComposeCommon.colors(composer).accentContainer;
         } else {
            composer.startReplaceGroup(743220617);
            background = ComposeCommon.colors(composer).variantTone;
         }

         composer.endReplaceGroup();
         // Clickable is applied after the rounded background and before the inner 12dp padding, so
         // the whole rounded area, padding included, reacts to taps.
         Modifier rowModifier = LayoutKit.paddingSymmetric(EffectOps.clickable(UiHelpers.background(padded, background, Shapes.rounded(12.0F)), false, StringsHelper.format(2131361928, new Object[]{name}, composer), RoleRef.of(0),
               onClick, 9), 12.0F, 12.0F);
         Alignment.Vertical centerVertically = UiConstants.centerVertically;
         MeasurePolicy rowPolicy = RowOps.policy(LayoutDefaults.start, centerVertically, composer, 48);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierOps.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         SharedOps.set(UiConstants.setMeasurePolicy, composer, rowPolicy);
         SharedOps.set(UiConstants.setLocalMap, composer, locals);
         Integer boxedHash = keyHash;
         SharedOps.set(UiConstants.setKeyHash, composer, boxedHash);
         SharedOps.applyPending(composer);
         SharedOps.set(UiConstants.setModifier, composer, materialized);
         // The icon description and the row's click label use the same formatted string.
         IconOps.icon(ResourceOps.painter(2130968577, 0, composer), StringsHelper.format(2131361928, new Object[]{name}, composer), null, 0L, composer, 8, 12);
         StringsHelper.spacer(composer, ModifierUtil.width(Modifier.Companion, 12.0F));
         // The 62 bitmask leaves the join's optional arguments at their defaults, so only the
         // separator is set.
         TextOps.text(ListOps.join(path, "  \u203a  ", null, null, null, 62), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
               ComposeCommon.typography(composer).labelStyle, composer, 0, 0, 131070);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SectionHeaderUpdate update = new SectionHeaderUpdate((byte)1);
         update.tree = tree;
         update.folderId = folderId;
         update.highlighted = highlighted;
         update.onClick = onClick;
         update.modifier = modifier;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Opens a dialog listing every folder the entry could move to, with a single dismiss button.
    * The list body receives the entry's current location id, onMove and the flattened target list.
    */
   public static final void ListItem(TreeEntry entry, LibraryTree tree, Function1 onMove, Function0 onDismiss, Composer composer, int changed) {
      tree.getClass();
      onMove.getClass();
      onDismiss.getClass();
      composer.startRestartGroup(-532972457);
      int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(tree) ? 32 : 16) | (composer.changedInstance(onMove) ? 256 : 128);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         // A FolderEntry excludes its own id, so the folder and its whole subtree are left out of
         // the targets; a FileEntry excludes nothing.
         boolean isItem = entry instanceof FolderEntry;
         FolderEntry itemEntry;
         if (isItem) {
            itemEntry = (FolderEntry)entry;
         } else {
            itemEntry = null;
         }

         String excludedId = itemEntry != null ? itemEntry.folder.id : null;
         String currentName;
         // For a folder, the current location is the parent id found by looking the folder up in
         // the tree; it is null when the lookup fails. For a file, it is the folder mapped to its
         // manifest tile id.
         if (isItem) {
            LibraryFolder folder = tree.findFolder(((FolderEntry)entry).folder.id);
            currentName = folder != null ? folder.parentId : null;
         } else {
            // Any other entry type throws NoWhenBranchMatchedException here, while ContentItem
            // closes an empty group and returns instead.
            if (!(entry instanceof FileEntry)) {
               throw new NoWhenBranchMatchedException();
            }

            currentName = tree.mappedFolder(((FileEntry)entry).item.manifest.tileId);
         }

         // Targets start from the root's children, with parentId null, at depth 1.
         ArrayList targets = collectDescendants(tree, excludedId, null, 1);
         ListItemLambda dismissBody = new ListItemLambda((byte)12);
         dismissBody.first = onDismiss;
         VarHandle.storeStoreFence();
         ComposableLambda dismissButton = ComposableLambdas.composableLambda(-1514630897, dismissBody, composer);
         Function2 titleContent = EffectOps.defaultSlot;
         SelectionItem listBody = new SelectionItem((byte)9);
         listBody.first = currentName;
         listBody.second = onMove;
         listBody.third = targets;
         VarHandle.storeStoreFence();
         // The confirm slot gets the dismiss button, and no dismiss-slot content or modifier is
         // passed; titleContent is a default slot.
         AlertDialogs.alertDialog(onDismiss, dismissButton, null, null, titleContent, ComposableLambdas.composableLambda(1659378666, listBody, composer), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ListItemUpdate update = new ListItemUpdate((byte)6);
         update.first = entry;
         update.third = tree;
         update.second = onMove;
         update.fourth = onDismiss;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   // Flattens the folder tree below parentId into (item, depth) pairs, skipping excludedId and its subtree.
   public static final ArrayList collectDescendants(LibraryTree tree, String excludedId, String parentId, int depth) {
      // Children are sorted before filtering, so siblings come out in comparator order at every
      // level.
      Iterable children = CollectionsKt.sortedWith(tree.childrenOf(parentId), new Comparators((byte)10));
      ArrayList kept = new ArrayList<>();
      for (Object child : children) {
         // Dropping the excluded folder here also drops its subtree, since recursion only descends
         // through kept folders.
         if (!((LibraryFolder)child).id.equals(excludedId)) {
            kept.add(child);
         }
      }

      ArrayList result = new ArrayList<>();
      int size = kept.size();
      int index = 0;
      while(index < size) {
         Object element = kept.get(index);
         index++;
         LibraryFolder item = (LibraryFolder)element;
         Integer boxedDepth = depth;
         // Each folder is followed at once by its descendants at depth+1, giving a pre-order list.
         // For example, root folders X and Y with Z under X give [(X,1), (Z,2), (Y,1)].
         CollectionsKt.addAll(result, CollectionsKt.plus(CollectionsKt.listOf(new Pair(item, boxedDepth)), collectDescendants(tree, excludedId, item.id, depth + 1)));
      }

      return result;
   }


   // Smallest distance from (x, y) to the projected polyline given as flat coordinate pairs.
   public static final float minDistance(List points, Camera camera, float x, float y) {
      // Points are a flat list x0, y0, x1, y1, …; each pair is projected through the camera before
      // any distance is measured.
      points.getClass();
      camera.getClass();
      // Fewer than two values cannot form a vertex, so the method returns Float.MAX_VALUE, which
      // ranks such a path as farther than any real one.
      if (points.size() < 2) {
         return Float.MAX_VALUE;
      }

      float prevX = camera.projectX(((Number)points.get(0)).floatValue(), ((Number)points.get(1)).floatValue());
      float prevY = camera.projectY(((Number)points.get(0)).floatValue(), ((Number)points.get(1)).floatValue());
      // Starting from the distance to the first vertex handles a single-vertex path, which has no
      // segments.
      float best = (float)Math.hypot(prevX - x, prevY - y);
      // Indices 2, 4, … up to size-2 select each following vertex. With 6 values this gives 2 and
      // 4; with 2 or 3 values the range is empty and best is returned; an odd trailing value is
      // ignored.
      IntProgression range = RangesKt.step(RangesKt.until(2, points.size() - 1), 2);
      int index = range.getFirst();
      int last = range.getLast();
      int step = range.getStep();
      if (step > 0 && index <= last || step < 0 && last <= index) {
         while(true) {
            float first = ((Number)points.get(index)).floatValue();
            int next = index + 1;
            float pointX = camera.projectX(first, ((Number)points.get(next)).floatValue());
            float pointY = camera.projectY(((Number)points.get(index)).floatValue(), ((Number)points.get(next)).floatValue());
            float dx = pointX - prevX;
            float dy = pointY - prevY;
            float lengthSquared = dy * dy + dx * dx;
            float t = 0.0F;
            // t is the projection of the point onto the segment, clamped to [0, 1]. A zero-length
            // segment keeps t at 0 and measures to its start. For example, segment (0,0)–(10,0)
            // and point (4,3) give t=0.4, a closest point of (4,0) and a distance of 3.
            if (lengthSquared != 0.0F) {
               t = RangesKt.coerceIn(((y - prevY) * dy + (x - prevX) * dx) / lengthSquared, 0.0F, 1.0F);
            }

            // dx·t + prevX and t·dy + prevY give the closest point on the segment; best keeps the
            // smallest distance so far.
            best = Math.min(best, (float)Math.hypot(dx * t + prevX - x, t * dy + prevY - y));
            // The loop ends on the last index of the range, not on a bound test, so stepping never
            // goes past the list.
            if (index == last) {
               return best;
            }

            index += step;
            prevX = pointX;
            prevY = pointY;
         }
      }

      return best;
   }

   // Distance from (x, y) to a shape; points inside a filled closed shape count as closer.
   public static final float distanceToPath(StrokeSegment shape, Camera camera, float x, float y, float radius) {
      // Chooses a measure by shape kind. A filled closed shape measures edge distance plus an
      // inside test. An unfilled closed shape is closed by repeating its first vertex. Anything
      // else is a plain polyline.
      List points = shape.points;
      camera.getClass();
      if (shape.closed) {
         if (shape.filled) {
            points.getClass();
            int size = points.size();
            float best = Float.MAX_VALUE;
            // A filled polygon needs at least three vertices (six values); below that it returns
            // Float.MAX_VALUE.
            if (size < 6) {
               return Float.MAX_VALUE;
            }

            int coordinateCount = points.size();
            float[] projected = new float[coordinateCount];
            // Projected coordinates keep their source positions in the array. With an odd count
            // the last slot stays 0, and vertexCount rounds down, so that slot is never read.
            IntProgression range = RangesKt.step(RangesKt.until(0, points.size() - 1), 2);
            int index = range.getFirst();
            int last = range.getLast();
            int step = range.getStep();
            if (step > 0 && index <= last || step < 0 && last <= index) {
               while(true) {
                  float first = ((Number)points.get(index)).floatValue();
                  int next = index + 1;
                  projected[index] = camera.projectX(first, ((Number)points.get(next)).floatValue());
                  projected[next] = camera.projectY(((Number)points.get(index)).floatValue(), ((Number)points.get(next)).floatValue());
                  if (index == last) {
                     break;
                  }

                  index += step;
               }
            }

            int vertexCount = coordinateCount / 2;
            if (vertexCount != 0) {
               int vertex = 0;
               while(vertex < vertexCount) {
                  int startIndex = vertex << 1;
                  float startX = projected[startIndex];
                  float startY = projected[startIndex + 1];
                  vertex++;
                  // vertex % vertexCount wraps the last vertex back to index 0, so the closing
                  // edge is measured too. For 3 vertices the edges are 0→1, 1→2 and 2→0.
                  int endIndex = vertex % vertexCount << 1;
                  float endX = projected[endIndex];
                  float endY = projected[endIndex + 1];
                  float dx = endX - startX;
                  float dy = endY - startY;
                  float lengthSquared = dy * dy + dx * dx;
                  float t = 0.0F;
                  if (lengthSquared != 0.0F) {
                     t = RangesKt.coerceIn(((y - startY) * dy + (x - startX) * dx) / lengthSquared, 0.0F, 1.0F);
                  }

                  best = Math.min(best, (float)Math.hypot(dx * t + startX - x, t * dy + startY - y));
               }
            }

            int previous = vertexCount - 1;
            int inside = 0;
            for (int vertex = 0; vertex < vertexCount; vertex++) {
               int currentIndex = vertex << 1;
               float currentX = projected[currentIndex];
               float currentY = projected[currentIndex + 1];
               int previousIndex = previous << 1;
               float previousX = projected[previousIndex];
               float previousY = projected[previousIndex + 1];
               // Even-odd ray cast: an edge counts when it straddles the point's y and its
               // crossing lies to the right of x. The straddle test guarantees previousY differs
               // from currentY, so the division has a non-zero divisor.
               if ((currentY > y ? 1 : 0) != (previousY > y ? 1 : 0) && x < (y - currentY) * (previousX - currentX) / (previousY - currentY) + currentX) {
                  inside ^= 1;
               }

               previous = vertex;
            }

            if (inside != 0) {
               // A point inside the filled shape gets a distance of at most 0.9·radius, so a
               // radius of 20 gives at most 18 even far from any edge.
               return Math.min(best, 0.9F * radius);
            }

            return best;
         }

         // With at least two vertices, the first x,y pair is appended so the outline includes the
         // closing segment back to the start.
         if (points.size() >= 4) {
            return minDistance(CollectionsKt.plus(CollectionsKt.plus(points, points.get(0)), points.get(1)), camera, x, y);
         }
      }

      // Open shapes, and closed shapes with fewer than four values, are measured as plain
      // polylines.
      return minDistance(points, camera, x, y);
   }
}
