/*
 * Static Jetpack Compose functions that draw part of a file library: a clickable row showing an
 * index and a label, the library screen, and a card for one library entry, plus a color filter
 * built once when the class loads. Each composable opens a restart group and builds change bits
 * from its arguments. It either runs its body or skips to the group end. It then registers a
 * restart object that carries the same arguments, so Compose can rerun just that function. The
 * library screen collects the files, tree and status flows of its view model and keeps each
 * dialog's state in remembered slots. It derives the entry list for the current folder from these
 * and hands the same states to the scaffold content, which can then change what is shown.
 * Remembered slots are read positionally, so the order of rememberedValue calls in each function
 * has to stay fixed.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.text.format.Formatter;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import java.lang.invoke.VarHandle;
import java.text.Collator;
import java.text.DateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every member is static, and the class is abstract, so it cannot be instantiated directly.
 */
public abstract class PaletteEffect {

   // Color matrix that keeps only a weighted red channel and full alpha.
   public static final ColorFilter defaultFilter;

   static {
       // Rows are red, green, blue, alpha, and each has four input weights plus an offset. Output
       // red is 0.18R + 0.35G + 0.07B, so pure white (255, 255, 255) gives about 0.6 × 255 = 153.
       // Green and blue become 0, and alpha passes through unchanged.
       float[] matrix = {0.18f, 0.35f, 0.07f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
       // The Android ColorMatrixColorFilter is wrapped once as a Compose ColorFilter, so every use
       // shares this one instance.
       defaultFilter = AndroidColorFilter_androidKt.asComposeColorFilter(new ColorMatrixColorFilter(matrix));
   }

   /**
    * Draws a clickable surface whose content lambda gets the row's index and label, with
    * valueProvider as the click action. i2 carries the caller's change bits, and those bits are
    * stored again for a restart.
    */
   public static final void moveTargetRow(int i, String str, Modifier modifier2, Function0 valueProvider, Composer composer, int i2) {
       composer.startRestartGroup(-1440287484);
       // Each argument gets a bit pair: the higher value when the composer sees a change, the
       // lower when it does not. For i that is 4 versus 2, and for str 32 versus 16.
       int i3 = (composer.changed(i) ? 4 : 2) | i2 | (composer.changed(str) ? 32 : 16);
       // The valueProvider bits are worked out here only when the caller left its slot in i2
       // empty. Otherwise the caller's answer is kept.
       if ((i2 & 3072) == 0) {
           i3 |= composer.changedInstance(valueProvider) ? 2048 : 1024;
       }
       // The body runs unless the masked bits equal the all-unchanged pattern (1170 is 2 + 16 +
       // 128 + 1024) and shouldExecute agrees to skip.
       if (composer.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
           // The content object carries index and label into the surface's composable lambda.
           LabelRowContent content = new LabelRowContent((byte) 0);
           content.index = i;
           content.label = str;
           // The store-store fence orders the field writes above before the object is handed to
           // the lambda.
           VarHandle.storeStoreFence();
           // Shifting right by 9 moves the valueProvider bits into the first parameter slot of
           // clickableSurface: 2048 >> 9 = 4 means changed, and 1024 >> 9 = 2 means unchanged.
           SurfaceHost.clickableSurface(valueProvider, modifier2, false, null, null, ComposableLambdas.composableLambda(94028942, content, composer), composer, (i3 >> 9 & 14) | 1572912);
       } else {
           // When nothing changed, the output from the previous composition is kept as it is.
           composer.skipToGroupEnd();
       }
       // A null scope means nothing read inside this group can trigger a rerun, so no restart
       // object is needed.
       ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
       if (scopeUpdate != null) {
           // When invoked, the restart object calls this function again with the same arguments
           // and the original change bits, stored here as a short.
           ContentInvoker restart = new ContentInvoker();
           restart.position = i;
           restart.label = str;
           restart.modifier = modifier2;
           restart.action = valueProvider;
           restart.changed = (short) i2;
           VarHandle.storeStoreFence();
           scopeUpdate.updateScope(restart);
       }
   }

   /**
    * Tree screen for libraryTreeViewModel. It collects the view model's state, opens the import,
    * folder and tips dialogs, and builds the entry list for the current folder in the given
    * sortOrder. Remembered values are read with rememberedValue in a fixed order, so adding,
    * removing or moving one outside its replace group shifts every later slot.
    */
   public static final void libraryScreen(LibraryTreeViewModel libraryTreeViewModel, final MapSortOrder sortOrder, Function1 actionLambda, Function1 actionLambda2, Function0 valueProvider, Function1 actionLambda3, Function0 valueProvider2, Function0 valueProvider3, Composer composer, int i) {
       // Each getClass call throws NullPointerException on a null argument, so a null argument
       // fails before the restart group is opened.
       sortOrder.getClass();
       actionLambda.getClass();
       actionLambda2.getClass();
       valueProvider.getClass();
       actionLambda3.getClass();
       valueProvider2.getClass();
       valueProvider3.getClass();
       composer.startRestartGroup(1837100871);
       // The enum counts as changed by its ordinal. Every lambda is compared by instance, so a new
       // lambda on each call marks it changed.
       int i2 = i | (composer.changedInstance(libraryTreeViewModel) ? 4 : 2) | (composer.changed(sortOrder.ordinal()) ? 32 : 16) | (composer.changedInstance(actionLambda) ? 256 : 128) | (composer.changedInstance(actionLambda2) ? 2048 : 1024) | (composer.changedInstance(valueProvider) ? 16384 : 8192) | (composer.changedInstance(actionLambda3) ? 131072 : 65536) | (composer.changedInstance(valueProvider2) ? 1048576 : 524288) | (composer.changedInstance(valueProvider3) ? 8388608 : 4194304);
       // The skip happens only when every parameter is reported unchanged and shouldExecute allows
       // it.
       if (!composer.shouldExecute((4793491 & i2) != 4793490, i2 & 1)) {
           composer.skipToGroupEnd();
       } else {
           // Reading each collected State subscribes this scope, so a new value from the files,
           // tree or status flow recomposes the screen.
           State filesState = SnapshotStateKt.collectAsState(libraryTreeViewModel.files, null, composer, 0, 1);
           State treeState = SnapshotStateKt.collectAsState(libraryTreeViewModel.tree, null, composer, 0, 1);
           State statusState = SnapshotStateKt.collectAsState(libraryTreeViewModel.status, null, composer, 0, 1);
           Object rememberedLoader = composer.rememberedValue();
           Object empty = Composer.Companion.getEmpty();
           if (rememberedLoader == empty) {
               // The snackbar host state is made once and then shared by the status effect task
               // and the content lambda given to the scaffold.
               rememberedLoader = new SnackbarHostState();
               composer.updateRememberedValue(rememberedLoader);
           }
           final SnackbarHostState suspendingLoader = (SnackbarHostState) rememberedLoader;
           Object rememberedScope = composer.rememberedValue();
           if (rememberedScope == empty) {
               // The coroutine scope is created the first time the slot is empty and reused on
               // every later recomposition.
               rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
               composer.updateRememberedValue(rememberedScope);
           }
           final CoroutineScope scope = (CoroutineScope) rememberedScope;
           final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
           Object status = statusState.getValue();
           boolean statusChanged = composer.changed(statusState);
           // i3 holds the view model's bits. When they already equal 4, the caller has reported a
           // change and changedInstance is not called, because the OR short-circuits.
           int i3 = i2 & 14;
           boolean e = statusChanged | (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changedInstance(context) | composer.changedInstance(scope);
           Object rememberedStatusTask = composer.rememberedValue();
           // A new task is built when the status, the view model, the context or the scope
           // changes. The effect itself restarts only when its key, the status value, changes.
           if (e || rememberedStatusTask == empty) {
               rememberedStatusTask = new StatusEffectTask(libraryTreeViewModel, context, scope, statusState, suspendingLoader, null, (byte) 3);
               composer.updateRememberedValue(rememberedStatusTask);
           }
           EffectsKt.LaunchedEffect(status, (Function2) rememberedStatusTask, composer, 0);
           boolean z = i3 == 4 || composer.changedInstance(libraryTreeViewModel);
           Object rememberedStartTask = composer.rememberedValue();
           if (z || rememberedStartTask == empty) {
               rememberedStartTask = new ViewModelStartTask(libraryTreeViewModel, null, (byte) 3);
               composer.updateRememberedValue(rememberedStartTask);
           }
           // The key is the constant Unit, so this task is launched once when the screen enters
           // composition. A task rebuilt later for a new view model is stored but not launched.
           EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedStartTask, composer, 6);
           Object[] inputs = new Object[0];
           Object rememberedInit = composer.rememberedValue();
           if (rememberedInit == empty) {
               rememberedInit = new SimpleLambda((byte) 15);
               composer.updateRememberedValue(rememberedInit);
           }
           // tipsVisibleState goes through rememberSaveable with no inputs, so its value can
           // outlive recreation of the screen. The remembered lambda supplies only its first
           // value.
           final MutableState tipsVisibleState = (MutableState) SaveableOps.rememberSaveable(inputs, (Function0) rememberedInit, composer, 0);
           Object rememberedFilter = composer.rememberedValue();
           if (rememberedFilter == empty) {
               // The help targets start with all seven fields null and are filled in elsewhere
               // through helpTargetsState.
               rememberedFilter = StateFactory.mutableStateOf(new ListHelpTargets(null, null, null, null, null, null, null));
               composer.updateRememberedValue(rememberedFilter);
           }
           MutableState helpTargetsState = (MutableState) rememberedFilter;
           List list = (List) filesState.getValue();
           Object value2 = statusState.getValue();
           boolean e2 = composer.changed(filesState) | composer.changed(statusState) | composer.changedInstance(context) | composer.changed(tipsVisibleState);
           Object rememberedFilesTask = composer.rememberedValue();
           if (e2 || rememberedFilesTask == empty) {
               rememberedFilesTask = new ViewerHelpCoroutine(context, filesState, statusState, tipsVisibleState, null, (byte) 2);
               composer.updateRememberedValue(rememberedFilesTask);
           }
           // The effect restarts whenever either key changes: the files list or the status value.
           EffectsKt.LaunchedEffect(list, value2, (Function2) rememberedFilesTask, composer, 0);
           Object rememberedManifest = composer.rememberedValue();
           if (rememberedManifest == empty) {
               rememberedManifest = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedManifest);
           }
           final MutableState manifestState = (MutableState) rememberedManifest;
           // A non-null manifest opens the manifest dialog. Writing null to manifestState closes
           // it on the next composition.
           final TileManifest tileManifest = (TileManifest) manifestState.getValue();
           if (tileManifest == null) {
               // The two branches use different replace-group keys, so the slots inside the dialog
               // branch never line up with the empty branch.
               composer.startReplaceGroup(-1693583389);
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1693583388);
               boolean e3 = (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changedInstance(tileManifest);
               Object rememberedConfirm = composer.rememberedValue();
               if (e3 || rememberedConfirm == empty) {
                   // The confirm task captures the view model, the manifest and manifestState. It
                   // is rebuilt when the view model or the manifest instance changes.
                   ContinuationTask task = new ContinuationTask((byte) 12);
                   task.owner = libraryTreeViewModel;
                   task.input = tileManifest;
                   task.continuation = manifestState;
                   VarHandle.storeStoreFence();
                   rememberedConfirm = task;
                   composer.updateRememberedValue(rememberedConfirm);
               }
               Function0 onConfirm = (Function0) rememberedConfirm;
               Object rememberedDismiss = composer.rememberedValue();
               if (rememberedDismiss == empty) {
                   // The dismiss lambda depends only on manifestState, which never changes, so it
                   // is built once.
                   HolderClearLambda dismiss = new HolderClearLambda((byte) 22);
                   dismiss.state = manifestState;
                   VarHandle.storeStoreFence();
                   rememberedDismiss = dismiss;
                   composer.updateRememberedValue(rememberedDismiss);
               }
               ImportDialogs.manifestDialog(tileManifest, onConfirm, (Function0) rememberedDismiss, composer, 392);
               composer.endReplaceGroup();
           }
           Object value3 = statusState.getValue();
           boolean z2 = i3 == 4 || composer.changedInstance(libraryTreeViewModel);
           Object rememberedCancel = composer.rememberedValue();
           if (z2 || rememberedCancel == empty) {
               // This is a bound function reference to the view model's cancelImport method. It is
               // rebuilt when the view model changes.
               ViewerCommand command = new ViewerCommand(0, libraryTreeViewModel, LibraryTreeViewModel.class, "cancelImport", "cancelImport()V", 0, (byte) 17);
               composer.updateRememberedValue(command);
               rememberedCancel = command;
           }
           // The progress dialog is composed on every pass and decides for itself, from the status
           // value, what to show.
           ImportDialogs.progressDialog(value3, (Function0) rememberedCancel, composer, 0);
           Object rememberedFolder = composer.rememberedValue();
           if (rememberedFolder == empty) {
               context.getClass();
               // The last folder is read from private shared preferences once, when the slot is
               // first filled. It is null if no folder was ever stored.
               rememberedFolder = StateFactory.mutableStateOf(context.getSharedPreferences("viewer_state", 0).getString("last_folder", null));
               composer.updateRememberedValue(rememberedFolder);
           }
           final MutableState folderState = (MutableState) rememberedFolder;
           String str = (String) folderState.getValue();
           boolean h = composer.changedInstance(context);
           Object rememberedPersist = composer.rememberedValue();
           if (h || rememberedPersist == empty) {
               rememberedPersist = new MapCoroutine(context, folderState, null, (byte) 4);
               composer.updateRememberedValue(rememberedPersist);
           }
           // The effect is keyed on the folder string, so each change of folder restarts the task
           // that was given folderState.
           EffectsKt.LaunchedEffect(str, (Function2) rememberedPersist, composer, 0);
           Object value4 = folderState.getValue();
           String str2 = null;
           // A stored folder counts only if the current tree still contains it. If folder "a" was
           // deleted, str2 stays null and the top level is shown, while folderState still holds
           // "a".
           if (value4 != null && ((LibraryTree) treeState.getValue()).findFolder((String) value4) != null) {
               str2 = (String) value4;
           }
           boolean hasFolder = str2 != null;
           boolean z3 = composer.changed(treeState) | composer.changed(str2);
           Object rememberedBack = composer.rememberedValue();
           if (z3 || rememberedBack == empty) {
               ContinuationTask task = new ContinuationTask((byte) 13);
               task.input = str2;
               task.owner = treeState;
               task.continuation = folderState;
               VarHandle.storeStoreFence();
               rememberedBack = task;
               composer.updateRememberedValue(rememberedBack);
           }
           // Back is intercepted only inside an existing folder. At the top level, the back press
           // goes to outer handlers.
           BackHandlerKt.BackHandler(hasFolder, (Function0) rememberedBack, composer, 0, 0);
           List filesValue = (List) filesState.getValue();
           LibraryTree treeValue = (LibraryTree) treeState.getValue();
           boolean z4 = composer.changed(filesValue) | composer.changed(treeValue) | composer.changed(str2);
           int i5 = i2 & 112;
           // The entry list is rebuilt when the files, the tree or the folder changes, or when the
           // caller marks sortOrder as changed (bits equal to 32).
           boolean z5 = z4 | i5 == 32;
           Object rememberedEntries = composer.rememberedValue();
           if (z5 || rememberedEntries == empty) {
               Iterable allFiles = (List) filesState.getValue();
               ArrayList result;
               // Files not yet loaded give a null result, which stays distinct from an empty
               // folder's empty list.
               if (allFiles != null) {
                   LibraryTree tree = (LibraryTree) treeState.getValue();
                   tree.getClass();
                   Collator collator = Collator.getInstance();
                   // Strength 1 is secondary strength, so the comparison ignores case but keeps
                   // accent differences, using the default locale's rules.
                   collator.setStrength(1);
                   int pathCapacity = IterableUtils.sizeOrDefault(allFiles, 10);
                   ArrayList paths = new ArrayList<>(pathCapacity);
                   for (LibraryEntry item : (Iterable<LibraryEntry>) allFiles) {
                       // Only the tile id of each file is kept. These ids are what the tree maps
                       // to folders.
                       paths.add(item.manifest.tileId);
                   }
                   // The direct children of str2 are listed, or the top-level children when str2
                   // is null, and then sorted with the collator.
                   ArrayList children = tree.childrenOf(str2);
                   CollatorComparator folderComparator = new CollatorComparator((byte) 0);
                   folderComparator.collator = collator;
                   VarHandle.storeStoreFence();
                   Iterable sortedFolders = ResultUtil.sortedWith(children, folderComparator);
                   int folderCapacity = IterableUtils.sizeOrDefault(sortedFolders, 10);
                   ArrayList folderEntries = new ArrayList<>(folderCapacity);
                   for (LibraryFolder node : (Iterable<LibraryFolder>) sortedFolders) {
                       String nodePath = node.id;
                       int count;
                       if (paths.isEmpty()) {
                           count = 0;
                       } else {
                           int size = paths.size();
                           int index = 0;
                           count = 0;
                           while (index < size) {
                               Object path = paths.get(index);
                               index++;
                               String parent = tree.mappedFolder((String) path);
                               // A file counts toward this folder when its mapped folder is within
                               // the folder's id. Files with no mapping never count. The exception
                               // fires only if the int count wraps to negative.
                               if (parent != null && (tree.isWithin(parent, nodePath) && ++count < 0)) {
                                   throw new ArithmeticException("Count overflow has happened.");
                               }
                           }
                       }
                       FolderEntry folderEntry = new FolderEntry();
                       folderEntry.folder = node;
                       folderEntry.fileCount = count;
                       VarHandle.storeStoreFence();
                       folderEntries.add(folderEntry);
                   }
                   ArrayList filtered = new ArrayList<>();
                   List visibleFiles = filtered;
                   for (Object candidate : allFiles) {
                       // areEqual accepts nulls, so at the top level (str2 null) the files shown
                       // are those with no folder mapping.
                       if (Intrinsics.areEqual(tree.mappedFolder(((LibraryEntry) candidate).manifest.tileId), str2)) {
                           filtered.add(candidate);
                       }
                   }
                   // For alphabetical order, the visible files are pre-sorted by the same collator
                   // used for the folders.
                   if (sortOrder == MapSortOrder.ALPHABETICAL) {
                       CollatorComparator fileComparator = new CollatorComparator((byte) 1);
                       fileComparator.collator = collator;
                       VarHandle.storeStoreFence();
                       visibleFiles = ResultUtil.sortedWith(visibleFiles, fileComparator);
                   }
                   // In manual order, folders and files are merged into one list and then arranged
                   // by the order saved for this folder.
                   if (sortOrder == MapSortOrder.MANUAL) {
                       int fileCapacity = IterableUtils.sizeOrDefault(visibleFiles, 10);
                       ArrayList fileEntries = new ArrayList<>(fileCapacity);
                       for (LibraryEntry item : (List<LibraryEntry>) visibleFiles) {
                           fileEntries.add(new FileEntry(item));
                       }
                       ArrayList combined = ResultUtil.plus(folderEntries, fileEntries);
                       int mapCapacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(combined, 10));
                       int byKeyCapacity = mapCapacity < 16 ? 16 : mapCapacity;
                       LinkedHashMap byKey = new LinkedHashMap<>(byKeyCapacity);
                       int combinedSize = combined.size();
                       int index = 0;
                       while (index < combinedSize) {
                           Object entry = combined.get(index);
                           index++;
                           // Entries are indexed by key for the final lookup. If two entries share
                           // a key, the later one replaces the earlier.
                           byKey.put(((TreeEntry) entry).getKey(), entry);
                       }
                       int keyCapacity = IterableUtils.sizeOrDefault(combined, 10);
                       ArrayList keys = new ArrayList<>(keyCapacity);
                       int keySize = combined.size();
                       int keyIndex = 0;
                       while (keyIndex < keySize) {
                           Object entry = combined.get(keyIndex);
                           keyIndex++;
                           keys.add(((TreeEntry) entry).getKey());
                       }
                       // The saved order is looked up per folder, with the empty string standing
                       // for the top level. A missing list counts as empty.
                       List saved = (List) tree.order.get(str2 == null ? "" : str2);
                       List savedOrder = saved == null ? CollectionsKt.emptyList() : saved;
                       Iterable indexed = CollectionsKt.withIndex(savedOrder);
                       int positionCapacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(indexed, 10));
                       int positionsSize = positionCapacity < 16 ? 16 : positionCapacity;
                       Map positions = new LinkedHashMap<>(positionsSize);
                       Iterator iterator = indexed.iterator();
                       while (true) {
                           if (!iterator.hasNext()) {
                               break;
                           }
                           IndexedValue indexedEntry = (IndexedValue) iterator.next();
                           int position = indexedEntry.getIndex();
                           // Each saved key maps to its index in the saved list. A key listed
                           // twice keeps its last index.
                           positions.put((String) indexedEntry.getValue(), position);
                       }
                       // Keys without a saved position come first, the rest follow in saved order.
                       ArrayList unordered = new ArrayList<>();
                       int unorderedSize = keys.size();
                       int unorderedIndex = 0;
                       while (unorderedIndex < unorderedSize) {
                           Object key = keys.get(unorderedIndex);
                           unorderedIndex++;
                           if (!positions.containsKey((String) key)) {
                               unordered.add(key);
                           }
                       }
                       // Keys that have a saved position keep the merged list's order here until
                       // they are sorted by position below.
                       ArrayList ordered = new ArrayList<>();
                       int orderedSize = keys.size();
                       int orderedIndex = 0;
                       while (orderedIndex < orderedSize) {
                           Object key = keys.get(orderedIndex);
                           orderedIndex++;
                           if (positions.containsKey((String) key)) {
                               ordered.add(key);
                           }
                       }
                       OrderComparator orderComparator = new OrderComparator((byte) 1);
                       orderComparator.positions = positions;
                       VarHandle.storeStoreFence();
                       // Example: keys [f1, d1, f2] with saved order [f2, d1] give unordered [f1]
                       // and ordered [f2, d1], which is f1, f2, d1 in the end.
                       ArrayList orderedKeys = ResultUtil.plus(unordered, ResultUtil.sortedWith(ordered, orderComparator));
                       result = new ArrayList<>();
                       int resultSize = orderedKeys.size();
                       int resultIndex = 0;
                       while (resultIndex < resultSize) {
                           Object key = orderedKeys.get(resultIndex);
                           resultIndex++;
                           // Every key comes from combined, so the lookup finds its entry. The
                           // null check only guards the cast.
                           TreeEntry treeEntry = (TreeEntry) byKey.get((String) key);
                           if (treeEntry != null) {
                               result.add(treeEntry);
                           }
                       }
                   } else {
                       // For every order other than manual, the files, including any already
                       // sorted alphabetically, are sorted with this comparator. Folders always
                       // come before files.
                       Iterable sortedFiles = ResultUtil.sortedWith(visibleFiles, new FileComparator((byte) 11));
                       int fileCapacity = IterableUtils.sizeOrDefault(sortedFiles, 10);
                       ArrayList fileEntries = new ArrayList<>(fileCapacity);
                       for (LibraryEntry item : (Iterable<LibraryEntry>) sortedFiles) {
                           fileEntries.add(new FileEntry(item));
                       }
                       result = ResultUtil.plus(folderEntries, fileEntries);
                   }
               } else {
                   result = null;
               }
               // A null result is remembered as well. Because null differs from the empty
               // sentinel, it is recomputed only when one of the keys above changes.
               composer.updateRememberedValue(result);
               rememberedEntries = result;
           }
           final List list2 = (List) rememberedEntries;
           Object rememberedCreate = composer.rememberedValue();
           if (rememberedCreate == empty) {
               rememberedCreate = StateFactory.mutableStateOf(Boolean.FALSE);
               composer.updateRememberedValue(rememberedCreate);
           }
           final MutableState createFolderState = (MutableState) rememberedCreate;
           // A true value shows the create-folder bar. Its action captures the view model, the
           // current folder and createFolderState.
           if ((Boolean) createFolderState.getValue()) {
               composer.startReplaceGroup(-1692636586);
               boolean z6 = (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changed(str2);
               Object rememberedCreateAction = composer.rememberedValue();
               if (z6 || rememberedCreateAction == empty) {
                   DialogAction createAction = new DialogAction((byte) 17);
                   createAction.target = libraryTreeViewModel;
                   createAction.subject = str2;
                   createAction.state = createFolderState;
                   VarHandle.storeStoreFence();
                   rememberedCreateAction = createAction;
                   composer.updateRememberedValue(rememberedCreateAction);
               }
               Function1 onCreate = (Function1) rememberedCreateAction;
               Object rememberedSecondary = composer.rememberedValue();
               if (rememberedSecondary == empty) {
                   rememberedSecondary = new SimpleLambda((byte) 14);
                   composer.updateRememberedValue(rememberedSecondary);
               }
               Function0 secondary = (Function0) rememberedSecondary;
               Object rememberedDismiss = composer.rememberedValue();
               if (rememberedDismiss == empty) {
                   HolderClearLambda dismiss = new HolderClearLambda((byte) 23);
                   dismiss.state = createFolderState;
                   VarHandle.storeStoreFence();
                   rememberedDismiss = dismiss;
                   composer.updateRememberedValue(rememberedDismiss);
               }
               // A null first argument is passed, so the bar works on no existing folder.
               ComposeUtils.SelectionBar(null, onCreate, secondary, (Function0) rememberedDismiss, composer, 3462);
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1692355013);
               composer.endReplaceGroup();
           }
           Object rememberedRename = composer.rememberedValue();
           if (rememberedRename == empty) {
               rememberedRename = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedRename);
           }
           final MutableState renameState = (MutableState) rememberedRename;
           // Only the folder id is stored. The bar shows only while that id resolves in the
           // current tree, so a folder that vanishes hides the bar even though renameState keeps
           // the id.
           final LibraryFolder renameTarget = ((LibraryTree) treeState.getValue()).findFolder((String) renameState.getValue());
           if (renameTarget == null) {
               composer.startReplaceGroup(-1692246018);
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1692246017);
               // The rename action and the folder action are each rebuilt when the view model or
               // the resolved folder instance changes.
               boolean z6 = (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changedInstance(renameTarget);
               Object rememberedRenameAction = composer.rememberedValue();
               if (z6 || rememberedRenameAction == empty) {
                   DialogAction renameAction = new DialogAction((byte) 18);
                   renameAction.target = libraryTreeViewModel;
                   renameAction.subject = renameTarget;
                   renameAction.state = renameState;
                   VarHandle.storeStoreFence();
                   rememberedRenameAction = renameAction;
                   composer.updateRememberedValue(rememberedRenameAction);
               }
               Function1 onRename = (Function1) rememberedRenameAction;
               boolean z7 = (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changedInstance(renameTarget);
               Object rememberedFolderAction = composer.rememberedValue();
               if (z7 || rememberedFolderAction == empty) {
                   FolderDialogAction folderAction = new FolderDialogAction((byte) 0);
                   folderAction.viewModel = libraryTreeViewModel;
                   folderAction.folder = renameTarget;
                   folderAction.state = renameState;
                   VarHandle.storeStoreFence();
                   rememberedFolderAction = folderAction;
                   composer.updateRememberedValue(rememberedFolderAction);
               }
               Function0 onFolderAction = (Function0) rememberedFolderAction;
               Object rememberedDismiss = composer.rememberedValue();
               if (rememberedDismiss == empty) {
                   HolderClearLambda dismiss = new HolderClearLambda((byte) 24);
                   dismiss.state = renameState;
                   VarHandle.storeStoreFence();
                   rememberedDismiss = dismiss;
                   composer.updateRememberedValue(rememberedDismiss);
               }
               ComposeUtils.SelectionBar(renameTarget, onRename, onFolderAction, (Function0) rememberedDismiss, composer, 3072);
               composer.endReplaceGroup();
           }
           Object rememberedDelete = composer.rememberedValue();
           if (rememberedDelete == empty) {
               rememberedDelete = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedDelete);
           }
           final MutableState deleteState = (MutableState) rememberedDelete;
           // As with rename, the delete dialog depends on the stored id still resolving to a
           // folder in the current tree.
           LibraryFolder deleteTarget = ((LibraryTree) treeState.getValue()).findFolder((String) deleteState.getValue());
           if (deleteTarget == null) {
               composer.startReplaceGroup(-1691679338);
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1691679337);
               Object rememberedDismiss = composer.rememberedValue();
               if (rememberedDismiss == empty) {
                   HolderClearLambda dismiss = new HolderClearLambda((byte) 28);
                   dismiss.state = deleteState;
                   VarHandle.storeStoreFence();
                   rememberedDismiss = dismiss;
                   composer.updateRememberedValue(rememberedDismiss);
               }
               Function0 onDismiss = (Function0) rememberedDismiss;
               // The confirm content gets the view model, the folder to delete and deleteState,
               // and is wrapped as a composable lambda under a fixed key.
               DialogContent dialogContent = new DialogContent((byte) 11);
               dialogContent.target = libraryTreeViewModel;
               dialogContent.subject = deleteTarget;
               dialogContent.state = deleteState;
               VarHandle.storeStoreFence();
               ComposableLambda confirmContent = ComposableLambdas.composableLambda(-787860420, dialogContent, composer);
               DialogButton dismissButton = new DialogButton((byte) 1);
               dismissButton.state = deleteState;
               VarHandle.storeStoreFence();
               // The title and icon come from static fields on AlertDialogs. Every other optional
               // argument is left at its default.
               AlertDialogs.alertDialog(onDismiss, confirmContent, null, ComposableLambdas.composableLambda(1571185018, dismissButton, composer), AlertDialogs.deleteTitle, AlertDialogs.deleteIcon, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
               composer.endReplaceGroup();
           }
           Object rememberedMove = composer.rememberedValue();
           if (rememberedMove == empty) {
               rememberedMove = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedMove);
           }
           final MutableState moveState = (MutableState) rememberedMove;
           // Unlike rename and delete, moveState holds the entry itself, so there is no tree
           // lookup. The current tree is passed along to the list item instead.
           TreeEntry moveTarget = (TreeEntry) moveState.getValue();
           if (moveTarget == null) {
               composer.startReplaceGroup(-1690872501);
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1690872500);
               LibraryTree libraryTree = (LibraryTree) treeState.getValue();
               boolean z6 = (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changedInstance(moveTarget);
               Object rememberedMoveAction = composer.rememberedValue();
               if (z6 || rememberedMoveAction == empty) {
                   DialogAction moveAction = new DialogAction((byte) 16);
                   moveAction.target = libraryTreeViewModel;
                   moveAction.subject = moveTarget;
                   moveAction.state = moveState;
                   VarHandle.storeStoreFence();
                   rememberedMoveAction = moveAction;
                   composer.updateRememberedValue(rememberedMoveAction);
               }
               Function1 onMove = (Function1) rememberedMoveAction;
               Object rememberedDismiss = composer.rememberedValue();
               if (rememberedDismiss == empty) {
                   HolderClearLambda dismiss = new HolderClearLambda((byte) 20);
                   dismiss.state = moveState;
                   VarHandle.storeStoreFence();
                   rememberedDismiss = dismiss;
                   composer.updateRememberedValue(rememberedDismiss);
               }
               ComposeUtils.ListItem(moveTarget, libraryTree, onMove, (Function0) rememberedDismiss, composer, 3072);
               composer.endReplaceGroup();
           }
           // The reorder callback captures the view model, the entry list, the folder, sortOrder,
           // actionLambda and treeState. (i2 & 896) == 256 means the caller marked actionLambda as
           // changed.
           boolean z7 = (i3 == 4 || composer.changedInstance(libraryTreeViewModel)) | composer.changed(str2) | composer.changedInstance(list2) | composer.changed(treeState) | i5 == 32 | (i2 & 896) == 256;
           Object rememberedReorder = composer.rememberedValue();
           if (z7 || rememberedReorder == empty) {
               PaletteDetailsContent reorderContent = new PaletteDetailsContent((byte) 1);
               reorderContent.receiver = libraryTreeViewModel;
               reorderContent.value = list2;
               reorderContent.text = str2;
               reorderContent.option = sortOrder;
               reorderContent.extra = actionLambda;
               reorderContent.state = treeState;
               VarHandle.storeStoreFence();
               rememberedReorder = reorderContent;
               composer.updateRememberedValue(rememberedReorder);
           }
           Function2 onReorder = (Function2) rememberedReorder;
           Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
           // The box places its children at the top start and does not propagate minimum
           // constraints.
           MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
           int hashCode = composer.getCompoundKeyHash();
           CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
           Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
           ComposeUiNode.Companion.getClass();
           composer.startReusableNode();
           // A new layout node is created on first insertion. On later passes the existing node is
           // reused and only updated.
           if (composer.getInserting()) {
               composer.createNode(ComposeUiNode.Companion.getConstructor());
           } else {
               composer.useNode();
           }
           // Measure policy, composition locals, key hash and modifier are set in this order, with
           // reconcile run before the modifier is applied.
           NodeUpdater.update(LayoutConstants.SET_POLICY, composer, boxPolicy);
           NodeUpdater.update(LayoutConstants.SET_LOCALS, composer, locals);
           Integer integer = hashCode;
           NodeUpdater.update(LayoutConstants.SET_KEY_HASH, composer, integer);
           NodeUpdater.reconcile(composer);
           NodeUpdater.update(LayoutConstants.SET_MODIFIER, composer, boxModifier);
           ContentLambda2 loaderContent = new ContentLambda2((byte) 1);
           loaderContent.content = suspendingLoader;
           VarHandle.storeStoreFence();
           // This slot lambda receives the snackbar host state that the status effect was also
           // given.
           ComposableLambda tu1 = ComposableLambdas.composableLambda(-598493037, loaderContent, composer);
           TopBarContent topBarContent = new TopBarContent((byte) 7);
           topBarContent.viewModel = libraryTreeViewModel;
           topBarContent.folder = str2;
           topBarContent.onBack = valueProvider;
           topBarContent.helpTargetsState = helpTargetsState;
           VarHandle.storeStoreFence();
           // The top bar receives the view model, the current folder, the back callback and
           // helpTargetsState.
           ComposableLambda tu2 = ComposableLambdas.composableLambda(1564809172, topBarContent, composer);
           SheetContent screenContent = new SheetContent();
           // The scaffold content gets the entry list, the callbacks and every dialog state this
           // function reads, so writing one of those states from the list changes which dialog is
           // shown.
           screenContent.items = list2;
           screenContent.label = str2;
           screenContent.onClick = actionLambda2;
           screenContent.onLongClick = actionLambda3;
           screenContent.content = onReorder;
           // holder is filesState, which is read again when deciding what the tips overlay
           // receives.
           State holder = screenContent.itemsState = filesState;
           screenContent.selectionState = treeState;
           screenContent.importer = libraryTreeViewModel;
           screenContent.helpTargetsState = helpTargetsState;
           screenContent.manifestState = manifestState;
           screenContent.folderState = folderState;
           screenContent.renameState = renameState;
           screenContent.deleteState = deleteState;
           screenContent.moveState = moveState;
           screenContent.tipsVisibleState = tipsVisibleState;
           screenContent.primaryAction = valueProvider3;
           screenContent.secondaryAction = valueProvider2;
           screenContent.createFolderState = createFolderState;
           VarHandle.storeStoreFence();
           // The scaffold gets the two slot lambdas built above and the screen content as its
           // body.
           LayoutUtils2.scaffold(null, null, null, tu1, tu2, 0, 0L, 0L, null, ComposableLambdas.composableLambda(-242481508, screenContent, composer), composer, 805334016, 487);
           // The tips overlay is composed after the scaffold inside the same box, so it is drawn
           // over it.
           if ((Boolean) tipsVisibleState.getValue()) {
               composer.startReplaceGroup(-1859846051);
               Collection loadedFiles = (List) holder.getValue();
               // With no files loaded, or an empty list, the sheet gets a copy built from
               // helpTargetsState with mask 124 instead of the live value, so helpTargetsState itself is
               // left as it is.
               ListHelpTargets filter = loadedFiles != null && !loadedFiles.isEmpty() ? (ListHelpTargets) helpTargetsState.getValue()
                       : ListHelpTargets.copy$default((ListHelpTargets) helpTargetsState.getValue(), null, null, null, null, null, null, null, 124);
               boolean f2 = composer.changed(tipsVisibleState);
               Object rememberedClose = composer.rememberedValue();
               // The close lambda is rebuilt when tipsVisibleState changes and is given that state
               // to act on.
               if (f2 || rememberedClose == empty) {
                   HolderClearLambda close = new HolderClearLambda((byte) 21);
                   close.state = tipsVisibleState;
                   VarHandle.storeStoreFence();
                   rememberedClose = close;
                   composer.updateRememberedValue(rememberedClose);
               }
               FilterSheets.tipsOverlay(filter, (Function0) rememberedClose, composer, 0);
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1859607723);
               composer.endReplaceGroup();
           }
           // This closes the box node that was opened with startReusableNode above.
           composer.endNode();
       }
       ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
       if (scopeUpdate != null) {
           // The restart object carries every argument, so the whole screen can be recomposed
           // alone.
           ScreenContent restart = new ScreenContent();
           restart.repository = libraryTreeViewModel;
           restart.sortOrder = sortOrder;
           restart.titleSlot = actionLambda;
           restart.actionSlot = actionLambda2;
           restart.onBack = valueProvider;
           restart.bodySlot = actionLambda3;
           restart.onSelect = valueProvider2;
           restart.onDismiss = valueProvider3;
           VarHandle.storeStoreFence();
           scopeUpdate.updateScope(restart);
       }
   }

   /**
    * Draws a clickable card for one library entry, with a details line built from its import date
    * and size. An optional renderer gets a side effect once two layout rectangles are known.
    */
   public static final void mapCard(LibraryEntry fileItem, Function2 bitmapRenderer, Function0 valueProvider, Function0 valueProvider2, Function0 valueProvider3, Composer composer, int i) {
       fileItem.getClass();
       valueProvider.getClass();
       valueProvider2.getClass();
       valueProvider3.getClass();
       composer.startRestartGroup(-1010667511);
       int i2 = (composer.changedInstance(fileItem) ? 4 : 2) | i;
       // The renderer's bits are computed only when the caller left its slot (mask 48) empty.
       if ((i & 48) == 0) {
           i2 |= composer.changedInstance(bitmapRenderer) ? 32 : 16;
       }
       i2 |= (composer.changedInstance(valueProvider) ? 256 : 128) | (composer.changedInstance(valueProvider2) ? 2048 : 1024) | (composer.changedInstance(valueProvider3) ? 16384 : 8192);
       if (composer.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
           final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
           TileManifest a = fileItem.manifest;
           long d = a.importedAt;
           boolean e = composer.changed(d);
           Object rememberedDate = composer.rememberedValue();
           Object empty = Composer.Companion.getEmpty();
           if (e || rememberedDate == empty) {
               // The date is formatted at medium length in the default locale. It is remembered by
               // importedAt, so only a different timestamp formats it again.
               rememberedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(d));
               composer.updateRememberedValue(rememberedDate);
           }
           final String str = (String) rememberedDate;
           String string = null;
           final Number number = fileItem.size;
           // A null size leaves the size text null, and that part is then dropped from the details
           // line.
           if (number != null) {
               long longValue = number.longValue();
               context.getClass();
               string = Formatter.formatFileSize(context, longValue);
               string.getClass();
           }
           // Non-null parts are joined with a spaced middle dot, so both values give "<date>  ·
           // <size>" and a missing size leaves only the date.
           String details = ResultUtil.joinToString(ArrayUtils.listOfNotNull(new String[]{str, string}), "  \u00b7  ", null, null, null, 62);
           Object rememberedFirst = composer.rememberedValue();
           if (rememberedFirst == empty) {
               rememberedFirst = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedFirst);
           }
           // Both rectangle states start null. The card content is given both states, which it can
           // fill.
           final MutableState firstState = (MutableState) rememberedFirst;
           Object rememberedSecond = composer.rememberedValue();
           if (rememberedSecond == empty) {
               rememberedSecond = StateFactory.mutableStateOf(null);
               composer.updateRememberedValue(rememberedSecond);
           }
           final MutableState secondState = (MutableState) rememberedSecond;
           if (bitmapRenderer != null) {
               composer.startReplaceGroup(-1074364905);
               Rect firstRange = (Rect) firstState.getValue();
               Rect secondRange = (Rect) secondState.getValue();
               // The renderer task runs only once both rectangles are set. Until then this branch
               // composes an empty group.
               if (firstRange == null || secondRange == null) {
                   composer.startReplaceGroup(-1074215175);
                   composer.endReplaceGroup();
               } else {
                   composer.startReplaceGroup(-1074271874);
                   // (i2 & 112) == 32 means the renderer was reported as changed. A new task is
                   // also built when either rectangle changes.
                   boolean f = (i2 & 112) == 32 | composer.changed(firstRange) | composer.changed(secondRange);
                   Object rememberedTask = composer.rememberedValue();
                   if (f || rememberedTask == empty) {
                       ContinuationTask task = new ContinuationTask((byte) 11);
                       task.owner = bitmapRenderer;
                       task.input = firstRange;
                       task.continuation = secondRange;
                       VarHandle.storeStoreFence();
                       rememberedTask = task;
                       composer.updateRememberedValue(rememberedTask);
                   }
                   // SideEffect runs the task after every composition that reaches this branch,
                   // not only when the task is rebuilt.
                   EffectsKt.SideEffect((Function0) rememberedTask, composer, 0);
                   composer.endReplaceGroup();
               }
               composer.endReplaceGroup();
           } else {
               composer.startReplaceGroup(-1074209223);
               composer.endReplaceGroup();
           }
           String title = StringResources.stringResource(2131361864, composer);
           Painter icon = PainterResources_androidKt.painterResource(2130968592, composer, 0);
           // The semantics lambda is rebuilt when the title changes or when valueProvider3 is
           // marked changed (bits equal to 16384).
           boolean f2 = composer.changed(title) | (57344 & i2) == 16384;
           Object rememberedSemantics = composer.rememberedValue();
           if (f2 || rememberedSemantics == empty) {
               PaletteTitleLambda titleLambda = new PaletteTitleLambda((byte) 0);
               titleLambda.title = title;
               titleLambda.onClick = valueProvider3;
               VarHandle.storeStoreFence();
               rememberedSemantics = titleLambda;
               composer.updateRememberedValue(titleLambda);
           }
           Function1 semanticsBlock = (Function1) rememberedSemantics;
           // The semantics block gets the title and valueProvider3, which is the card's click
           // action.
           Modifier modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, semanticsBlock);
           Shape shape = CornerShapes.rounded(12.0f);
           // The card body receives the manifest, the details text, both rectangle states and the
           // first two callbacks.
           PaletteDetailsContent content = new PaletteDetailsContent((byte) 0);
           content.receiver = valueProvider;
           content.state = firstState;
           content.extra = a;
           content.value = valueProvider2;
           content.text = details;
           content.option = secondState;
           VarHandle.storeStoreFence();
           // Shifting right by 9 moves valueProvider3's bits into the second parameter slot: 16384
           // >> 9 = 32 means changed, and 8192 >> 9 = 16 means unchanged.
           LayoutUtils2.clickableCard(icon, valueProvider3, modifier, false, shape, ComposableLambdas.composableLambda(938472166, content, composer), composer, 196616 | i2 >> 9 & 112, 8);
       } else {
           composer.skipToGroupEnd();
       }
       ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
       if (scopeUpdate != null) {
           // The restart object keeps the caller's original change bits along with every argument.
           FileItemRestart restart = new FileItemRestart();
           restart.item = fileItem;
           restart.renderer = bitmapRenderer;
           restart.onPrimary = valueProvider;
           restart.onSecondary = valueProvider2;
           restart.onClick = valueProvider3;
           restart.changed = i;
           VarHandle.storeStoreFence();
           scopeUpdate.updateScope(restart);
       }
   }
}
