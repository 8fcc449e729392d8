/*
 * Renders one lazy-grid cell for the entry at the given index of items, reading drag and drop
 * state from a BreadcrumbState. Inside a replaceable group it registers a disposable effect keyed
 * on the entry key. It then builds an animated, position-reporting and possibly dimmed modifier,
 * opens a box node with it and emits ContentItem inside. Whether the entry is the current drop
 * folder, and whether it receives the renderer, are decided here; the stored callbacks are passed
 * straight through.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

public final class ItemListContent implements Function4 {
    public List items;
    public BreadcrumbState state;
    public Function2 renderer;
    public Function1 onClick;
    public Function1 onLongClick;
    public Function1 onDragStart;
    public Function1 onDrop;
    public Function1 onDragEnd;
    public Function1 onHover;
    public String currentPath;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope itemScope = (LazyGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        BreadcrumbState state = this.state;

        // Bits the caller left unset are filled in. Whether the scope changed sets 4 or 2 (mask
        // 6), and whether the index changed sets 32 or 16 (mask 48).
        int flags = intValue2;
        if ((intValue2 & 6) == 0) {
            flags |= composer.changed((Object) itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            flags |= composer.changed(intValue) ? 32 : 16;
        }
        // Mask 147 covers bits 1, 2, 16 and 128. The value 146 means both parameters are unchanged
        // with bit 128 set, the one case where the body may be skipped.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            // The index must lie within items, or get throws.
            TreeEntry contentEntry = (TreeEntry) this.items.get(intValue);
            composer.startReplaceableGroup(-2062261763);
            String key = contentEntry.getKey();

            // The effect lambda is remembered and rebuilt only when state or the entry changes, or
            // when the slot is still empty on first composition. The fence publishes its fields
            // before it is stored.
            boolean z = composer.changed((Object) state) | composer.changed((Object) contentEntry);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (z || rememberedValue == empty) {
                ItemAnimationLambda itemAnimationLambda = new ItemAnimationLambda((byte) 0);
                itemAnimationLambda.state = state;
                itemAnimationLambda.item = contentEntry;
                rememberedValue = itemAnimationLambda;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue((Object) rememberedValue);
            }
            Function1 actionLambda = (Function1) rememberedValue;
            // The effect restarts whenever the entry key or the remembered lambda instance
            // changes.
            EffectsKt.DisposableEffect(key, actionLambda, composer, 0);
            // The alpha, offset and scale springs all use damping ratio 1.0 and stiffness 400.
            FiniteAnimationSpec alphaSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
            Map emptyMap = MapsKt.emptyMap();
            FiniteAnimationSpec offsetSpec = AnimationSpecKt.spring(1.0f, 400.0f, IntOffsetBox.of(4294967297L));
            FiniteAnimationSpec scaleSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
            itemScope.getClass();
            Modifier animationSpecs = itemScope.animateItem(Modifier.Companion, alphaSpec, offsetSpec, scaleSpec);
            VarHandle.storeStoreFence();

            // A second remembered slot holds the position callback and is read after the first on
            // every pass. Remembered values are matched by call order, so these two reads must not
            // be reordered or made conditional.
            boolean z4 = composer.changed((Object) state) | composer.changed((Object) contentEntry);
            Object rememberedValue2 = composer.rememberedValue();
            if (z4 || rememberedValue2 == empty) {
                ItemAnimationLambda itemAnimationLambda2 = new ItemAnimationLambda((byte) 1);
                itemAnimationLambda2.state = state;
                itemAnimationLambda2.item = contentEntry;
                rememberedValue2 = itemAnimationLambda2;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue((Object) rememberedValue2);
            }
            Function1 actionLambda2 = (Function1) rememberedValue2;
            Modifier animatedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(animationSpecs, actionLambda2);
            TreeEntry selectedEntry = (TreeEntry) state.draggedEntry.getValue();
            // Dim the item that is currently selected
            float alpha = UiHelpers.objectsEqual(selectedEntry != null ? selectedEntry.getKey() : null, contentEntry.getKey()) ? 0.35f : 1.0f;
            Modifier alphaModifier = AlphaKt.alpha(animatedModifier, alpha);
            MeasurePolicy rememberBox = BoxOps.boxPolicy(TextKeys.TOP_START, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ResourceUtil.materialize(composer, alphaModifier);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            // The node is created on first insertion and reused afterwards, with the four setters
            // below refreshing it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeSetter.set(TextKeys.SET_MEASURE_POLICY, composer, rememberBox);
            ComposeSetter.set(TextKeys.SET_LOCAL_MAP, composer, locals);
            ComposeSetter.set(TextKeys.SET_KEY_HASH, composer, hash);
            ComposeSetter.set(TextKeys.SET_MODIFIER, composer, modifier);
            LibraryEntry fileItem = null;

            DropTarget selectionState = (DropTarget) state.dropTarget.getValue();

            ItemTarget selectedState = selectionState instanceof ItemTarget ? (ItemTarget) selectionState : null;
            String str = selectedState != null ? selectedState.key : null;
            FolderEntry folderEntry = contentEntry instanceof FolderEntry ? (FolderEntry) contentEntry : null;
            // True only when the drop target is an ItemTarget whose key equals this entry's folder
            // id; entries that are not folders compare against null.
            boolean objectsEqual = UiHelpers.objectsEqual(str, folderEntry != null ? folderEntry.folder.id : null);
            Function2 thumbnail = null;
            String currentPath = this.currentPath;

            // The renderer is only passed to the entry whose path is the current one
            if (this.renderer != null) {
                FileEntry fileEntry = contentEntry instanceof FileEntry ? (FileEntry) contentEntry : null;
                // The path is the tile id from a file entry's item manifest, or null for other
                // entries or a missing item. If currentPath is also null, such entries receive the
                // renderer as well.
                String path = (fileEntry == null || (fileItem = fileEntry.item) == null) ? null : fileItem.manifest.tileId;
                if (UiHelpers.objectsEqual(path, currentPath)) {
                    thumbnail = this.renderer;
                }
            }
            Function2 bitmapRenderer = thumbnail;
            // ContentItem is emitted before endNode, so its content becomes a child of this box.
            ComposeUtils.ContentItem(contentEntry, objectsEqual, bitmapRenderer, this.onClick, this.onLongClick, this.onDragStart, this.onDrop, this.onDragEnd, this.onHover, composer, 0);

            composer.endNode();
            // Closes the replaceable group opened at the start of this branch, after the node has
            // been closed.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
