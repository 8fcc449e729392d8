/*
 * Dispatches on an integer kind to one of many small tasks, and every branch takes its inputs from
 * the two captured fields primary and secondary. Many branches work by side effect: they store a
 * value into a ResultBox or MutableState, update fields, or forward to another object's method,
 * and then return Unit, so a caller must read the box or state afterwards. Other branches return
 * their result directly: a key-handling result, a coordinate list, an annotated string, a
 * rectangle, a lookup result, a packed list or an enum descriptor. The runtime types of primary
 * and secondary must match the casts of the chosen branch.
 */
package unnamed;

// Kinds (and helpers) of TaskDispatcher that nothing constructs or calls; they wait here.

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TaskDispatcher implements Function0 {
    public final Object invoke() {
        // Each kind listed below has its own branch; any other value, such as 0 or 6 to 9, falls
        // to the default branch, which walks a modifier chain.
        switch (this.kind) {
            case 18:
                CachedDrawNode drawNode = (CachedDrawNode) this.primary;
                DrawEvent drawEvent = (DrawEvent) this.secondary;
                // Kind 18 only forwards the event to the node's stored callback.
                drawNode.drawCallback.accept(drawEvent);
                return unit;
            case 24:
                ResultBox namesBox = (ResultBox) this.primary;
                SessionHolder sessionHolder = (SessionHolder) this.secondary;
                ExecutionContexts defaultContext = ExecutionContexts.DEFAULT;
                // Kind 24 stores whatever RuntimeHelpers.collect returns for the session holder
                // under the default context; the caller gets Unit and reads the value from the
                // box. Kind 26 does the same for a flow.
                Object names = RuntimeHelpers.collect(sessionHolder, defaultContext);
                namesBox.value = names;
                return unit;
            case 26:
                ResultBox flowBox = (ResultBox) this.primary;
                Flow items = (Flow) this.secondary;
                flowBox.value = RuntimeHelpers.collect(items, ExecutionContexts.DEFAULT);
                return unit;
            case 1:
                // Kind 1 returns the result of TileView.handleKey as its own result, with no box
                // in between.
                return TileView.handleKey((TileView) this.primary, (KeyEvent) this.secondary);
            case 2:
                DragState dragState = (DragState) this.primary;
                GestureHost manager = (GestureHost) this.secondary;
                AnimatedFloat xAnim = dragState.xAnim;
                AnimatedFloat yAnim = dragState.yAnim;
                Float xStart = dragState.xStart;
                Float yStart = dragState.yStart;
                float dy = 0.0f;
                // Each axis delta is the animation's current value minus the value saved on the
                // previous run, or 0 when the animation or its start is missing; e.g. a current x
                // of 12.5 with xStart 10 gives dx 2.5.
                float dx = (xAnim == null || xStart == null) ? 0.0f : ((Number) xAnim.provider.invoke()).floatValue() - xStart.floatValue();
                if (yAnim != null && yStart != null) {
                    dy = ((Number) yAnim.provider.invoke()).floatValue() - yStart.floatValue();
                }
                // Bounds, invalidation and animation registration happen only when at least one
                // axis moved; a zero delta on both axes skips straight to saving the new start
                // values.
                if (dx != 0.0f || dy != 0.0f) {
                    int id = dragState.pointerId;
                    int index = manager.indexOf(id);
                    int leftKey = manager.leftKey;
                    SlotNode leftNode = (SlotNode) manager.tree().get(leftKey);
                    if (leftNode != null) {
                        // An IllegalStateException while computing or setting the left bounds is
                        // ignored, so the right side and the invalidation still run; the right
                        // side below does the same.
                        try {
                            NodeInfoHolder infoHolder = manager.leftInfo;
                            if (infoHolder != null) {
                                Rect bounds = manager.boundsOf(leftNode);
                                infoHolder.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {}
                    }
                    int rightKey = manager.rightKey;
                    SlotNode rightNode = (SlotNode) manager.tree().get(rightKey);
                    if (rightNode != null) {
                        try {
                            NodeInfoHolder rightInfo = manager.rightInfo;
                            if (rightInfo != null) {
                                Rect rightBounds = manager.boundsOf(rightNode);
                                rightInfo.info.setBoundsInScreen(rightBounds);
                            }
                        } catch (IllegalStateException ignored) {}
                    }
                    // The view is invalidated after both sides' bounds are handled, whether or not
                    // either node was found.
                    manager.view.invalidate();
                    SlotNode targetNode = (SlotNode) manager.tree().get(index);
                    if (targetNode != null) {
                        NodeState nodeState = targetNode.node;
                        if (nodeState != null) {
                            ComposerEffects effects = nodeState.effects;
                            if (effects != null) {
                                // The axis animations are recorded under the dragged pointer's
                                // index only when that node has a state with effects, and those
                                // effects are applied right after.
                                if (xAnim != null) {
                                    AxisRangeMap xRanges = manager.xAnimations;
                                    xRanges.put(index, xAnim);
                                }
                                if (yAnim != null) {
                                    AxisRangeMap yRanges = manager.yAnimations;
                                    yRanges.put(index, yAnim);
                                }
                                manager.applyEffects(effects);
                            }
                        }
                    }
                }
                // Start values are refreshed on every run, moved or not, so the next delta is
                // measured from this reading rather than from the drag's first point.
                if (xAnim != null) {
                    dragState.xStart = (Float) xAnim.provider.invoke();
                }
                if (yAnim != null) {
                    dragState.yStart = (Float) yAnim.provider.invoke();
                }
                return unit;

            // Kind 3 runs the captured function and stores its result in the box.
            case 3:
                ((ResultBox) this.primary).value = ((Function0) this.secondary).invoke();
                return unit;
            // Kind 4 hands the secondary object to the receiver.
            case 4:
                ((Receiver) this.primary).accept(this.secondary);
                return unit;
            case 5:
                File file = (File) this.primary;
                GridCellsEvent event = (GridCellsEvent) this.secondary;
                // Kind 5 saves the event payload's items into the given file.
                ComposeUtils2.saveAnnotations(file, event.payload.items);
                return unit;

            case 10:
                SpecPair specPair = (SpecPair) this.primary;
                MutableState stateHolder2 = (MutableState) this.secondary;
                TransformMode currentMode = (TransformMode) stateHolder2.getValue();
                // Kind 10 flips TRANSFORM to POINTS and any other mode, POINTS included, to
                // TRANSFORM; it then resets the first spec value to 0 and the second to false.
                TransformMode nextMode = (currentMode == TransformMode.TRANSFORM) ? TransformMode.POINTS : TransformMode.TRANSFORM;
                stateHolder2.setValue(nextMode);
                specPair.first.setValue(0.0f);
                specPair.second.setValue(Boolean.FALSE);
                return unit;
            case 11:
                // Kind 11 reads the two offsets the states hold now and flattens them into one
                // list of four floats, x then y for each; e.g. offsets (1, 2) and (3, 4) give [1,
                // 2, 3, 4].
                PackedOffset[] offsets = new PackedOffset[]{(PackedOffset) ((MutableState) this.primary).getValue(), (PackedOffset) ((MutableState) this.secondary).getValue()};
                List offsetList = ArrayHelpers.toList(offsets);
                ArrayList points = new ArrayList();
                int size = offsetList.size();
                while (i < size) {
                    Float[] coords = new Float[2];
                    PackedOffset point = (PackedOffset) offsetList.get(i);
                    i++;
                    long packed = point.packedValue;
                    // high 32 bits hold x, low 32 bits hold y
                    coords[0] = Float.intBitsToFloat((int) (packed >> 32));
                    coords[1] = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                    ListMergeKt.addAll(points, RuntimeHelpers.asList(coords));
                }
                return points;

            // Kind 12 replaces the holder's provider with the captured function.
            case 12:
                ((ValueHolder) this.primary).provider = (Function0) this.secondary;
                return unit;
            case 13:
                MeasureState measureState = (MeasureState) this.primary;
                MeasureInput input = (MeasureInput) this.secondary;
                // Kind 13 measures the input using its own density and layout direction and caches
                // the result on the measure state.
                measureState.measured = measureState.measurer.measure(input.scope.getDensity(), input.getLayoutDirection(), input);
                return unit;
            case 14:
                TextPatch patch = (TextPatch) this.primary;
                MutableState stateHolder3 = (MutableState) this.secondary;
                // Kind 14 writes the patch only when its offset or text differs from the current
                // value, so an equal patch causes no state write.
                if (!Comparisons.isEqual(patch.offset, ((TextPatch) stateHolder3.getValue()).offset) || !UiHelpers.objectsEqual(patch.text, ((TextPatch) stateHolder3.getValue()).text)) {
                    stateHolder3.setValue(patch);
                }
                return unit;
            case 15:
                TextState textState = (TextState) this.primary;
                AnnotatedString fallback = (AnnotatedString) this.secondary;
                // Kind 15 returns the fallback string when there is no text state; otherwise it
                // returns the state's current string, after any transforms, whenever that string
                // is not null.
                if (textState != null) {
                    PatchList transforms = textState.transforms;
                    if (!transforms.isEmpty()) {
                        TextBuilder textBuilder = new TextBuilder();
                        AnnotatedString initial = textState.current;
                        textBuilder.text = initial;
                        textBuilder.result = initial;
                        // The fence orders the builder's field writes before the transforms see
                        // the builder.
                        VarHandle.storeStoreFence();
                        int transformCount = transforms.size();
                        int transformIndex = 0;
                        // Transforms run in list order, each on the result the previous ones left
                        // in the builder; the final result replaces the state's current text, so
                        // later calls start from it.
                        while (transformIndex < transformCount) {
                            ((Function1) transforms.get(transformIndex)).invoke(textBuilder);
                            transformIndex++;
                        }
                        initial = textBuilder.result;
                        textState.current = initial;
                        if (initial != null) {
                            fallback = initial;
                        }
                    } else {
                        if (textState.current != null) {
                            fallback = textState.current;
                        }
                    }
                }
                return fallback;
            case 16:
                CoroutineScope lifecycleScope = (CoroutineScope) this.primary;
                DataSource loaderUrl = (DataSource) this.secondary;
                // Kind 16 launches a FetchJob for the data source in the given scope and returns
                // true at once, without waiting for the job.
                RuntimeHelpers.launch(lifecycleScope, null, new FetchJob(loaderUrl, null, (byte) 0), 3);
                return Boolean.TRUE;
            case 17:
                Function0 provider = (Function0) this.primary;
                NodeOwner owner = (NodeOwner) this.secondary;
                // Kind 17 prefers the rectangle the provider returns. With no provider or a null
                // rectangle it builds one from the owner's children, but only when the owner's
                // node state is ready, and otherwise returns null.
                androidx.compose.ui.geometry.Rect cachedBounds = provider != null ? (androidx.compose.ui.geometry.Rect) provider.invoke() : null;
                if (cachedBounds != null) {
                    return cachedBounds;
                }
                NodeState ownerState = owner.getNodeState();
                NodeOwner candidate = ownerState.ready ? owner : null;
                if (candidate != null) {
                    MutablePixelMap childNodes = candidate.children;
                    List nodeList = DeferredFactory.toList(childNodes);
                    return LayoutUtils2.create(0L, nodeList);
                }
                return null;

            case 19:
                LookupRequest request = (LookupRequest) this.primary;
                Object key = this.secondary;
                Composer composer = request.composer;
                SlotTable table = composer.table;
                // Kind 19 finds the scopes tied to a key in the composer's slot table and pairs
                // them with the composer's hasChanges flag.
                SlotReader reader = table.openReader();
                SlotRef foundSlot = null;
                // The reader is closed in finally, so a scan that throws still releases it.
                try {
                    // Find the first group whose node or one of its slots holds the key
                    int idx = 0;
                    search:
                    while (idx < table.size) {
                        if (reader.isNode(idx)) {
                            Object groupKey = reader.getObject(idx);
                            // Keys match by identity, either directly or through a KeyRef
                            // wrapper's key; equals is never used.
                            boolean matches = groupKey == key;
                            if (!matches) {
                                KeyRef groupRef = groupKey instanceof KeyRef ? (KeyRef) groupKey : null;
                                Object groupRefKey = groupRef != null ? groupRef.key : null;
                                matches = groupRefKey == key;
                            }
                            if (matches) {
                                // A node match records no slot index; a slot match below records
                                // the slot's position within the group.
                                foundSlot = new SlotRef(idx, null);
                                break;
                            }
                        }
                        int[] groupData = reader.groups;
                        int base = GroupUtil.anchorOf(groupData, idx);
                        int nextIdx = idx + 1;
                        // The group's slot range ends where the next group's record begins (five
                        // ints per group, the start being the fifth), or at slotsEnd for the last
                        // group; e.g. base 10 and a next start of 13 give 3 slots.
                        int slotCount = (nextIdx < reader.groupCount ? groupData[nextIdx * 5 + 4] : reader.slotsEnd) - base;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object slotValue = reader.getSlot(idx, slot);
                            if (slotValue != key) {
                                KeyRef slotRef = slotValue instanceof KeyRef ? (KeyRef) slotValue : null;
                                Object slotRefKey = slotRef != null ? slotRef.key : null;
                                if (slotRefKey != key) {
                                    slot++;
                                    continue;
                                }
                            }
                            Integer abs = slot;
                            foundSlot = new SlotRef(idx, abs);
                            break search;
                        }
                        idx = nextIdx;
                    }
                } finally {
                    reader.close();
                }
                List scopes;
                if (foundSlot != null) {
                    int rootIndex = foundSlot.index;
                    Integer slotIndex = foundSlot.subIndex;
                    SlotReader reader2 = table.openReader();
                    ArrayList foundScopes;
                    try {
                        foundScopes = ScopeFactory.findScopes(reader2, rootIndex, slotIndex);
                    } finally {
                        reader2.close();
                    }
                    // Scopes found from the matched position are sorted by the composer's sort
                    // key; when nothing matched, the list is ColorSet.EMPTY.
                    scopes = ListSorter.sort(foundScopes, composer.getSortKey());
                } else {
                    scopes = ColorSet.EMPTY;
                }
                return new LookupResult(scopes, composer.hasChanges);
            case 20:
                ViewAction action = (ViewAction) this.primary;
                Function0 scopeProvider = (Function0) this.secondary;
                // Kind 20 gets the layout scope from the provider only now, resolves the action
                // against it and returns the packed list.
                LayoutScope scope = (LayoutScope) scopeProvider.invoke();
                MutablePixelMap map = action.resolve(scope);
                List resolvedList = ScopeFactory.toList(map);
                return ResultPacker.pack(resolvedList);

            // Kind 21 adds the listener to the holder's listeners.
            case 21:
               ListenerHolder holder = (ListenerHolder) this.primary;
               Listener listener = (Listener) this.secondary;
               holder.listeners.add(listener);
               return unit;

            case 22:
                ViewerController controller = (ViewerController) this.primary;
                ViewerState state = (ViewerState) this.secondary;
                // Kind 22 applies the state through the controller, passing false.
                controller.apply(state, false);
                return unit;

            case 23:
                String descriptorName = (String) this.primary;
                EnumHolder enumHolder = (EnumHolder) this.secondary;
                Enum[] enumValues = enumHolder.values;
                int valueCount = enumValues.length;
                // Kind 23 builds an enum descriptor named after the string and sized to the number
                // of constants, with one element per constant added by its name() in array order;
                // an empty values array gives a descriptor with no elements.
                EnumDescriptor enumDescriptor = new EnumDescriptor(descriptorName, null, valueCount);
                enumDescriptor.kind = PrimitiveKinds.ENUM;
                DescriptorBuilder builder = new DescriptorBuilder((byte) 1);
                builder.count = valueCount;
                builder.name = descriptorName;
                builder.owner = enumDescriptor;
                // The fences order the builder and wrapper writes before the descriptor is used
                // further.
                VarHandle.storeStoreFence();
                enumDescriptor.elements = new ElementsWrapper(builder);
                VarHandle.storeStoreFence();
                int valueIndex = 0;
                while (valueIndex < enumValues.length) {
                    Enum enumEntry = enumValues[valueIndex];
                    enumDescriptor.addElement(enumEntry.name());
                    valueIndex++;
                }
                return enumDescriptor;

            case 25:
                ResultBox producerBox = (ResultBox) this.primary;
                Producer producer = (Producer) this.secondary;
                // Kind 25 stores the producer's output in the box.
                producerBox.value = producer.produce();
                return unit;
            case 27:
                NodeBinder binder = (NodeBinder) this.primary;
                LayoutNode node = (LayoutNode) this.secondary;
                // Kind 27 binds the layout node through the binder.
                binder.bind(node);
                return unit;
            default:
                ComposerEffects composerEffects = (ComposerEffects) this.primary;
                ResultBox scopeRef = (ResultBox) this.secondary;
                ViewModelState viewState = composerEffects.modifierChain;
                // The default branch walks the chain only when the owner's aggregate mask has bit
                // 8 set, and it starts a traversal at each chain node whose own kindMask has that
                // bit.
                if ((((LayoutNode) viewState.owner).aggregateMask & 8) != 0) {
                    for (LayoutNode tailNode = (TailNode) viewState.head; tailNode != null; tailNode = tailNode.nextNode) {
                        if ((tailNode.kindMask & 8) != 0) {
                            LayoutNode current = tailNode;
                            NodeVector vector = null;
                            // In this loop, current is the node in hand and vector holds the nodes
                            // still to visit; the loop runs until current is null.
                            while (current != null) {
                                if (current instanceof FlagNode) {
                                    FlagNode flagNode = (FlagNode) current;
                                    // A first node stores a fresh enabled FlagState in the shared
                                    // box. A second node marks the state the box holds at that
                                    // moment as active, so flags apply to the state the latest
                                    // first node created.
                                    if (flagNode.isFirst()) {
                                        FlagState flagState = new FlagState();
                                        scopeRef.value = flagState;
                                        flagState.enabled = true;
                                    }
                                    if (flagNode.isSecond()) {
                                        ((FlagState) scopeRef.value).active = true;
                                    }
                                    flagNode.applyFlags((FlagScope) scopeRef.value);
                                } else if ((current.kindMask & 8) != 0 && current instanceof DelegatingNode) {
                                    LayoutNode child = ((DelegatingNode) current).child;
                                    int count = 0;
                                    while (child != null) {
                                        if ((child.kindMask & 8) != 0) {
                                            count++;
                                            if (count == 1) {
                                                current = child;
                                            } else {
                                                if (vector == null) {
                                                    // The stack is created, with room for 16, only when
                                                    // a delegating node has two or more matching
                                                    // children.
                                                    LayoutNode[] nodes = new LayoutNode[16];
                                                    vector = new NodeVector(nodes);
                                                }
                                                if (current != null) {
                                                    vector.add(current);
                                                    current = null;
                                                }
                                                vector.add(child);
                                            }
                                        }
                                        child = child.nextSibling;
                                    }
                                    // With exactly one matching child the walk moves straight to
                                    // it; with none or several, the next node comes from the
                                    // stack. E.g. with matching children a and b, a first becomes
                                    // current, then b causes a and b to be pushed and current to
                                    // be cleared, and both are popped later.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = NodeUtil.pop(vector);
                            }
                        }
                    }
                }
                return unit;
        }
    }

}
