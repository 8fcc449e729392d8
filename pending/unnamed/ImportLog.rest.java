/*
 * ImportLog is one holder class whose two untyped fields, context and state, take a different role
 * for each method, chosen by the kind byte and the caller. Each method casts both fields to the
 * types it expects, so a caller must only use an instance whose fields hold those types. The roles
 * are a float animation that a launched job drives, flow collectors, TextPaint cursor lookups and
 * span wrapping, edit batches that yield a TextPatch, a weighted list, a flush of pending layout
 * flags, descriptor caches and system services fetched once. resetState and animateBy share one
 * rule: they dispose the job kept in context before replacing state.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
// Members of the merged library copies (text cursor, autofill, clipboard, flows, node flags, serializer caches) that nothing calls: they wait here.
public final class ImportLog implements ValueSource, Canceller, FlowSource, TextCursor, Matcher2, Identity, ListSource {

    // Constructor branch of the kinds whose members wait here (every kind but 14 and 25).
    public ImportLog(byte b) {
        // The kind is stored before the switch. Every kind here takes the default branch, which
        // seeds state with an AnimationState at 0f on the default spring spec. Both time fields
        // start at Long.MIN_VALUE and the running flag starts false.
        this.kind = b;
        switch (b) {
            default:
                Float valueOf = Float.valueOf(0.0f);
                SpringSpec springSpec = Defaults.spec;
                this.state = new AnimationState(springSpec, valueOf, (Series) springSpec.factory.create(valueOf), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
        }
    }

    /**
     * The method clears pending on this node and then on each of its descendants. Before that, an
     * idle, unplaced node that has children gets the nodes in its chain that carry bit 256
     * updated.
     */
    public static void propagateFlags(ComposerEffects node) {
        // When depth is zero or negative the method returns before pending is cleared, and it does
        // not visit the children.
        if (node.depth <= 0) {
            return;
        }
        if (node.owner.state == NodeState.Idle && !node.isLaidOut() && !node.isPlaced() && !node.detached && node.hasChildren()) {
            LayoutNode layoutNode = (LayoutNode) node.chain.head;
            // The head's aggregate flags sum up bit 256 for the chain, so when that bit is clear
            // the whole walk is skipped.
            if ((layoutNode.aggregateFlags & 256) != 0) {
                for (LayoutNode layoutNode2 = layoutNode; layoutNode2 != null; layoutNode2 = layoutNode2.next) {
                    if ((layoutNode2.flags & 256) != 0) {
                        LayoutNode layoutNode3 = layoutNode2;
                        NodeList nodeList = null;
                        // This is a depth-first walk that uses nodeList as an explicit stack. A
                        // ClickNode is updated, and a ContainerNode passes on its own children
                        // that carry bit 256.
                        while (layoutNode3 != null) {
                            if (layoutNode3 instanceof ClickNode) {
                                ClickNode clickNode = (ClickNode) layoutNode3;
                                clickNode.update(NodeUtils.createMask(clickNode, 256));
                            } else if ((layoutNode3.flags & 256) != 0 && layoutNode3 instanceof ContainerNode) {
                                // i counts matching children. With A and B matching, A becomes the
                                // current node at i==1; at i==2 the stack is made, A is pushed and
                                // the current node is cleared, then B is pushed.
                                int i = 0;
                                for (LayoutNode layoutNode4 = ((ContainerNode) layoutNode3).firstChild; layoutNode4 != null; layoutNode4 = layoutNode4.next) {
                                    if ((layoutNode4.flags & 256) != 0) {
                                        i++;
                                        if (i == 1) {
                                            layoutNode3 = layoutNode4;
                                        } else {
                                            if (nodeList == null) {
                                                // The stack is made only once a second match shows
                                                // up, so chains with a single path never allocate.
                                                nodeList = new NodeList(new LayoutNode[16]);
                                            }
                                            if (layoutNode3 != null) {
                                                nodeList.add(layoutNode3);
                                                layoutNode3 = null;
                                            }
                                            nodeList.add(layoutNode4);
                                        }
                                    }
                                }
                                // With exactly one match the walk goes down into that child
                                // without touching the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next node comes off the stack, and the inner loop ends
                            // once this gives null.
                            layoutNode3 = NodeUtils.pop(nodeList);
                        }
                    }
                    // The chain walk stops at the first node whose aggregate flags lack bit 256.
                    if ((layoutNode2.aggregateFlags & 256) == 0) {
                        break;
                    }
                }
            }
        }
        // pending is cleared before the recursion, and the recursion covers only the first size
        // entries of the children list.
        node.pending = false;
        NodeList children = node.children();
        Object[] objArr = children.items;
        int i2 = children.size;
        for (int i3 = 0; i3 < i2; i3++) {
            propagateFlags((ComposerEffects) objArr[i3]);
        }
    }

    /**
     * The job is disposed first, so it can no longer write the state that this line replaces with
     * a fresh value at 0.
     */
    public final void resetState() {
        Loader loader = (PageFetcher) this.context;
        if (loader != null) {
            loader.dispose(null);
        }
        this.state = new AnimationState(Defaults.spec, Float.valueOf(0.0f), null, 60);
    }

    public final void animateBy(float f, RowScope rowScope, CoroutineScope coroutineScope) {
        // A change no larger than one dp in pixels is ignored. At density 2, toPx(1) is 2, so f =
        // 1.5 returns here.
        if (f <= rowScope.toPx(1.0f)) {
            return;
        }
        // The work runs inside the current snapshot. The finally block restores the previous
        // snapshot and read observer even if something throws.
        SnapshotHandle snapshot = LayoutUtils2.currentSnapshot();
        ActionLambda observer = null;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        }
        SnapshotHandle previous = LayoutUtils2.enter(snapshot);
        try {
            // The current value is read before the job is disposed, so the new start point
            // includes the progress made so far.
            float floatValue = ((Number) ((AnimationState) this.state).value.getValue()).floatValue();
            Loader loader = (PageFetcher) this.context;
            if (loader != null) {
                loader.dispose(null);
            }
            AnimationState animationState = (AnimationState) this.state;
            // If the animation is running, it continues from value minus f: a value of 10 with f =
            // 4 gives 6. If it is idle, it restarts at -f.
            if (animationState.running) {
                this.state = ComposeUtils2.copyWithDefaults(animationState, floatValue - f, 0.0f, 30);
            } else {
                this.state = new AnimationState(Defaults.spec, Float.valueOf(-f), null, 60);
            }
            // The new job is kept in context, so the next animateBy or resetState call can dispose
            // it.
            this.context = CoroutineUtil.launch(coroutineScope, null, new LaunchBlock(this, null, (byte) 2), 3);
        } finally {
            LayoutUtils2.restore(snapshot, previous, observer);
        }
    }

    /**
     * This returns the SpannedText that applySpan creates. It is null until applySpan has wrapped
     * some text.
     */
    @Override
    public final Object getText() {
        return (SpannedText) this.context;
    }

    /**
     * The handler is wrapped in a collector and passed to the upstream flow in context. Kind 11
     * uses a BinderCollector with a fresh MutableFlag; every other kind uses a FlowOperatorImpl.
     */
    @Override
    public final Object emitWith(Handler2 handler2, Continuation continuation) {
        Object obj;
        byte b = this.kind;
        Object obj2 = Unit.INSTANCE;
        switch (b) {
            case 11:
                MutableFlag mutableFlag = new MutableFlag();
                BinderSink binderSink = (BinderFlow) this.context;
                FlowHolder flowHolder = (FlowHolder) this.state;
                BinderCollector binderCollector = new BinderCollector((byte) 2);
                binderCollector.target = mutableFlag;
                binderCollector.source = handler2;
                binderCollector.flow = flowHolder;
                // The store-store fence orders the collector's field writes before the collector
                // is handed upstream.
                VarHandle.storeStoreFence();
                obj = binderSink.emitWith(binderCollector, continuation);
                // The method returns Unit when the upstream finishes at once. It returns the
                // suspension marker when the upstream suspends.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj2;
                }
                break;
            default:
                FlowSource flowSource = (FlowSource) this.context;
                FlowStage flowStage = (FlowStage) this.state;
                FlowOperatorImpl flowOperatorImpl = new FlowOperatorImpl((byte) 4);
                flowOperatorImpl.delegate = handler2;
                flowOperatorImpl.target = flowStage;
                VarHandle.storeStoreFence();
                obj = flowSource.emitWith(flowOperatorImpl, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj2;
                }
                break;
        }
        return obj;
    }

    @Override
    public final void trimCounts(CountMap countMap) {
        // The count table is rebuilt on every call. With nine keys that map to the same value, the
        // first seven get counts 1 to 7, and the eighth and ninth are removed from countMap.
        CountTable countTable = (CountTable) this.state;
        countTable.clear();
        MapEntries mapEntries = (MapEntries) countMap.context;
        Object[] objArr = mapEntries.keys;
        long[] jArr = mapEntries.links;
        int i = mapEntries.head;
        // Walks the linked entries; a key whose mapped value has been counted 7 times is removed.
        while (i != Integer.MAX_VALUE) {
            // The next entry's index sits in bits 31 to 61 of the link word, and Integer.MAX_VALUE
            // marks the end of the chain.
            int i2 = (int) ((jArr[i] >> 31) & 2147483647L);
            Object obj = objArr[i];
            Object map = ((KeyMapper) this.context).map(obj);
            int d = countTable.indexOf(map);
            int i3 = d >= 0 ? countTable.counts[d] : 0;
            if (i3 == 7) {
                countMap.remove(obj);
            } else {
                countTable.set(i3 + 1, map);
            }
            i = i2;
        }
    }

    @Override
    public final void cancel() {
        // compareAndSet(0, 1) sets the flag on the first call only, so the continuation is invoked
        // once.
        if (((AtomicFlag) this.state).compareAndSet(0, 1)) {
            ((ContinuationTask) this.context).invoke();
        }
    }

    /**
     * With a negative limit the upstream list is returned unchanged. Otherwise a range built from
     * num and the limit is merged into that list.
     */
    @Override
    public final List mergeList(Integer num) {
        List mergeList = ((ListSource) this.context).mergeList(null);
        ListIndex listIndex = (ListIndex) this.state;
        int i = listIndex.limit;
        if (i < 0) {
            return mergeList;
        }
        return ListSorter.merge(ScopeFactory.buildRange(listIndex, num, i, listIndex.computeRange(listIndex.bounds, i)), mergeList);
    }

    /**
     * In Paint.getTextRunCursor, option 2 is CURSOR_BEFORE over the whole text as left-to-right.
     * It returns -1 when there is no earlier cursor position.
     */
    @Override
    public final int findPrevBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.state;
        CharSequence charSequence = (CharSequence) this.context;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }

    /**
     * Option 0 is CURSOR_AFTER, so this gives the next valid cursor position after i, or -1.
     */
    @Override
    public final int findNextBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.state;
        CharSequence charSequence = (CharSequence) this.context;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }

    /**
     * Options with bit 4 set are accepted without adding a span. The method returns true on both
     * paths.
     */
    @Override
    public final boolean applySpan(CharSequence charSequence, int i, int i2, SpanOptions spanOptions) {
        if ((spanOptions.flags & 4) > 0) {
            return true;
        }
        if (((SpannedText) this.context) == null) {
            // The text is wrapped only on the first call. A Spannable is used as it is, and any
            // other text is copied into a SpannableString. Later calls add spans to that first
            // wrapper, whatever text they pass.
            this.context = new SpannedText(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        SpanHolder spanHolder = new SpanHolder();
        spanHolder.metrics = new Paint.FontMetricsInt();
        spanHolder.index = -1;
        spanHolder.scale = 1.0f;
        spanHolder.options = spanOptions;
        VarHandle.storeStoreFence();
        ((SpannedText) this.context).setSpan(spanHolder, i, i2, 33);
        return true;
    }

    /**
     * Two items count as the same when the key mapper gives equal keys for them.
     */
    @Override
    public final boolean isSameItem(Object obj, Object obj2) {
        KeyMapper keyMapper = (KeyMapper) this.context;
        return UiHelpers.objectsEqual(keyMapper.map(obj), keyMapper.map(obj2));
    }

    @Override
    public final boolean isAvailable() {
        return ((ListSource) this.context).isAvailable();
    }

    @Override
    public final int safeNextBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.state;
        CharSequence charSequence = (CharSequence) this.context;
        // A position is returned only if another step forward from it also succeeds. At the last
        // character the next boundary may be the text's end, and since nothing follows that, the
        // result is -1.
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
        if (textRunCursor != -1 && ((TextPaint) this.state).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 0) != -1) {
            return textRunCursor;
        }
        return -1;
    }

    @Override
    public final int safePrevBoundary(int i) {
        TextPaint textPaint = (TextPaint) this.state;
        CharSequence charSequence = (CharSequence) this.context;
        // This mirrors safeNextBoundary going backwards: the position found must itself have a
        // previous boundary, or the result is -1.
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
        if (textRunCursor != -1 && ((TextPaint) this.state).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 2) != -1) {
            return textRunCursor;
        }
        return -1;
    }

    /**
     * The edit commands are applied to the EditState in list order. The result is then turned into
     * a TextPatch, which is also stored in context and read by the next call.
     */
    public final TextPatch applyEdits(List list) {
        SelectionFormat selectionFormat3 = null;
        Callback callback = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // callback is declared outside the loop so that the catch block knows which
                // command failed.
                callback = (Callback) list.get(i);
                callback.onChange((EditState) this.state);
            }
        } catch (Exception e) {
            // The message records the buffer's length, composition and selection, followed by the
            // command list with the failing command passed along. The original exception becomes
            // the cause.
            StringBuilder sb = new StringBuilder("Error while applying EditCommand batch to buffer (length=");
            sb.append(((EditState) this.state).text.length());
            sb.append(", composition=");
            sb.append(((EditState) this.state).composition());
            sb.append(", selection=");
            EditState editState = (EditState) this.state;
            sb.append(SelectionFormat.describe(LayoutUtils2.packRange(editState.selStart, editState.selEnd)));
            sb.append("):\n");
            Dispatcher dispatcher = new Dispatcher((byte) 21);
            dispatcher.callback = callback;
            VarHandle.storeStoreFence();
            ListSorter.appendItems(list, sb, dispatcher, 60);
            throw new RuntimeException(sb.toString(), e);
        }
        EditState editState2 = (EditState) this.state;
        AnnotatedString annotatedString = new AnnotatedString(editState2.text.toString());
        EditState editState3 = (EditState) this.state;
        long packed = LayoutUtils2.packRange(editState3.selStart, editState3.selEnd);
        SelectionFormat selectionFormat = SelectionFormat.fromPacked(packed);
        // If the previous patch's selection is not reversed, the new range is used as built.
        // Otherwise it is repacked as max then min, so a selection of 2..5 becomes 5,2.
        if (!SelectionFormat.isReversed(((TextPatch) this.context).selection)) {
            selectionFormat3 = selectionFormat;
        }
        long longValue = selectionFormat3 != null ? selectionFormat3.start : LayoutUtils2.packRange(SelectionFormat.max(packed), SelectionFormat.min(packed));
        SelectionFormat composition = ((EditState) this.state).composition();
        TextPatch textPatch = new TextPatch(annotatedString, longValue, composition);
        // This patch's selection decides the orientation used on the next call.
        this.context = textPatch;
        return textPatch;
    }

    /**
     * context and state are parallel lists, with the object in the ArrayList and its weight in the
     * float array.
     */
    public final void addWeighted(Object obj, float f) {
        ArrayList arrayList = (ArrayList) this.context;
        arrayList.add(obj);
        // The float array grows to the list size plus 2. At length 3 with a fourth item it becomes
        // length 6.
        if (((float[]) this.state).length < arrayList.size()) {
            this.state = Arrays.copyOf((float[]) this.state, arrayList.size() + 2);
        }
        ((float[]) this.state)[arrayList.size() - 1] = f;
    }

    /**
     * The pending nodes are sorted with the depth comparator, copied into a reused array, and
     * processed from the last entry to the first.
     */
    public final void flushPending() {
        NodeList nodeList = (NodeList) this.context;
        Comparators comparator = Comparators.byDepth;
        Object[] objArr = nodeList.items;
        int i = nodeList.size;
        Arrays.sort(objArr, 0, i, comparator);
        int i2 = nodeList.size;
        ComposerEffects[] composerEffectsArr = (ComposerEffects[]) this.state;
        // The reused array has at least 16 slots and is replaced only when it is too small.
        if (composerEffectsArr == null || composerEffectsArr.length < i2) {
            composerEffectsArr = new ComposerEffects[Math.max(16, i2)];
        }
        // state stays null during the flush, so a nested call gets its own array instead of this
        // one. The array is stored back at the end.
        this.state = null;
        for (int i3 = 0; i3 < i2; i3++) {
            ((Object[]) composerEffectsArr)[i3] = nodeList.items[i3];
        }
        // The list is cleared before processing, so nodes added during the flush wait for the next
        // call.
        nodeList.clear();
        for (int i4 = i2 - 1; -1 < i4; i4--) {
            ComposerEffects composerEffects = composerEffectsArr[i4];
            // A node whose pending flag was already cleared by an earlier recursive call is
            // skipped.
            if (composerEffects.pending) {
                propagateFlags(composerEffects);
            }
            // Each slot is cleared after use, so the reused array keeps no references to nodes.
            composerEffectsArr[i4] = null;
        }
        this.state = composerEffectsArr;
    }

    /**
     * The method returns a cached descriptor per type and builds it through the factory in context
     * on a miss.
     */
    public final SerializerDescriptor resolveAdapter(TypeKey typeKey) {
        byte b = this.kind;
        Object obj = this.state;
        switch (b) {
            case 2:
                // Kind 2 keeps a soft slot per class. A cleared reference is rebuilt under the
                // slot's lock with a double check, so only one thread builds it.
                Object obj2 = ((ClassValueCache) obj).get(typeKey.type);
                SoftSlot softSlot = (SoftSlot) obj2;
                Object obj3 = softSlot.ref.get();
                if (obj3 == null) {
                    synchronized (softSlot) {
                        obj3 = softSlot.ref.get();
                        if (obj3 == null) {
                            obj3 = new DescriptorHolder((SerializerDescriptor) ((ActionLambda) this.context).create(typeKey));
                            softSlot.ref = new SoftReference(obj3);
                        }
                    }
                }
                return ((DescriptorHolder) obj3).descriptor;
            default:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) obj;
                Object obj4 = concurrentHashMap.get(typeKey.type);
                // In the map case two threads may both build. putIfAbsent keeps the first stored
                // holder, and every caller returns that one.
                if (obj4 == null) {
                    obj4 = new DescriptorHolder((SerializerDescriptor) ((ActionLambda) this.context).create(typeKey));
                    Object obj5 = concurrentHashMap.putIfAbsent(typeKey.type, obj4);
                    if (obj5 != null) {
                        obj4 = obj5;
                    }
                }
                return ((DescriptorHolder) obj4).descriptor;
        }
    }

    /**
     * The method caches build results per type and then per list of key parts, for both cache
     * forms.
     */
    public final Object resolveCached(TypeKey typeKey, ArrayList arrayList) {
        ConcurrentHashMap concurrentHashMap;
        byte b = this.kind;
        Object obj = this.state;
        switch (b) {
            case 3:
                Object obj2 = ((ClassValueCache) obj).get(typeKey.type);
                SoftSlot softSlot = (SoftSlot) obj2;
                Object obj3 = softSlot.ref.get();
                if (obj3 == null) {
                    synchronized (softSlot) {
                        obj3 = softSlot.ref.get();
                        if (obj3 == null) {
                            obj3 = new ResultCache();
                            softSlot.ref = new SoftReference(obj3);
                        }
                    }
                }
                ResultCache resultCache = (ResultCache) obj3;
                // The key is a list of fresh KeyPart wrappers with an initial capacity from
                // sizeOr, not the caller's list itself.
                ArrayList arrayList2 = new ArrayList(IterableUtilsKt.sizeOr(arrayList, 10));
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    KeyPart keyPart = (KeyPart) arrayList.get(i);
                    arrayList2.add(new KeyPart(keyPart));
                }
                concurrentHashMap = resultCache.cache;
                Object obj4 = concurrentHashMap.get(arrayList2);
                if (obj4 == null) {
                    Object obj5;
                    try {
                        obj5 = (SerializerDescriptor) ((BitmapRenderer) this.context).build(typeKey, arrayList);
                    } catch (Throwable th) {
                        // A failure is boxed and cached like a success, so a key that fails keeps
                        // returning that failure and is not rebuilt.
                        obj5 = ResultUtil.createFailure(th);
                    }
                    Result result = Result.box(obj5);
                    // If another thread stored a result first, its result is the one returned.
                    obj4 = concurrentHashMap.putIfAbsent(arrayList2, result);
                    if (obj4 == null) {
                        obj4 = result;
                    }
                }
                return ((Result) obj4).value;
            default:
                concurrentHashMap = (ConcurrentHashMap) obj;
                Object obj6 = concurrentHashMap.get(typeKey.type);
                if (obj6 == null) {
                    obj6 = new ResultCache();
                    Object obj7 = concurrentHashMap.putIfAbsent(typeKey.type, obj6);
                    if (obj7 != null) {
                        obj6 = obj7;
                    }
                }
                ResultCache resultCache2 = (ResultCache) obj6;
                ArrayList arrayList3 = new ArrayList(IterableUtilsKt.sizeOr(arrayList, 10));
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    KeyPart keyPart2 = (KeyPart) arrayList.get(i2);
                    arrayList3.add(new KeyPart(keyPart2));
                }
                concurrentHashMap = resultCache2.cache;
                Object obj9 = concurrentHashMap.get(arrayList3);
                if (obj9 == null) {
                    Object obj10;
                    try {
                        obj10 = (SerializerDescriptor) ((BitmapRenderer) this.context).build(typeKey, arrayList);
                    } catch (Throwable th) {
                        obj10 = ResultUtil.createFailure(th);
                    }
                    Result result2 = Result.box(obj10);
                    obj9 = concurrentHashMap.putIfAbsent(arrayList3, result2);
                    if (obj9 == null) {
                        obj9 = result2;
                    }
                }
                return ((Result) obj9).value;
        }
    }

    public final ClipboardManager getClipboardManager() {
        // The clipboard service is looked up once and kept in state.
        ClipboardManager clipboardManager = (ClipboardManager) this.state;
        if (clipboardManager == null) {
            Object systemService = ((Context) this.context).getSystemService("clipboard");
            clipboardManager = (ClipboardManager) systemService;
            this.state = clipboardManager;
        }
        return clipboardManager;
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyHolder) this.state).getValue();
    }

    public final MeasurePolicy getLazyValue() {
        return (MeasurePolicy) ((MutableState) this.state).getValue();
    }

    public final AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.state;
        if (autofillManager != null) {
            return autofillManager;
        }
        // The service is cached only when the lookup returns non-null. Otherwise throwState is
        // called with a message.
        AutofillManager autofillManager2 = ((Context) this.context).getSystemService(AutofillManager.class);
        if (autofillManager2 != null) {
            this.state = autofillManager2;
            return autofillManager2;
        }
        ColorTransfer.throwState("Could not locate AutofillManager from context");
        return null;
    }

    public final AutofillId createAutofillId(long j) {
        // The new id is made from the view's own autofill id and the virtual id j, through the
        // capture session held in state.
        return ((ContentCaptureSession) this.state).newAutofillId((AutofillId) ComposeSetter.infoOf((View) this.context).autofillId, j);
    }

    public final void notifyVisibility(View view, int i, boolean z) {
        // The call goes through getAutofillManager, so the manager is looked up and cached on
        // first use.
        getAutofillManager().notifyViewVisibilityChanged(view, i, z);
    }
}
