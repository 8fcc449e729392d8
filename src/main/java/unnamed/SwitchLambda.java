/*
 * Function2 whose kind picks one of two bodies over five captured fields. Kind 1 composes the map
 * settings screen, and kind 4 handles one archive during an import by skipping it, merging its
 * annotations into an existing map, or copying and registering it. Other kinds throw
 * IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
    public final byte kind;
    /**
     * Their types depend on kind and each branch casts them, so the fields must be set to matching
     * objects before invoke or it fails with ClassCastException.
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
        // Checked exceptions from zip reading and file copying are not declared by Function2, so
        // sneakyThrow passes them on unchanged instead of wrapping them.
        try
        {
            final Object empty = ComposerSentinels.EMPTY;
            switch (this.kind)
            {
            case 1:
            {
                final LibraryTreeViewModel capturedSecond = (LibraryTreeViewModel) this.capturedSecond;
                final ViewerPreferences capturedThird = (ViewerPreferences) this.capturedThird;
                final Uri capturedFourth = (Uri) this.capturedFourth;
                final Function0 capturedFirst = (Function0) this.capturedFirst;
                final Function1 capturedFifth = (Function1) this.capturedFifth;
                // The Integer argument is only type-checked; the flags passed on come from a fixed
                // constant.
                final Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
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
            // p1 names the incoming map and p2 streams its archive. Outcomes go to three shared
            // counters: fourth counts skipped archives, first counts merged ones and fifth counts
            // newly registered ones.
            case 4:
            {
                final MapImporter capturedSecond = (MapImporter) this.capturedSecond;
                final ImportConflict capturedThird = (ImportConflict) this.capturedThird;
                final Ref.IntRef capturedFourth = (Ref.IntRef) this.capturedFourth;
                final Ref.IntRef capturedFirst = (Ref.IntRef) this.capturedFirst;
                final Ref.IntRef capturedFifth = (Ref.IntRef) this.capturedFifth;
                final String s = (String) p1;
                final InputStream inputStream = (InputStream) p2;
                s.getClass();
                inputStream.getClass();
                final FileStorage a = FileStorage.INSTANCE;
                final ImportService a2 = capturedSecond.service;
                // The conflict test uses the incoming name s, because the archive's own map id is
                // known only after copying.
                final boolean exists = FileStorage.mapFile(a2, s).exists();
                String replaced = null;
                if (exists)
                {
                    if (capturedThird == ImportConflict.SKIP)
                    {
                        ++capturedFourth.element;
                        return Unit.INSTANCE;
                    }
                    // MERGE never copies the archive or creates a temp file; it reads the zip
                    // stream only up to annotations.json.
                    if (capturedThird == ImportConflict.MERGE)
                    {
                        // Only the annotations of the archive are merged into the existing map.
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // b becomes 1 once manifest.json has been parsed, which enforces that the
                        // manifest comes before annotations.json.
                        int b = 0;
                        ArrayList parseAnnotations;
                        while (true)
                        {
                            final ZipEntry nextEntry = zipInputStream.getNextEntry();
                            // At end of stream a missing manifest is an error. A manifest without
                            // annotations.json leaves parseAnnotations null, so nothing is
                            // submitted, yet the archive still counts as merged.
                            if (nextEntry == null)
                            {
                                if (b == 0)
                                {
                                    throw new ImportException("No manifest");
                                }
                                parseAnnotations = null;
                                break;
                            }
                            String s2 = nextEntry.getName();
                            s2.getClass();
                            // Every entry name, directories included, passes through
                            // checkEntryName first.
                            ArchiveUtil.checkEntryName(s2);
                            if (nextEntry.isDirectory())
                            {
                                continue;
                            }
                            s2 = nextEntry.getName();
                            if (UiHelpers.objectsEqual(s2, "manifest.json"))
                            {
                                // Parsed only for validation, and the result is discarded; a
                                // second manifest.json entry would be parsed again.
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
                                // annotations.json must hold a JSON object with an annotations
                                // array; its bytes are decoded with DEFAULT_CHARSET, and any
                                // JSONException becomes an ImportException carrying its message.
                                final JSONArray annotations = new JSONObject(new String(
                                        ArchiveUtil.readBytes(zipInputStream),
                                        CharsetHolder.DEFAULT_CHARSET))
                                        .getJSONArray("annotations");
                                parseAnnotations = AnnotationUtil.parseAnnotations(annotations);
                            }
                            catch (JSONException a4)
                            {
                                throw new ImportException(TextUtil.concat("Unreadable annotations: ", a4.getMessage()));
                            }
                            // Reading stops at the first annotations.json, so later entries are
                            // never read.
                            break;
                        }
                        if (parseAnnotations != null)
                        {
                            final File mapFile = FileStorage.mapFile(a2, s);
                            // The dispatcher is filled before the fence so its fields are
                            // published before submit hands it on; runBlocking then blocks this
                            // thread until ResumeCoroutine completes.
                            final ActionDispatcher2 dispatcher = new ActionDispatcher2((byte) 5);
                            dispatcher.first = mapFile;
                            dispatcher.second = parseAnnotations;
                            VarHandle.storeStoreFence();
                            SettingsRepo.submit(dispatcher);
                            final ResumeCoroutine resumeCoroutine = new ResumeCoroutine((byte) 0);
                            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, resumeCoroutine);
                        }
                        ++capturedFirst.element;
                        return Unit.INSTANCE;
                    }
                }
                // Reached when no map named s exists, or when the conflict is REPLACE or any value
                // other than SKIP and MERGE: the archive is copied into a fresh temp file and
                // registered.
                final File c = capturedSecond.newTempFile();
                boolean b2 = false;
                try
                {
                    final ImportedArchive l2 = ArchiveUtil.copyArchive(
                            inputStream,
                            c,
                            capturedSecond.viewerCommand);
                    final String a5 = l2.mapId;
                    // replaced is set only for REPLACE on an existing name, and only when a file
                    // for the archive's own mapId exists; otherwise register receives null.
                    if (exists && capturedThird == ImportConflict.REPLACE)
                    {
                        final File d = FileStorage.mapFile(a2, a5);
                        if (d.exists())
                        {
                            replaced = a5;
                        }
                    }
                    capturedSecond.register(c, l2, replaced);
                    // b2 turns true only after register returns, so a failure in copyArchive or
                    // register leaves it false and the finally block deletes the temp file.
                    b2 = true;
                    ++capturedFifth.element;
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
            default:
                throw new IllegalStateException("No SwitchLambda kind " + this.kind);
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so any Throwable is rethrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
