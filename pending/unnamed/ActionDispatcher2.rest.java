/*
 * Runs one of many small actions picked by the kind field, using the two captured objects first
 * and second, and returns either Unit.INSTANCE or a value the action builds. Most kinds write a
 * Compose state, launch a coroutine through CoroutineBuilders, or forward a value to a Function1.
 * A few kinds build and return an object, such as a StoreResult, a Runner, a ClassDescriptor or a
 * DragEvent. Each kind casts first and second to the types it expects, so a dispatcher must be
 * built with a kind that matches the objects it captures. Kinds with no case of their own, such as
 * 5, 8, 9, 19 and 26, fall through to the default.
 */
package unnamed;

// Kinds (and helpers) of ActionDispatcher2 that nothing constructs or calls; they wait here.

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionDispatcher2 implements Function0 {
   public final Object invoke() {
      switch (kind) {
         case 0: {
            var first = (DerivedStateImpl) this.first;
            Store second = (Store) this.second;

            // The derived state is read only once, so the snapshot and the result hold the same
            // StoreState value.
            StoreState value = (StoreState) first.getValue();
            StoreSnapshot snapshot = new StoreSnapshot(
               (Config) second.state.config.getValue(),
               value
            );

            StoreResult created = new StoreResult();
            created.source = second;
            created.value = value;
            created.snapshot = snapshot;
            // The fence orders the three field writes before any later store. A thread that gets
            // the returned reference through a racy publish then also sees source, value and
            // snapshot set.
            VarHandle.storeStoreFence();
            return created; }
         case 1: {
            var first = (Scheduler) this.first;
            Task second = (Task) this.second;
            // Builds a Runner for the captured scheduler and task at NORMAL priority and hands it
            // back to the caller.
            return new Runner(first, Priority.NORMAL, second); }
         case 2: {
            var first = (TileImporter) this.first;
            TileManifest second = (TileManifest) this.second;
            // These getClass calls throw a NullPointerException if either captured object is null,
            // before any state is read.
            first.getClass();
            second.getClass();

            ImportState value = (ImportState) first.state.getValue();
            MultiTileEntry entry;
            // Only a MultiTileEntry state starts an import. Any other state, null included, leaves
            // entry null, and the call then just returns Unit.
            if (value instanceof MultiTileEntry) {
               entry = (MultiTileEntry) value;
            } else {
               entry = null;
            }

            if (entry != null) {
               CoroutineBuilders.launch(
                  first.repository,
                  null,
                  new ImportJob(first, entry, second, null, (byte) 2),
                  3
               );
            }

            return Unit.INSTANCE; }
         case 3: {
            var first = (Function0) this.first;
            ((MutableState) this.second).setValue(Boolean.TRUE);
            // The state is set to TRUE before the callback runs, so the callback already sees the
            // new value.
            first.invoke();
            return Unit.INSTANCE; }
         case 4: {
            var first = (Function1) this.first;
            var second = (ValueBox) this.second;
            first.invoke(second.value);
            return Unit.INSTANCE; }
         case 6: {
            var first = (Choice) this.first;
            var second = (MutableState) this.second;

            second.setValue(first);
            return Unit.INSTANCE; }
         case 7: {
            // Writes the string as the file's contents. Nothing here catches a failure, so any
            // exception from writeText reaches the caller.
            ResourceUtil.writeText((File) this.first, (String) this.second);
            return Unit.INSTANCE; }
         case 10: {
            var first = (SheetHolder) this.first;
            CoroutineScope second = (CoroutineScope) this.second;

            // The expand job is launched only when the draggable state answers TRUE for
            // PartiallyExpanded. This kind returns TRUE either way.
            if ((Boolean) first.state.draggable.currentValue(SheetValue.PartiallyExpanded)) {
               CoroutineBuilders.launch(second, null, new ExpandJob(first, null, (byte) 7), 3);
            }

            return Boolean.TRUE; }
         case 11: {
            var first = (LockHolder) this.first;
            var second = (ViewerState) this.second;

            second.getClass();

            // The registry is read and the shortened list is published under first.lock. Another
            // block holding the same lock therefore cannot change the registry in between. For
            // entries [a, b, c, b] with second equal to b, the published list is [a]. If no entry
            // is equal, every entry is kept.
            synchronized (first.lock) {
               ListenerRegistry registry = first.items;

               Iterable         value = (Iterable) registry.getValue();
               ArrayList<Object> list  = new ArrayList<>();

               // Keeps the entries that come before the first one equal to the given state.
               for (Object element : value) {
                  if (!UiHelpers.objectsEqual((ViewerState) element, second)) {
                     list.add(element);
                  } else {
                     break;
                  }
               }

               registry.publish(null, list);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            var first = (ListStateImpl) this.first;
            var second = (MutableState) this.second;

            // The first entry becomes the head and the rest become items, so hasMore is true only
            // with at least two entries. For [x, y, z] the head is x, the items are [y, z] and
            // hasMore is true. A single entry gives empty items and hasMore false.
            first.setHasMore(((List) second.getValue()).size() > 1);
            TileItem head = new TileItem((ViewerState) ListSorter.first((List) second.getValue()));
            List list = ListSorter.toList(ListSorter.drop(1, (List) second.getValue()));

            ArrayList items = new ArrayList(list.size());
            int size = list.size();
            for (; index < size; index++) {
               ViewerState viewerState = (ViewerState) list.get(index);
               items.add(new TileItem(viewerState));
            }

            // Head, items and mode are all replaced before the listener is told, so onChanged sees
            // the complete new state.
            ColorSet mode = ColorSet.EMPTY;
            first.head = head;
            first.items = items;
            first.mode = mode;

            ListenerRef link = first.link;
            // The listener is called only when both the link and its listener are set.
            if (link != null) {
               Listener listener = (Listener) link.listener;
               if (listener != null) {
                  listener.onChanged(first);
               }
            }

            return Unit.INSTANCE;
         }
         case 13: {
            var first = (Gate) this.first;
            var second = (Completion) this.second;

            // Completion fires only when the counter reads exactly zero at this moment. Any other
            // count leaves it pending.
            if (((AtomicCounter) first.counter).get() == 0) {
               second.complete();
            }

            return  Unit.INSTANCE; }
         case 14: {
            var first = (String) this.first;
            var second = (SerialContext) this.second;

            Kind structureKind = Kind.OTHER;
            Element[] elements = new Element[0];
            if (!StringSlicesKt.isBlank(first)) {
               // structureKind is fixed to OTHER above, so this test always takes the builder
               // branch. Only a blank name reaches ColorTransfer.fail.
               if (structureKind != Kind.CLASS ? true : !flag) {
                  Builder builder = new Builder(first);
                  second.target.getClass();
                  // The element count comes from the builder's names, and the element list is
                  // empty.
                  ClassDescriptor descriptor = new ClassDescriptor(first, structureKind, builder.names.size(), ArrayUtils.asList(elements), builder);
                  return descriptor;
               } else {
                  ColorTransfer.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
               }
            } else {
               ColorTransfer.fail("Blank serial names are prohibited");
            }

            // null is reached only if ColorTransfer.fail returns instead of throwing.
            return null; }
         case 15: {
            var first = (Flag) this.first;
            var second = (MutableState) this.second;
            second.setValue(first);
            return Unit.INSTANCE; }
         case 16: {
            var first = (Table) this.first;
            ScopeOwner second = (ScopeOwner) this.second;
            Object[] values = first.values;
            long[] control = first.control;
            // lastIndex is the index of the last control word read. A table with fewer than two
            // control words visits nothing.
            int lastIndex = control.length - 2;
            // Visits every occupied slot, reading the control bytes eight at a time.
            if (lastIndex >= 0) {
               int group = 0;
               while (true) {
                  long word = control[group];
                  // The group is skipped when the mask test matches. That happens when every byte
                  // has its top bit set and its lowest bit clear. Such bytes are all at least 128,
                  // so none of their slots would be visited anyway.
                  if ((~word << 7 & word & 0x80_80_80_80_80_80_80_80L) != 0x80_80_80_80_80_80_80_80L) {
                     // count is 8 for every group before lastIndex and 7 for the group at
                     // lastIndex. For group 2 and lastIndex 3, ~(2 - 3) is 0 and the shift gives
                     // 0. For group 3, ~0 is -1 and the shift gives 1.
                     int count = 8 - (~(group - lastIndex) >>> 31);
                     for (int slot = 0; slot < count; slot++) {
                        // A slot whose low control byte is below 128, meaning its top bit is
                        // clear, is passed to accept. The word is then shifted right by 8, so the
                        // next slot's byte becomes the low byte.
                        if ((0xffL & word) < 128L) {
                           second.accept(values[(group << 3) + slot]);
                        }
                        word >>= 8;
                     }
                     // A count below 8 marks the final group, so the scan ends after it.
                     if (count != 8) {
                        break;
                     }
                  }
                  if (group == lastIndex) {
                     break;
                  }
                  group++;
               }
            }
            return Unit.INSTANCE; }
         case 17: {
            var first = (MutableState) this.first;
            var second = (MutableIntStateImpl) this.second;
            first.setValue(!((Boolean) first.getValue()));
            second.setValue(Integer.MIN_VALUE);
            return Unit.INSTANCE; }
         case 18: {
            var first = (Function1) this.first;
            var second = (Application) this.second;
            first.invoke(second);
            return Unit.INSTANCE; }
         case 20: {
            var first = (PairKey) this.first;
            var second = (Filter) this.second;
            // Nothing happens when the captured key equals the filter's current key. Otherwise
            // matching items are removed and the scope is invalidated.
            if (!UiHelpers.objectsEqual(first, second.key)) {
               ArrayList items = second.items;
               DrawableSupplier predicate = new DrawableSupplier((byte) 8);
               predicate.captured = (PairKey) first;
               VarHandle.storeStoreFence();

               items.getClass();
               // Lists without RandomAccess are filtered through their iterator's remove.
               // Random-access lists are compacted in place instead.
               if (!(items instanceof RandomAccess)) {
                  // A list that has MutableIterableMarker but not ReadOnlyMarker goes to
                  // throwMutable. The throw null after it is reached only if that call returns.
                  if (!(items instanceof MutableIterableMarker) || items instanceof ReadOnlyMarker) {
                     Iterator iterator = items.iterator();
                     while (iterator.hasNext()) {
                        if (((Boolean) predicate.invoke(iterator.next()))) {
                           iterator.remove();
                        }
                     }
                  } else {
                     ComponentsBuilder.throwMutable(items, "kotlin.collections.MutableIterable");
                     throw null;
                  }
               } else {
                  int lastIndex = items.size() - 1;
                  if (lastIndex >= 0) {
                     // Each item the predicate rejects is copied down to writeIndex, so kept items
                     // stay in their order. With index at 0 and items [a, b, c] where only b
                     // matches, c moves to slot 1 and index ends at 2.
                     int writeIndex = 0;
                     while (true) {
                        Object item = items.get(index);
                        if (!(Boolean) predicate.invoke(item)) {
                           if (writeIndex != index) {
                              items.set(writeIndex, item);
                           }
                           writeIndex++;
                        }
                        if (index == lastIndex) {
                           index = writeIndex;
                           break;
                        }
                        index++;
                     }
                  }

                  // The tail from index to the end is removed from the last position backwards, so
                  // no elements shift. In the same example only slot 2 is removed, leaving [a, c].
                  if (index < items.size()) {
                     int writeIndex = items.size() - 1;
                     if (index <= writeIndex) {
                        while (true) {
                           items.remove(writeIndex);
                           if (writeIndex == index) {
                              break;
                           }
                           writeIndex--;
                        }
                     }
                  }
               }

               // The owning scope is invalidated only when both the scope update and its owner
               // exist.
               ScopeUpdate update = second.scope;
               if (update != null) {
                  ScopeOwner anchor = update.owner;
                  if (anchor != null) {
                     anchor.invalidate(update, null);
                  }
               }
            }

            return Unit.INSTANCE; }
         case 21: {
            var first = (MutableState) this.first;
            var second = (ValueHolder2) this.second;

            Mode value = (Mode) first.getValue();
            Mode mode = Mode.TRANSFORM;
            // Toggles between TRANSFORM and POINTS. TRANSFORM becomes POINTS, and any other value,
            // null included, becomes TRANSFORM. The second holder is then reset to 0.
            first.setValue(value == mode ? Mode.POINTS : mode);

            second.setValue(0.0F);
            return Unit.INSTANCE; }
         case 22: {
            var first = (Context) this.first;
            var second = (TextClassification) this.second;

            // The request code is the hash of the classified text, or 0 when there is no text, so
            // different texts usually get different request codes.
            String text = second.getText();
            LayoutUtils2.startIntent(
               PendingIntent.getActivity(
                  (Context) first, text != null ? text.hashCode() : 0, second.getIntent(), 201326592
               )
            );
            return Unit.INSTANCE; }
         case 23: {
            var first = (CoroutineScope) this.first;
            var second = (Function1) this.second;

            StartMode startMode = StartMode.DEFAULT;
            // Launches a block in the captured scope that receives the captured function.
            CoroutineBuilders.launch(first, null, new LaunchBlock((Function1) second, null, (byte) 15), 1);
            return Unit.INSTANCE; }
         case 24: {
            var first = (TimeSource2) this.first;
            var second = (MutableState) this.second;
            long size = ((PackedSize) second.getValue()).packedValue;

            DragEvent drag = first.currentDrag();
            // packed keeps this initial value, and the result is built from it, unless every check
            // below passes. The checks need a drag, a non-empty selection, a mapped cursor kind, a
            // controller with a layout, and anchor text.
            long packed = 9205357640488583168L;
            if (drag != null) {
               long dragPosition = drag.packedValue;
               AnnotatedString selected = first.selectedText();
               if (selected != null && selected.text.length() != 0) {
                  CursorKind value = (CursorKind) first.mode.getValue();
                  int branch;
                  if (value == null) {
                     branch = -1;
                  } else {
                     branch = CursorKindMap.$SwitchMap$unnamed$CursorKind[value.ordinal()];
                  }

                  // Branches 1 and 2 take the upper 32 bits of the packed selection as the offset,
                  // and branch 3 takes the lower 32 bits. Any other mapped branch goes to
                  // throwNoWhenBranchMatched.
                  if (branch != -1) {
                     long rawOffset;
                     if (branch != 1 && branch != 2) {
                        if (branch != 3) {
                           ColorTransfer.throwNoWhenBranchMatched();
                           return result;
                        }

                        long selection = first.selection().packed;
                        int selectionSize = SelectionFormat.SIZE;
                        rawOffset = selection & 4294967295L;
                     } else {
                        long selection = first.selection().packed;
                        int selectionSize = SelectionFormat.SIZE;
                        rawOffset = selection >> 32;
                     }

                     int selectionOffset = (int) rawOffset;
                     SelectionController controller = first.selectionController;
                     if (controller != null) {
                        TextLayout2 layout = controller.getLayout();
                        if (layout != null) {
                           SelectionController controller1 = first.selectionController;
                           if (controller1 != null) {
                              AnnotatedString text = (AnnotatedString) controller1.anchor.text;
                              if (text != null) {
                                 // The mapped offset is clamped into 0..text length before its
                                 // line is looked up, so an offset past the end uses the last
                                 // valid position.
                                 int transformedOffset = ComposeSetter.coerceIn(first.offsetMapping.mapOffset(selectionOffset), 0, text.text.length());
                                 float left = Float.intBitsToFloat((int) (layout.getLineAt(dragPosition) >> 32));
                                 TextLayout textLayout = layout.layout;
                                 LineMetrics lines = textLayout.lines;
                                 int line = lines.lineIndex(transformedOffset);
                                 float lineLeft = textLayout.lineLeft(line);
                                 float lineRight = textLayout.lineRight(line);

                                 // The drag's x is clamped between the line's two edges. min and
                                 // max are used because lineLeft may be greater than lineRight.
                                 float clampedX = ComposeSetter.coerceInFloat(
                                    left, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight)
                                 );

                                 // The position is used unless the size is non-zero and the drag
                                 // lies more than half the packed width outside the line. For a
                                 // line from 10 to 100 with width 30, an x of 110 is 10 away and
                                 // snaps to 100. An x of 120 is 20 away, which is more than 15, so
                                 // packed keeps its initial value.
                                 if (PackedSize.isZero(size, 0L)
                                    || !(Math.abs(left - clampedX) > (int) (size >> 32) / 2)) {

                                    float top = lines.lineTop(line);
                                    float centerY = (lines.lineBottom(line) - top) / 2.0F + top;

                                    // Packs the clamped x into the high 32 bits and the line's
                                    // vertical centre into the low 32 bits, both as raw float
                                    // bits. For a line from 40 to 60 the centre is 50.
                                    packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                       | Float.floatToRawIntBits(centerY) & 4294967295L;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            result = DragEvent.fromPacked(packed);
            return result; }
         case 25: {
            var first = (SpanRange) this.first;
            var second = (Navigator) this.second;

            Link link = (Link) first.item;
            // Only UrlLink items open anything. Any other link just returns Unit.
            if (link instanceof UrlLink) {
               try {
                  String url = ((UrlLink) link).url;
                  second.getClass();

                  try {
                     // When no activity handles the URL, the error becomes an
                     // IllegalArgumentException naming it. The outer catch swallows that
                     // exception, so the call ends with no effect.
                     second.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                  } catch (ActivityNotFoundException e) {
                     throw new IllegalArgumentException(HashUtils.format("Can't open ", url, "."), e);
                  }
               } catch (IllegalArgumentException ignored) {
               }
            }

            return Unit.INSTANCE; }
         case 27: {
            Function1 first = (Function1) this.first;
            var second = (String) this.second;
            // Wraps the captured string in a new Message and passes it to the callback.
            Message newSub = new Message(second);

            ((Function1) first).invoke(newSub);
            return Unit.INSTANCE; }
         default: {
            ((Function1) this.first).invoke(((Wrapper) this.second).value);
            return Unit.INSTANCE; }
     }
    }

}
