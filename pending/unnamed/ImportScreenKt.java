/*
 * Builds an import screen with a Compose-style composer. drawImportScreen reads the repository's
 * items, index and progress flows, works out the rows for the current folder, and keeps a set of
 * remembered dialog states (pending source, create, rename, delete, move, options) that it hands
 * to the scaffold body and the list content. drawItemSummary draws one item card whose subtitle
 * joins a formatted date and a file size, and showLabeledBlock draws a clickable surface showing a
 * value and a label. Each function opens a restart group and packs per-parameter change bits into
 * a dirty mask. It skips its body when every checked parameter is unchanged, and on exit registers
 * a restarter that holds its arguments so it can be recomposed by itself. Remembered slots are
 * read in a fixed order, so each conditional branch is wrapped in a replace group with its own key
 * to keep that order the same between compositions.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.text.format.Formatter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ImportScreenKt {
    /**
     * Shared color filter built once when the class loads; the holder keeps both the filter and
     * the matrix it was built from.
     */
    public static final ColorFilterHolder grayscaleFilter;

    static {
        // Row-major 4x5 matrix in the layout Android's ColorMatrix uses: the first row weights
        // red, green and blue into the red output, the second and third rows are all zero, and the
        // fourth row passes alpha through unchanged.
        float[] matrix = {0.18F, 0.35F, 0.07F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 1.0F, 0.0F};
        ColorFilterHolder holder = new ColorFilterHolder(new ColorMatrixColorFilter(matrix));
        // The same array is stored beside the filter, so callers can read the matrix values
        // without going through the filter object.
        holder.matrix = matrix;
        grayscaleFilter = holder;
    }

    /**
     * Each parameter owns a three-bit slot in the change mask: value 0xe, label 0x70, modifier
     * 0x380, onClick 0x1c00. Within a slot, the higher flag (4, 32, 2048) means changed and the
     * lower one (2, 16, 1024) means unchanged.
     */
    public static final void showLabeledBlock(int value, String label, UiModifier modifier, ActivityAction onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-1440287484);
        // Value and label are always compared. Modifier is never compared here, so its slot bits
        // come only from the caller's changed argument.
        int dirty = (composer.changed(value) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16);
        // The composer is asked about onClick only when the caller left that slot empty, so a
        // caller that already knows the answer saves the instance comparison.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the "unchanged" bit of each slot. The masked value equals 1170
        // only when every slot reports unchanged and bit 0 is clear, and bit 0 is also passed to
        // shouldExecute. Example: a changed value puts 4 in its slot, bit 1 is then missing, the
        // masked value differs from 1170, and the surface is drawn again.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The content block holds value and label in fields. It is wrapped by
            // rememberComposable under a fixed key, so the same key is used on every composition.
            LabeledBlockContent content = new LabeledBlockContent((byte) 0);
            content.value = value;
            content.label = label;
            // dirty >> 9 & 0xe moves onClick's slot (0x1c00) into the first-parameter slot of
            // surface, where onClick is passed, so surface can reuse this function's comparison
            // result.
            Widgets.surface(onClick, modifier, false, null, null, Lambdas.rememberComposable(94028942, content, composer), composer, dirty >> 9 & 0xe | 0x180030);
        } else {
            // Nothing this function reads has changed, so the output already in place is kept.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read in this group can invalidate it, so no restarter is
        // attached.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter stores every argument, including the original changed flags, so the
            // composer can re-run only this function later with the same inputs.
            LabeledBlockRestarter restarter = new LabeledBlockRestarter();
            restarter.value = value;
            restarter.label = label;
            restarter.modifier = modifier;
            restarter.onClick = onClick;
            restarter.changed = (short) changed;
            scope.block = restarter;
        }
    }

    /**
     * Slots in the change mask: item 0xe, onMeasured 0x70, onSelect 0x380, onLongClick 0x1c00,
     * onDelete 0xe000. The item and every callback are compared by instance, not by equality.
     */
    public static final void drawItemSummary(Item item, BinaryAction onMeasured, ActivityAction onSelect, ActivityAction onLongClick, ActivityAction onDelete, UiComposer composer, int changed) {
        composer.startRestartGroup(-1010667511);
        int dirtyBase = changed | (composer.changedInstance(item) ? 4 : 2);
        // onMeasured is compared only when the caller's bits for its slot (0x30) are zero. The
        // other three callbacks are always compared.
        int dirty = ((changed & 0x30) == 0 ? dirtyBase | (composer.changedInstance(onMeasured) ? 32 : 16) : dirtyBase) | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onLongClick) ? 2048 : 1024)
                | (composer.changedInstance(onDelete) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the "unchanged" bit of all five slots. 9362 is the pattern where
        // all five report unchanged, so only that case can skip the body.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The Android context is read from the composition locals because
            // Formatter.formatFileSize needs it to pick units and locale.
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            MapSource source = item.source;
            long timestamp = source.timestamp;
            boolean timestampChanged = composer.changed(timestamp);
            Object rememberedDate = composer.rememberedValue();
            EmptySlot empty = SlotDefaults.EMPTY;
            // The formatted date is cached in its slot. It is recomputed only when the timestamp
            // differs from the last composition or on the first composition, when the slot still
            // holds the EMPTY marker.
            if (timestampChanged || rememberedDate == empty) {
                rememberedDate = TimeFormats.format(timestamp);
                composer.updateRememberedValue(rememberedDate);
            }
            String date = (String) rememberedDate;
            Number size = item.size;
            String sizeText;
            // A null size means the size is unknown, so the subtitle will carry no size part.
            if (size != null) {
                long bytes = size.longValue();
                sizeText = Formatter.formatFileSize(context, bytes);
            } else {
                sizeText = null;
            }
            // nonNullList drops a missing size, so the separator appears only between parts that
            // exist. A date "D" and size "1.2 MB" give "D  ·  1.2 MB", while a null size gives "D"
            // alone.
            String subtitle = ListOps.join(ArrayOps.nonNullList(new String[]{date, sizeText}), "  \u00b7  ", null, null, null, 62);
            Object rememberedFirst = composer.rememberedValue();
            // Both placement holders are created once, starting at null, and the same holder
            // objects are passed to the card content below, so values stored in them survive
            // recompositions.
            if (rememberedFirst == empty) {
                rememberedFirst = States.mutable(null);
                composer.updateRememberedValue(rememberedFirst);
            }
            ValueHolder firstPlacement = (MutableValue) rememberedFirst;
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == empty) {
                rememberedSecond = States.mutable(null);
                composer.updateRememberedValue(rememberedSecond);
            }
            ValueHolder secondPlacement = (MutableValue) rememberedSecond;
            // The three replace-group keys keep the slot layout stable. The outer group depends on
            // whether onMeasured is given, and the inner group on whether both placements are
            // known.
            if (onMeasured != null) {
                composer.startReplaceGroup(-1074364905);
                Placement first = (Placement) firstPlacement.getValue();
                Placement second = (Placement) secondPlacement.getValue();
                // Placements are reported only once both are non-null. Until then an empty group
                // keeps the slot order unchanged.
                if (first != null && second != null) {
                    composer.startReplaceGroup(-1074271874);
                    // The reporting action is rebuilt when onMeasured changed (its slot reads 32)
                    // or either placement object changed, so it always captures the current
                    // callback and placements.
                    boolean effectInvalid = (dirty & 0x70) == 32 | composer.changed(first) | composer.changed(second);
                    Object rememberedEffect = composer.rememberedValue();
                    if (effectInvalid || rememberedEffect == empty) {
                        CapturedAction action = new CapturedAction((byte) 12);
                        rememberedEffect = action;
                        action.first = onMeasured;
                        action.second = first;
                        action.third = second;
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    // The remembered action holds onMeasured plus both placements in its fields
                    // and is handed to Effects.sideEffect with this composer.
                    Effects.sideEffect((ActivityAction) rememberedEffect, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1074215175);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1074209223);
                composer.end(false);
            }
            // Label for the card's delete semantics, read from a string resource. The resource
            // number is kept exactly as given.
            String itemLabel = StringResources.stringResource(2131361873, composer);
            IconPainter handle = ComposeHelpers.painterResource(2130968592, composer, 0);
            // The semantics block is rebuilt when the label text changes or onDelete changed
            // ((dirty & 0xe000) == 16384), so the delete action never points at a stale callback.
            boolean semanticsInvalid = composer.changed(itemLabel) | (0xe000 & dirty) == 16384;
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsInvalid || rememberedSemantics == empty) {
                DeleteSemantics semantics = new DeleteSemantics((byte) 0);
                rememberedSemantics = semantics;
                semantics.label = itemLabel;
                semantics.onDelete = onDelete;
                composer.updateRememberedValue(rememberedSemantics);
            }
            SuspendAction semanticsBlock = (SuspendAction) rememberedSemantics;
            // The card modifier starts from the empty modifier and adds only this semantics block.
            UiModifier cardModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semanticsBlock);
            RoundedShape shape = RoundedShapes.withRadius(12.0F);
            // The card content gets onSelect, onLongClick, the item's source, the subtitle and
            // both placement holders. It is created on each composition but passed through
            // rememberComposable under a fixed key.
            ContentLambda content = new ContentLambda((byte) 0);
            content.owner = onSelect;
            content.state = firstPlacement;
            content.trailing = source;
            content.payload = onLongClick;
            content.text = subtitle;
            content.option = secondPlacement;
            // dirty >> 9 & 0x70 moves onDelete's slot (0xe000) into the card's second-parameter
            // slot, which is where onDelete is passed.
            ComposeNodes.card(handle, onDelete, cardModifier, false, shape, Lambdas.rememberComposable(938472166, content, composer), composer, 0x30008 | dirty >> 9 & 0x70, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Holds all five arguments and the caller's changed flags so this card can be
            // recomposed on its own.
            ItemSummaryRestarter restarter = new ItemSummaryRestarter();
            restarter.item = item;
            restarter.onMeasured = onMeasured;
            restarter.onSelect = onSelect;
            restarter.onLongClick = onLongClick;
            restarter.onDelete = onDelete;
            restarter.changed = changed;
            scope.block = restarter;
        }
    }

    /**
     * sortOrder must be non-null, because its ordinal() is read for the change check. Slots: vm
     * 0xe, sortOrder 0x70, onBackClick 0x380, onSearchClick 0x1c00, onSelect 0xe000,
     * onSettingsClick 0x70000, onImportClick 0x380000, onDeleteClick 0x1c00000.
     */
    public static final void drawImportScreen(Repository vm, MapSortOrder sortOrder, SuspendAction onBackClick, SuspendAction onSearchClick, ActivityAction onSelect, SuspendAction onSettingsClick, ActivityAction onImportClick, ActivityAction onDeleteClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1837100871);
        // sortOrder is compared by its ordinal, while vm and the seven callbacks are compared by
        // instance.
        int dirty = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changed(sortOrder.ordinal()) ? 32 : 16) | (composer.changedInstance(onBackClick) ? 256 : 128)
                | (composer.changedInstance(onSearchClick) ? 2048 : 1024) | (composer.changedInstance(onSelect) ? 16384 : 8192) | (composer.changedInstance(onSettingsClick) ? 131072 : 65536)
                | (composer.changedInstance(onImportClick) ? 1048576 : 524288) | (composer.changedInstance(onDeleteClick) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the "unchanged" bit of all eight slots, and 4793490 (0x492492)
        // is the all-unchanged pattern, so the body is skipped only when no argument changed.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // Each repository flow is turned into a holder. Later code reads the latest collected
            // value through getValue instead of touching the flows directly.
            MutableValue itemsState = FlowStates.collectAsState(vm.items, composer);
            MutableValue indexState = FlowStates.collectAsState(vm.index, composer);
            ValueHolder progressState = FlowStates.collectAsState(vm.progress, composer);
            // One FeedbackState for the life of this composition. The import effect and the
            // snackbar host content both receive this same object.
            Object rememberedFeedback = composer.rememberedValue();
            EmptySlot empty = SlotDefaults.EMPTY;
            if (rememberedFeedback == empty) {
                rememberedFeedback = new FeedbackState();
                composer.updateRememberedValue(rememberedFeedback);
            }
            FeedbackState feedback = (FeedbackState) rememberedFeedback;
            // The task scope is remembered once, so the import effect is rebuilt with the same
            // scope object across recompositions.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = Effects.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope taskScope = (TaskScope) rememberedScope;
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            ImportProgress progress = (ImportProgress) progressState.getValue();
            boolean progressStateChanged = composer.changed(progressState);
            // bits of the view model's change flags
            int vmBits = dirty & 0xe;
            // The import effect is rebuilt when the progress holder, vm, context or task scope
            // changes. vmBits == 4 is the caller reporting that vm changed; otherwise the composer
            // compares the vm instance.
            boolean importInvalid = progressStateChanged | (vmBits == 4 || composer.changedInstance(vm)) | composer.changedInstance(context) | composer.changedInstance(taskScope);
            Object rememberedImport = composer.rememberedValue();
            if (importInvalid || rememberedImport == empty) {
                rememberedImport = new ImportEffect(vm, context, taskScope, progressState, feedback, null, (byte) 3);
                composer.updateRememberedValue(rememberedImport);
            }
            // The current progress value, not its holder, is passed as the key of this launched
            // effect.
            Effects.launchedEffect((BinaryAction) rememberedImport, composer, progress);
            boolean loadInvalid = vmBits == 4 || composer.changedInstance(vm);
            Object rememberedLoad = composer.rememberedValue();
            if (loadInvalid || rememberedLoad == empty) {
                // The load effect captures only vm. It is launched with the single unit value as
                // its key, a key that never changes between compositions.
                rememberedLoad = new LoadEffect(vm, null, (byte) 4);
                composer.updateRememberedValue(rememberedLoad);
            }
            Effects.launchedEffect((BinaryAction) rememberedLoad, composer, UnitValue.INSTANCE);
            // The options-dialog flag is read as a Boolean further down. It comes from
            // rememberSaveable with no inputs, and its initializer is remembered once.
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.rememberedValue();
            if (rememberedInit == empty) {
                rememberedInit = new SimpleAction((byte) 14);
                composer.updateRememberedValue(rememberedInit);
            }
            MutableValue showOptions = (MutableValue) ComposeHelpers.rememberSaveable(noInputs, (ActivityAction) rememberedInit, composer, 48);
            Object rememberedOptions = composer.rememberedValue();
            if (rememberedOptions == empty) {
                // Import options start with every field null. The same holder goes to the action
                // button content and the screen body, which share one options value.
                rememberedOptions = States.mutable(new ImportOptions(null, null, null, null, null, null, null));
                composer.updateRememberedValue(rememberedOptions);
            }
            MutableValue optionsState = (MutableValue) rememberedOptions;
            List items = (List) itemsState.getValue();
            ImportProgress currentProgress = (ImportProgress) progressState.getValue();
            // The query effect is rebuilt when items, progress, vm or the options flag changes.
            // The current item list and progress are passed as its keys.
            boolean queryInvalid = composer.changed(itemsState) | composer.changed(progressState) | (vmBits == 4 || composer.changedInstance(vm)) | composer.changed(showOptions);
            Object rememberedQuery = composer.rememberedValue();
            if (queryInvalid || rememberedQuery == empty) {
                rememberedQuery = new QueryEffect(vm, itemsState, progressState, showOptions, null, (byte) 3);
                composer.updateRememberedValue(rememberedQuery);
            }
            Effects.launchedEffectWithKeys(items, currentProgress, (BinaryAction) rememberedQuery, composer);
            Object rememberedPending = composer.rememberedValue();
            if (rememberedPending == empty) {
                rememberedPending = States.mutable(null);
                composer.updateRememberedValue(rememberedPending);
            }
            // A non-null pending source opens the source dialog. Setting the holder back to null
            // hides the dialog on the next composition.
            MutableValue pendingSource = (MutableValue) rememberedPending;
            MapSource source = (MapSource) pendingSource.getValue();
            if (source == null) {
                composer.startReplaceGroup(-1693965309);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1693965308);
                // The confirm action captures vm, the source and the holder. It is rebuilt only
                // when vm or the source instance changes.
                boolean sourceInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changedInstance(source);
                Object rememberedConfirm = composer.rememberedValue();
                if (sourceInvalid || rememberedConfirm == empty) {
                    CapturedAction action = new CapturedAction((byte) 13);
                    rememberedConfirm = action;
                    action.first = vm;
                    action.second = source;
                    action.third = pendingSource;
                    composer.updateRememberedValue(rememberedConfirm);
                }
                ActivityAction onConfirm = (ActivityAction) rememberedConfirm;
                Object rememberedDismiss = composer.rememberedValue();
                // The dismiss setter is created once and bound to the pendingSource holder, which
                // never changes, so it never needs rebuilding.
                if (rememberedDismiss == empty) {
                    StateSetter setter = new StateSetter((byte) 23);
                    rememberedDismiss = setter;
                    setter.state = pendingSource;
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Widgets.sourceDialog(source, onConfirm, (ActivityAction) rememberedDismiss, composer, 392);
                composer.end(false);
            }
            // The progress dialog gets the latest progress on every composition, together with a
            // cancel action bound to the current vm.
            ImportProgress shownProgress = (ImportProgress) progressState.getValue();
            boolean cancelInvalid = vmBits == 4 || composer.changedInstance(vm);
            Object rememberedCancel = composer.rememberedValue();
            if (cancelInvalid || rememberedCancel == empty) {
                // Reference to Repository.cancelImport, which takes no arguments and returns
                // nothing, bound to this vm. It is rebuilt only when vm changes.
                MethodReference cancel = new MethodReference(0, vm, Repository.class, "cancelImport", "cancelImport()V", 0, (byte) 19);
                composer.updateRememberedValue(cancel);
                rememberedCancel = cancel;
            }
            Widgets.progressDialog(shownProgress, (ActivityAction) rememberedCancel, composer, 0);
            String folder = (String) vm.currentFolder.getValue();
            // A folder path the index no longer finds is treated like no folder. Example:
            // currentFolder "a/b" with no "a/b" entry in the index makes folder null, turns the
            // back handler off and builds the top-level rows.
            if (folder == null || ((Index) indexState.getValue()).find(folder) == null) {
                folder = null;
            }
            // The back handler is enabled only while a folder is open. Its action captures vm,
            // that folder and the index holder.
            boolean inFolder = folder != null;
            boolean backInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changed(indexState) | composer.changed(folder);
            Object rememberedBack = composer.rememberedValue();
            if (backInvalid || rememberedBack == empty) {
                CapturedAction action = new CapturedAction((byte) 14);
                rememberedBack = action;
                action.first = vm;
                action.second = folder;
                action.third = indexState;
                composer.updateRememberedValue(rememberedBack);
            }
            BackHandling.handler(inFolder, (ActivityAction) rememberedBack, composer, 0, 0);
            List currentItems = (List) itemsState.getValue();
            Index currentIndex = (Index) indexState.getValue();
            // Rows are recomputed when the item list, the index or the folder changes, or when the
            // caller reports a changed sort order.
            boolean rowInputsChanged = composer.changed(currentItems) | composer.changed(currentIndex) | composer.changed(folder);
            // bits of the sort order's change flags
            int sortBits = dirty & 0x70;
            boolean rowsInvalid = rowInputsChanged | sortBits == 32;
            Object rememberedRows = composer.rememberedValue();
            if (rowsInvalid || rememberedRows == empty) {
                Iterable allItems = (List) itemsState.getValue();
                if (allItems != null) {
                    Index index = (Index) indexState.getValue();
                    // Strength 1 is Collator.SECONDARY, which compares base letters and accents
                    // but ignores case. The same collator orders folders and, in alphabetical
                    // mode, items.
                    Collator collator = Collator.getInstance();
                    collator.setStrength(1);
                    // The path of every loaded item, collected once and then scanned for each
                    // child folder to count the items under it.
                    ArrayList paths = new ArrayList<>(Iterables.sizeOrDefault(allItems, 10));
                    for (Item entryItem : (Iterable<Item>) allItems) {
                        paths.add(entryItem.source.path);
                    }
                    // Children of the current folder as the index reports them, sorted by path
                    // with the collator comparator.
                    ArrayList children = index.childrenOf(folder);
                    CollatorComparator folderComparator = new CollatorComparator((byte) 0);
                    folderComparator.collator = collator;
                    Iterable sortedFolders = ListOps.sorted(children, folderComparator);
                    ArrayList folderRows = new ArrayList<>(Iterables.sizeOrDefault(sortedFolders, 10));
                    // Each child folder scans every item path, so the work grows with folders
                    // times items. An item counts when index.isWithin reports its folder inside
                    // the child's path.
                    for (Entry2 entry : (Iterable<Entry2>) sortedFolders) {
                        String entryPath = entry.path;
                        int count;
                        if (paths.isEmpty()) {
                            count = 0;
                        } else {
                            int pathCount = paths.size();
                            int position = 0;
                            count = 0;
                            while (position < pathCount) {
                                Object path = paths.get(position);
                                position++;
                                String itemFolder = index.folderOf((String) path);
                                // Items whose folder is null are skipped. Raising the count to a
                                // negative value throws ArithmeticException instead of letting it
                                // wrap.
                                if (itemFolder != null && (index.isWithin(itemFolder, entryPath) && ++count < 0)) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        FolderRow row = new FolderRow();
                        row.entry = entry;
                        row.count = count;
                        folderRows.add(row);
                    }
                    // Only items whose own folder equals the current folder, by
                    // UiHelpers.areEqual, are listed as item rows. Items deeper down show only
                    // through the folder counts above.
                    ArrayList folderItemsList = new ArrayList<>();
                    List folderItems = folderItemsList;
                    for (Object candidate : allItems) {
                        if (UiHelpers.areEqual(index.folderOf(((Item) candidate).source.path), folder)) {
                            folderItemsList.add(candidate);
                        }
                    }
                    // Alphabetical order sorts the folder's items with the collator. That list
                    // then also goes through the ItemComparator sort in the non-manual branch
                    // below.
                    if (sortOrder == MapSortOrder.ALPHABETICAL) {
                        CollatorComparator itemComparator = new CollatorComparator((byte) 1);
                        itemComparator.collator = collator;
                        folderItems = ListOps.sorted(folderItems, itemComparator);
                    }
                    // In manual order the rows follow the key list stored for this folder. Item
                    // rows come before folder rows in the starting list, and keys without a stored
                    // position keep that starting order.
                    if (sortOrder == MapSortOrder.MANUAL) {
                        ArrayList itemRows = new ArrayList<>(Iterables.sizeOrDefault(folderItems, 10));
                        for (Item entryItem : (List<Item>) folderItems) {
                            itemRows.add(new ItemRow(entryItem));
                        }
                        ArrayList allRows = ListOps.concat(itemRows, folderRows);
                        int rowsCapacity = Maps.capacity(Iterables.sizeOrDefault(allRows, 10));
                        // Maps each row key to its row, with a capacity of at least 16. A later
                        // row with an equal key replaces the earlier one.
                        LinkedHashMap rowsByKey = new LinkedHashMap<>(rowsCapacity < 16 ? 16 : rowsCapacity);
                        int rowCount = allRows.size();
                        int rowPosition = 0;
                        while (rowPosition < rowCount) {
                            Object row = allRows.get(rowPosition);
                            rowPosition++;
                            rowsByKey.put(((MapEntry) row).getKey(), row);
                        }
                        // The key list keeps the items-then-folders order of allRows, which the
                        // partition below relies on.
                        ArrayList keys = new ArrayList<>(Iterables.sizeOrDefault(allRows, 10));
                        int keyCount = allRows.size();
                        int keyPosition = 0;
                        while (keyPosition < keyCount) {
                            Object row = allRows.get(keyPosition);
                            keyPosition++;
                            keys.add(((MapEntry) row).getKey());
                        }
                        // The stored order for the top level is looked up under "" because folder
                        // is null there. A folder with no entry gets an empty list, so all of its
                        // keys count as unordered.
                        List storedOrder = (List) index.manualOrder.get(folder == null ? "" : folder);
                        List order = storedOrder == null ? EmptyLists.EMPTY : storedOrder;
                        ListSource orderSource = new ListSource((byte) 10);
                        orderSource.list = order;
                        // Wraps the stored order so that each key comes with its index in that
                        // list.
                        IndexedIterable indexedOrder = new IndexedIterable((byte) 0);
                        indexedOrder.source = orderSource;
                        int positionsCapacity = Maps.capacity(Iterables.sizeOrDefault(indexedOrder, 10));
                        Map positions = new LinkedHashMap<>(positionsCapacity < 16 ? 16 : positionsCapacity);
                        Iterator orderIterator = indexedOrder.iterator();
                        // The loop checks the inner iterator directly, then takes the next indexed
                        // pair. A key listed twice ends up with its later index, because put
                        // overwrites the earlier one.
                        while (true) {
                            IndexingIterator indexing = (IndexingIterator) orderIterator;
                            if (!((Iterator) indexing.inner).hasNext()) {
                                break;
                            }
                            IndexedItem indexed = (IndexedItem) indexing.next();
                            int orderPosition = indexed.index;
                            positions.put((String) indexed.value, orderPosition);
                        }
                        // Keys with no stored position, kept in their starting order and appended
                        // after the ordered keys.
                        ArrayList unordered = new ArrayList<>();
                        int unorderedCount = keys.size();
                        int unorderedPosition = 0;
                        while (unorderedPosition < unorderedCount) {
                            Object key = keys.get(unorderedPosition);
                            unorderedPosition++;
                            if (!positions.containsKey((String) key)) {
                                unordered.add(key);
                            }
                        }
                        // Keys that have a stored position, collected here and then sorted by an
                        // OrderComparator that holds the positions map.
                        ArrayList ordered = new ArrayList<>();
                        int orderedCount = keys.size();
                        int orderedPosition = 0;
                        while (orderedPosition < orderedCount) {
                            Object key = keys.get(orderedPosition);
                            orderedPosition++;
                            if (positions.containsKey((String) key)) {
                                ordered.add(key);
                            }
                        }
                        OrderComparator orderComparator = new OrderComparator((byte) 1);
                        orderComparator.positions = positions;
                        // Example: keys [i1, i2, f1] with stored order [f1, i1, old] give
                        // positions {f1=0, i1=1, old=2}, ordered [i1, f1] and unordered [i2]. The
                        // result is the comparator's order of [i1, f1] followed by i2, and old,
                        // which matches no row, is never emitted.
                        ArrayList sortedKeys = ListOps.concat(ListOps.sorted(ordered, orderComparator), unordered);
                        ArrayList result = new ArrayList<>();
                        int sortedCount = sortedKeys.size();
                        int sortedPosition = 0;
                        while (sortedPosition < sortedCount) {
                            Object key = sortedKeys.get(sortedPosition);
                            sortedPosition++;
                            MapEntry row = (MapEntry) rowsByKey.get((String) key);
                            // Every sorted key came from allRows, so the lookup finds a row. The
                            // null check still keeps a missing row out of the result.
                            if (row != null) {
                                result.add(row);
                            }
                        }
                        rememberedRows = result;
                    } else {
                        // Orders other than manual sort the folder's items with ItemComparator,
                        // then put all item rows ahead of the folder rows.
                        Iterable sortedItems = ListOps.sorted(folderItems, new ItemComparator((byte) 12));
                        ArrayList itemRows = new ArrayList<>(Iterables.sizeOrDefault(sortedItems, 10));
                        for (Item entryItem : (Iterable<Item>) sortedItems) {
                            itemRows.add(new ItemRow(entryItem));
                        }
                        rememberedRows = ListOps.concat(itemRows, folderRows);
                    }
                } else {
                    // While the item list is still null, the rows are null too. That null is
                    // stored and then passed on to the list and body content.
                    rememberedRows = null;
                }
                composer.updateRememberedValue(rememberedRows);
            }
            List rows = (List) rememberedRows;
            Object rememberedCreating = composer.rememberedValue();
            if (rememberedCreating == empty) {
                // Folder-creation flag, starting false. While it is true, the name dialog below is
                // shown with no existing entry.
                rememberedCreating = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(rememberedCreating);
            }
            MutableValue creatingFolder = (MutableValue) rememberedCreating;
            if ((Boolean) creatingFolder.getValue()) {
                composer.startReplaceGroup(-1693264522);
                // The create action captures vm, the current folder and the flag. It is rebuilt
                // when vm or the folder changes, so the dialog acts on the folder currently open.
                boolean createInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changed(folder);
                Object rememberedCreate = composer.rememberedValue();
                if (createInvalid || rememberedCreate == empty) {
                    DialogAction action = new DialogAction((byte) 18);
                    rememberedCreate = action;
                    action.owner = vm;
                    action.subject = folder;
                    action.state = creatingFolder;
                    composer.updateRememberedValue(rememberedCreate);
                }
                SuspendAction onCreate = (SuspendAction) rememberedCreate;
                Object rememberedSecondary = composer.rememberedValue();
                if (rememberedSecondary == empty) {
                    rememberedSecondary = new SimpleAction((byte) 13);
                    composer.updateRememberedValue(rememberedSecondary);
                }
                ActivityAction onSecondary = (ActivityAction) rememberedSecondary;
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    StateSetter setter = new StateSetter((byte) 24);
                    rememberedClose = setter;
                    setter.state = creatingFolder;
                    composer.updateRememberedValue(rememberedClose);
                }
                // A null first argument puts nameDialog in creation mode. The rename case below
                // passes the entry being renamed instead.
                FolderDialogs.nameDialog(null, onCreate, onSecondary, (ActivityAction) rememberedClose, composer, 3462);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1692982949);
                composer.end(false);
            }
            Object rememberedRenaming = composer.rememberedValue();
            if (rememberedRenaming == empty) {
                rememberedRenaming = States.mutable(null);
                composer.updateRememberedValue(rememberedRenaming);
            }
            // The rename dialog shows only while the index finds an entry at the stored path. If
            // that path disappears from the index, the dialog hides even though the holder still
            // has its value.
            MutableValue renamingPath = (MutableValue) rememberedRenaming;
            Entry2 renaming = ((Index) indexState.getValue()).find((String) renamingPath.getValue());
            if (renaming == null) {
                composer.startReplaceGroup(-1692873954);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1692873953);
                // The rename and secondary actions both capture vm, the found entry and the
                // holder. Both are rebuilt when vm or the entry instance changes.
                boolean renameInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changedInstance(renaming);
                Object rememberedRename = composer.rememberedValue();
                if (renameInvalid || rememberedRename == empty) {
                    DialogAction action = new DialogAction((byte) 19);
                    rememberedRename = action;
                    action.owner = vm;
                    action.subject = renaming;
                    action.state = renamingPath;
                    composer.updateRememberedValue(rememberedRename);
                }
                SuspendAction onRename = (SuspendAction) rememberedRename;
                boolean secondaryInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changedInstance(renaming);
                Object rememberedSecondary = composer.rememberedValue();
                if (secondaryInvalid || rememberedSecondary == empty) {
                    FolderAction action = new FolderAction((byte) 0);
                    rememberedSecondary = action;
                    action.owner = vm;
                    action.subject = renaming;
                    action.state = renamingPath;
                    composer.updateRememberedValue(rememberedSecondary);
                }
                ActivityAction onSecondary = (ActivityAction) rememberedSecondary;
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    StateSetter setter = new StateSetter((byte) 25);
                    rememberedClose = setter;
                    setter.state = renamingPath;
                    composer.updateRememberedValue(rememberedClose);
                }
                FolderDialogs.nameDialog(renaming, onRename, onSecondary, (ActivityAction) rememberedClose, composer, 3072);
                composer.end(false);
            }
            Object rememberedDeleting = composer.rememberedValue();
            if (rememberedDeleting == empty) {
                rememberedDeleting = States.mutable(null);
                composer.updateRememberedValue(rememberedDeleting);
            }
            // The delete confirmation uses the same rule: it appears only while the stored path
            // resolves to an entry in the current index.
            MutableValue deletingPath = (MutableValue) rememberedDeleting;
            Entry2 deleting = ((Index) indexState.getValue()).find((String) deletingPath.getValue());
            if (deleting == null) {
                composer.startReplaceGroup(-1692307274);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1692307273);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    StateSetter setter = new StateSetter((byte) 20);
                    rememberedDismiss = setter;
                    setter.state = deletingPath;
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ActivityAction onDismiss = (ActivityAction) rememberedDismiss;
                // The confirm content holds vm, the entry and the path holder, and the dismiss
                // content holds only the holder. Both are rebuilt on each composition but wrapped
                // under fixed keys.
                ConfirmContent confirm = new ConfirmContent((byte) 10);
                confirm.owner = vm;
                confirm.subject = deleting;
                confirm.state = deletingPath;
                ComposableBlock confirmButton = Lambdas.rememberComposable(-787860420, confirm, composer);
                DismissContent dismiss = new DismissContent((byte) 1);
                dismiss.state = deletingPath;
                Alerts.dialog(onDismiss, confirmButton, null, Lambdas.rememberComposable(1571185018, dismiss, composer), Effects.dialogIcon, Effects.dialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                        16276);
                composer.end(false);
            }
            Object rememberedMoving = composer.rememberedValue();
            if (rememberedMoving == empty) {
                rememberedMoving = States.mutable(null);
                composer.updateRememberedValue(rememberedMoving);
            }
            // The moving holder stores the row object itself, an item row or a folder row, rather
            // than a path. It is not looked up in the index and stays shown until the holder is
            // cleared.
            MutableValue movingRow = (MutableValue) rememberedMoving;
            MapEntry moving = (MapEntry) movingRow.getValue();
            if (moving == null) {
                composer.startReplaceGroup(-1691500437);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1691500436);
                Index moveIndex = (Index) indexState.getValue();
                boolean moveInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changedInstance(moving);
                Object rememberedMove = composer.rememberedValue();
                if (moveInvalid || rememberedMove == empty) {
                    DialogAction action = new DialogAction((byte) 17);
                    rememberedMove = action;
                    action.owner = vm;
                    action.subject = moving;
                    action.state = movingRow;
                    composer.updateRememberedValue(rememberedMove);
                }
                SuspendAction onMove = (SuspendAction) rememberedMove;
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    StateSetter setter = new StateSetter((byte) 21);
                    rememberedClose = setter;
                    setter.state = movingRow;
                    composer.updateRememberedValue(rememberedClose);
                }
                // The move dialog gets the row and the current index, so it can offer targets from
                // the index as it stands now.
                FolderDialogs.moveDialog(moving, moveIndex, onMove, (ActivityAction) rememberedClose, composer, 3072);
                composer.end(false);
            }
            // The list content is rebuilt when vm, folder, the rows instance or the index holder
            // changes, or when the caller reports a changed sort order ((dirty & 0x70) == 32) or
            // onBackClick ((dirty & 0x380) == 256).
            boolean listInvalid = (vmBits == 4 || composer.changedInstance(vm)) | composer.changed(folder) | composer.changedInstance(rows) | composer.changed(indexState) | sortBits == 32 | (dirty & 0x380) == 256;
            Object rememberedList = composer.rememberedValue();
            if (listInvalid || rememberedList == empty) {
                ContentLambda listContent = new ContentLambda((byte) 1);
                rememberedList = listContent;
                listContent.owner = vm;
                listContent.payload = rows;
                listContent.text = folder;
                listContent.option = sortOrder;
                listContent.trailing = onBackClick;
                listContent.state = indexState;
                composer.updateRememberedValue(rememberedList);
            }
            BinaryAction listBlock = (BinaryAction) rememberedList;
            FillModifier fillModifier = SizeModifiers.fillMax;
            // The root layout node fills the available size and aligns its content to the top
            // start. Its composite key hash and the current locals are read before the node is
            // opened.
            LayoutPolicy policy = BoxLayouts.policyFor(UiConstants.topStart, false);
            int hash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fillModifier);
            composer.startReusableNode();
            // A new node is created while inserting, otherwise the existing one is reused. Policy,
            // locals, hash and modifier are then set in that order.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(UiConstants.setPolicy, composer, policy);
            ComposeNodes.set(UiConstants.setLocals, composer, locals);
            Integer hashValue = hash;
            ComposeNodes.set(UiConstants.setHash, composer, hashValue);
            ComposeNodes.updateHash(composer);
            ComposeNodes.set(UiConstants.setModifier, composer, materialized);
            // The snackbar host content holds the same FeedbackState that the import effect
            // receives.
            FeedbackContent feedbackContent = new FeedbackContent((byte) 0);
            feedbackContent.feedback = feedback;
            ComposableBlock snackbarHost = Lambdas.rememberComposable(-598493037, feedbackContent, composer);
            // The action button content gets vm, the current folder, onSelect and the options
            // holder.
            ActionButtonContent buttonContent = new ActionButtonContent((byte) 8);
            buttonContent.owner = vm;
            buttonContent.text = folder;
            buttonContent.action = onSelect;
            buttonContent.state = optionsState;
            ComposableBlock actionButton = Lambdas.rememberComposable(1564809172, buttonContent, composer);
            // The body gets the rows, the folder, the callbacks and every dialog holder created
            // above, so the list it draws shares those holders with the dialogs drawn here.
            ScreenBody body = new ScreenBody();
            body.rows = rows;
            body.folder = folder;
            body.onSearchClick = onSearchClick;
            body.onSettingsClick = onSettingsClick;
            body.viewModel = vm;
            body.listContent = listBlock;
            body.itemsState = itemsState;
            body.indexState = indexState;
            body.optionsState = optionsState;
            body.pendingSource = pendingSource;
            body.renamingPath = renamingPath;
            body.deletingPath = deletingPath;
            body.movingRow = movingRow;
            body.showOptions = showOptions;
            body.onDeleteClick = onDeleteClick;
            body.onImportClick = onImportClick;
            body.creatingFolder = creatingFolder;
            Scaffolds.scaffold(null, null, null, snackbarHost, actionButton, 0, 0L, 0L, null, Lambdas.rememberComposable(-242481508, body, composer), composer, 805334016, 487);
            if ((Boolean) showOptions.getValue()) {
                composer.startReplaceGroup(-1859844067);
                Collection loadedItems = (List) itemsState.getValue();
                // When the item list is null or empty, the dialog gets a copy made by
                // ImportOptions.copy instead of the stored options. The holder itself is left
                // unchanged.
                ImportOptions options = loadedItems != null && !loadedItems.isEmpty() ? (ImportOptions) optionsState.getValue()
                        : ImportOptions.copy((ImportOptions) optionsState.getValue(), null, null, null, null, null, null, null, 124);
                // The close setter is bound to the showOptions holder and is rebuilt only when
                // that holder changes.
                boolean closeInvalid = composer.changed(showOptions);
                Object rememberedClose = composer.rememberedValue();
                if (closeInvalid || rememberedClose == empty) {
                    StateSetter setter = new StateSetter((byte) 22);
                    rememberedClose = setter;
                    setter.state = showOptions;
                    composer.updateRememberedValue(rememberedClose);
                }
                UiHelpers.optionsDialog(options, (ActivityAction) rememberedClose, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1859605739);
                composer.end(false);
            }
            // Closes the layout node opened by startReusableNode, after the scaffold and the
            // options dialog have been added as its content.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter stores all eight arguments so this screen can be recomposed by itself
            // when state it read changes.
            ImportScreenRestarter restarter = new ImportScreenRestarter();
            restarter.viewModel = vm;
            restarter.sortOrder = sortOrder;
            restarter.onBackClick = onBackClick;
            restarter.onSearchClick = onSearchClick;
            restarter.onSelect = onSelect;
            restarter.onSettingsClick = onSettingsClick;
            restarter.onImportClick = onImportClick;
            restarter.onDeleteClick = onDeleteClick;
            scope.block = restarter;
        }
    }
}
