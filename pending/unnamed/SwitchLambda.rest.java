package unnamed;

// Kinds (and helpers) of SwitchLambda that nothing constructs or calls; they wait here.

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.net.Uri;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchLambda implements Function2
{
    public final Object invoke(Object p1, Object p2)
            switch (this.kind)
            {
            case 0:
            {
                final Annotation capturedSecond = (Annotation) this.capturedSecond;
                final ItemIndex capturedThird = (ItemIndex) this.capturedThird;
                final String capturedFourth = (String) this.capturedFourth;
                final Function0 capturedFirst = (Function0) this.capturedFirst;
                final Function0 capturedFifth = (Function0) this.capturedFifth;
                final Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // p2 is only checked to be an Integer, and a fixed changed-flags value of 1 is
                // passed on instead.
                UiHelpers.ItemDetails(
                        capturedSecond,
                        capturedThird,
                        capturedFourth,
                        capturedFirst,
                        capturedFifth,
                        composer2,
                        ComposeKeyFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2:
            {
                final LongBox capturedSecond = (LongBox) this.capturedSecond;
                final IntBox capturedThird = (IntBox) this.capturedThird;
                final Function1 capturedFourth = (Function1) this.capturedFourth;
                final MutableState capturedFirst = (MutableState) this.capturedFirst;
                final MutableState capturedFifth = (MutableState) this.capturedFifth;
                final PointerInputChange pointerInputChange = (PointerInputChange) p1;
                final DragEvent dragEvent = (DragEvent) p2;
                pointerInputChange.getClass();
                // The pointer change is consumed before the offset is accumulated.
                pointerInputChange.consume();
                // Drag deltas add up in the captured LongBox, so the total offset carries over
                // between callbacks.
                capturedSecond.value = DragEvent.plus(
                        capturedSecond.value,
                        dragEvent.packedValue);
                // The IntBox selects which state holder gets the mapped offset. Any value other
                // than 0 or 1 updates neither.
                switch (capturedThird.value)
                {
                case 0:
                    capturedFirst.setValue((DragEvent) capturedFourth.invoke(
                            DragEvent.box(capturedSecond.value)));
                    break;
                case 1:
                    capturedFifth.setValue((DragEvent) capturedFourth.invoke(
                            DragEvent.box(capturedSecond.value)));
                    break;
                }
                return Unit.INSTANCE;
            }
            case 3:
            {
                final ViewerState capturedSecond = (ViewerState) this.capturedSecond;
                final ViewerScope capturedThird = (ViewerScope) this.capturedThird;
                final ViewerStyle capturedFourth = (ViewerStyle) this.capturedFourth;
                final LayoutInfo capturedFirst = (LayoutInfo) this.capturedFirst;
                final ViewerSlot capturedFifth = (ViewerSlot) this.capturedFifth;
                final Composer composer2 = (Composer) p1;
                final int n = (int) p2;
                // The second argument is (n & 3) != 2. For example, n = 2 passes false and n = 3
                // passes true. When shouldExecute is false the whole group is skipped.
                if (composer2.shouldExecute(n & 0x1, (n & 0x3) != 2))
                {
                    final boolean changed = composer2.changed(capturedSecond) | composer2.changed(capturedThird);
                    Object l = composer2.rememberedValue();
                    // The effect lambda is rebuilt on first composition or when either key
                    // changes, then stored so later passes reuse it.
                    if (changed || l == empty)
                    {
                        final StateLambda stateLambda = new StateLambda((byte) 6);
                        l = stateLambda;
                        stateLambda.capturedFirst = capturedFirst;
                        stateLambda.capturedSecond = capturedSecond;
                        stateLambda.capturedThird = capturedThird;
                        // Orders the captured-field stores before the lambda is published to the
                        // composer.
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(l);
                    }
                    EffectHelpers.disposableEffect(capturedSecond, (Function1) l, composer2);
                    // The content lambda is built fresh on every executed pass and is not
                    // remembered.
                    final ContentLambda capturedFirst2 = new ContentLambda((byte) 12);
                    capturedFirst2.capturedFirst = capturedFifth;
                    capturedFirst2.capturedSecond = capturedSecond;
                    VarHandle.storeStoreFence();
                    ContainerHelpers.container(
                            capturedSecond,
                            capturedFourth,
                            CoroutineUtil.composableLambda(
                                    -497631156,
                                    capturedFirst2,
                                    composer2),
                            composer2,
                            384);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5:
            {
                final Modifier capturedSecond = (Modifier) this.capturedSecond;
                final MutableState capturedThird = (MutableState) this.capturedThird;
                final ColorScheme2 capturedFourth = (ColorScheme2) this.capturedFourth;
                final ModelHolder capturedFifth = (ModelHolder) this.capturedFifth;
                final Function0 capturedFirst = (Function0) this.capturedFirst;
                final Composer composer2 = (Composer) p1;
                final int n2 = (int) p2;
                if (composer2.shouldExecute(n2 & 0x1, (n2 & 0x3) != 2))
                {
                    Object l3 = composer2.rememberedValue();
                    // This lambda is remembered without keys, so later passes keep the first
                    // captured state holder even if capturedThird changes.
                    if (l3 == empty)
                    {
                        final PointerLambda s61 = new PointerLambda((byte) 2);
                        l3 = s61;
                        s61.capturedFirst = capturedThird;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(l3);
                    }
                    final Modifier modifier2 = MapScreenKt.withPointerInput(
                            capturedSecond,
                            (Function1) l3);
                    final MeasurePolicy c2 = Painter2.measurePolicy(
                            TextKeys.defaultAlignment,
                            true);
                    final int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    final CompositionLocals l4 = composer2.currentCompositionLocalMap();
                    final Modifier k = ResourceUtil.materialize(composer2, modifier2);
                    // The node is reused unless the composer is inserting. Policy, locals, key
                    // hash and modifier are then set before any content.
                    composer2.startReusableNode();
                    if (composer2.inserting)
                    {
                        composer2.createNode(ComposerEffects.newNode);
                    }
                    else
                    {
                        composer2.useNode();
                    }
                    ComposeSetter.set(
                            TextKeys.setMeasurePolicy,
                            composer2,
                            c2);
                    ComposeSetter.set(
                            TextKeys.setLocals,
                            composer2,
                            l4);
                    final Integer hashCodeValue = hashCode;
                    ComposeSetter.set(
                            TextKeys.setCompositeKeyHash,
                            composer2,
                            hashCodeValue);
                    ComposeSetter.prepare(composer2);
                    ComposeSetter.set(
                            TextKeys.setModifier,
                            composer2,
                            k);
                    // Children are emitted inside the node, and end(true) closes it.
                    capturedFourth.invoke(composer2, 0);
                    capturedFifth.render(capturedFirst, composer2, 6);
                    composer2.end(true);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6:
            {
                final Function0 capturedFirst = (Function0) this.capturedFirst;
                final IntBox capturedSecond = (IntBox) this.capturedSecond;
                final LongBox capturedThird = (LongBox) this.capturedThird;
                final Function1 capturedFourth = (Function1) this.capturedFourth;
                final Function2 capturedFifth = (Function2) this.capturedFifth;
                final PointerInputChange pointerInputChange2 = (PointerInputChange) p1;
                final DragEvent dragEvent2 = (DragEvent) p2;
                pointerInputChange2.getClass();
                pointerInputChange2.consume();
                final List list = (List) capturedFirst.invoke();
                final int e = capturedSecond.value;
                // The list holds x/y pairs, so a point index must stay below half its size.
                if (e >= 0 && e < list.size() / 2)
                {
                    capturedThird.value = DragEvent.plus(
                            capturedThird.value,
                            dragEvent2.packedValue);
                    final Float[] array = new Float[2];
                    final long g = capturedThird.value;
                    // The accumulated long holds x float bits in the high 32 bits and y in the low
                    // 32.
                    array[0] = Float.intBitsToFloat((int) (g >> 32));
                    array[1] = Float.intBitsToFloat((int) (g & 0xFFFFFFFFL));
                    final List t = CoroutineUtil.listOf(array);
                    final List h = (List) capturedFourth.invoke(t);
                    // The mapped point is written into a copy at indices 2i and 2i+1. For example,
                    // point 3 updates entries 6 and 7.
                    final ArrayList<Object> c3 = new ArrayList<Object>(list);
                    c3.set(capturedSecond.value << 1,
                            h.get(0));
                    c3.set((capturedSecond.value << 1) + 1,
                            h.get(1));
                    // The copy goes to the callback with false, and the source list is never
                    // modified.
                    capturedFifth.invoke(
                            c3,
                            Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                final TransitionState capturedSecond = (TransitionState) this.capturedSecond;
                final TransitionSpec capturedThird = (TransitionSpec) this.capturedThird;
                final Object capturedFourth2 = this.capturedFourth;
                final Object capturedFirst2 = this.capturedFirst;
                final TransitionContent transitionContent = (TransitionContent) this.capturedFifth;
                final Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                AnnotationUtil.applyTransition(capturedSecond, capturedThird, capturedFourth2, capturedFirst2, transitionContent, composer3, ComposeKeyFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

}
