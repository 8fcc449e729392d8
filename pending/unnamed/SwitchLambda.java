package unnamed;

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

/**
 * One class serves several two-argument callbacks. kind picks the branch, and each branch reads
 * the captured fields with its own types.
 */
public final class SwitchLambda implements Function2
{
    public final byte kind;
    /**
     * The captured fields are filled after construction. A field holding the wrong type for kind
     * fails with ClassCastException inside invoke.
     */
    public Object capturedFirst;
    public Object capturedSecond;
    public Object capturedThird;
    public Object capturedFourth;
    public Object capturedFifth;

    public SwitchLambda(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        try
        {
            // The composer returns this sentinel when nothing has been remembered for the slot
            // yet.
            final PdfShareExporter empty = ComposerSentinels.EMPTY;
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
            case 1:
            {
                final LibraryTreeViewModel capturedSecond = (LibraryTreeViewModel) this.capturedSecond;
                final ViewerPreferences capturedThird = (ViewerPreferences) this.capturedThird;
                final Uri capturedFourth = (Uri) this.capturedFourth;
                final Function0 capturedFirst = (Function0) this.capturedFirst;
                final Function1 capturedFifth = (Function1) this.capturedFifth;
                final Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Same pattern with a fixed flag value of 73. The argument order follows the reads
                // above, not the field names.
                MapScreenKt.MapSettingsScreen(
                        capturedSecond,
                        capturedThird,
                        capturedFourth,
                        capturedFirst,
                        capturedFifth,
                        composer2,
                        ComposeKeyFactory.updateChangedFlags(73));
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
            case 4:
            {
                final MapImporter capturedSecond = (MapImporter) this.capturedSecond;
                final ConflictMode capturedThird = (ConflictMode) this.capturedThird;
                final IntBox capturedFourth = (IntBox) this.capturedFourth;
                final IntBox capturedFirst = (IntBox) this.capturedFirst;
                final IntBox capturedFifth = (IntBox) this.capturedFifth;
                final String s = (String) p1;
                final InputStream inputStream = (InputStream) p2;
                s.getClass();
                inputStream.getClass();
                final FileStorage a = FileStorage.INSTANCE;
                final ImportService a2 = capturedSecond.service;
                // Whether the target map already exists decides the conflict handling below. A new
                // map always goes to the full copy.
                final boolean exists = FileStorage.mapFile(a2, s).exists();
                String replaced = null;
                if (exists)
                {
                    // SKIP counts the entry in capturedFourth and leaves the existing map
                    // untouched.
                    if (capturedThird == ConflictMode.SKIP)
                    {
                        ++capturedFourth.value;
                        return Unit.INSTANCE;
                    }
                    // MERGE never copies the archive. Other modes fall through to the copy below.
                    if (capturedThird == ConflictMode.MERGE)
                    {
                        // Only the annotations of the archive are merged into the existing map.
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // b records whether manifest.json has been read, and it must come before
                        // annotations.json.
                        int b = 0;
                        ArrayList parseAnnotations;
                        while (true)
                        {
                            final ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null)
                            {
                                // An archive without a manifest fails. A manifest with no
                                // annotations ends with nothing to merge.
                                if (b == 0)
                                {
                                    throw new ImportException("No manifest");
                                }
                                parseAnnotations = null;
                                break;
                            }
                            String s2 = nextEntry.getName();
                            s2.getClass();
                            // Every entry name is checked before use, directories included.
                            ArchiveUtil.checkEntryName(s2);
                            if (nextEntry.isDirectory())
                            {
                                continue;
                            }
                            s2 = nextEntry.getName();
                            if (UiHelpers.objectsEqual(s2, "manifest.json"))
                            {
                                ArchiveUtil.parseManifest(ArchiveUtil.readBytes(zipInputStream));
                                b = 1;
                                continue;
                            }
                            if (!UiHelpers.objectsEqual(s2, "annotations.json"))
                            {
                                continue;
                            }
                            if (b == 0)
                            {
                                throw new ImportException("The manifest must come first");
                            }
                            try
                            {
                                final JSONArray annotations = new JSONObject(new String(
                                        ArchiveUtil.readBytes(zipInputStream),
                                        CharsetHolder.DEFAULT_CHARSET))
                                        .getJSONArray("annotations");
                                parseAnnotations = AnnotationUtil.parseAnnotations(annotations);
                            }
                            catch (JSONException a4)
                            {
                                // A JSON error becomes an ImportException carrying the parser
                                // message.
                                throw new ImportException(TextUtil.concat("Unreadable annotations: ", a4.getMessage()));
                            }
                            // Only the first annotations.json is read, and later entries are never
                            // looked at.
                            break;
                        }
                        // With nothing parsed, the existing map is left as is but is still counted
                        // as merged.
                        if (parseAnnotations != null)
                        {
                            final File mapFile = FileStorage.mapFile(a2, s);
                            final ActionDispatcher2 dispatcher = new ActionDispatcher2((byte) 5);
                            dispatcher.first = mapFile;
                            dispatcher.second = parseAnnotations;
                            VarHandle.storeStoreFence();
                            SettingsRepo.post(dispatcher);
                            final ResumeCoroutine resumeCoroutine = new ResumeCoroutine(2, null, (byte) 0);
                            CheckEffect.launch(ScopeHolder.scope, resumeCoroutine);
                            PreferencesRepo.INSTANCE.touch(s);
                        }
                        ++capturedFirst.value;
                        return Unit.INSTANCE;
                    }
                }
                // The archive is copied to a temp file first. The finally block deletes it unless
                // register returned.
                final File c = capturedSecond.newTempFile();
                boolean b2 = false;
                try
                {
                    final ImportedArchive l2 = ArchiveUtil.copyArchive(
                            inputStream,
                            c,
                            capturedSecond.listener);
                    final String a5 = l2.mapId;
                    // replaced is set only under REPLACE, and only when the map named by the
                    // archive's own id exists. That id can differ from s.
                    if (exists && capturedThird == ConflictMode.REPLACE)
                    {
                        final File d = FileStorage.mapFile(a2, a5);
                        if (d.exists())
                        {
                            replaced = a5;
                        }
                    }
                    capturedSecond.register(c, l2, replaced);
                    // Set only after register returns, so any throw before this point deletes the
                    // temp file.
                    b2 = true;
                    ++capturedFifth.value;
                    return Unit.INSTANCE;
                }
                finally
                {
                    // Drop the partly imported file when anything failed.
                    if (!b2)
                    {
                        FileUtil.delete(c);
                    }
                }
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
        catch (Throwable thrown)
        {
            // Any throwable leaves unwrapped, checked I/O and import errors included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
