/*
 * Runs one of several short background jobs chosen by kind, each a coroutine body that returns
 * without suspending. The jobs cover a channel toggle, a guarded write, viewer-state preferences,
 * tile deletion, startup repair of map storage, the sample PDF copy, PDF page counting and map
 * directory sizes. A caller builds an instance with its inputs in subject and argument. invoke
 * then asks create for a fresh instance of the same kind with the same inputs and runs that
 * instance's invokeSuspend. Kinds 5 and 7 receive the coroutine scope as subject during create
 * instead of a stored value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapCoroutine extends CodedTask implements Function2 {
    // Selects which of the merged coroutine bodies runs.
    public final byte kind;
    /**
     * Second input of the chosen kind; its type differs per kind, as the casts in create and
     * invokeSuspend show.
     */
    public final Object argument;
    /**
     * First input, or for kinds 5 and 7 the coroutine scope passed to create; it is not final
     * because those kinds assign it after construction.
     */
    public Object subject;

    /**
     * Used only by create for kinds 5 and 7, which fill in subject afterwards.
     */
    public MapCoroutine(Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Used by create for every kind except 5 and 7.
     */
    public MapCoroutine(Object subject, Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Kinds 1, 2, 4, 5 and 6 discard the body's value and return Unit, while kinds 7 to 10
        // hand back what the body produced: a File, a page count, a sized list or a position list,
        // possibly null.
        switch (this.kind) {
            case 1:
                ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                return ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MapCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
        }
        throw new IllegalStateException("MapCoroutine kind " + this.kind);
    }

    // The coroutine machinery (withContext, runBlocking, launch) builds the coroutine through this
    // override, with the receiver first.
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return create(continuation, scope);
    }

    /**
     * Copies subject and argument into a new instance of the same kind, casting each to the type
     * its body expects, so a wrong input type fails here with ClassCastException; the scope is
     * kept only by kinds 5 and 7.
     */
    public final Continuation create(Continuation continuation, Object scope) {
        switch (this.kind) {
            case 1:
                return new MapCoroutine((Function1) this.subject, (ChannelHolder) this.argument, continuation, (byte) 1);
            case 2:
                return new MapCoroutine((Function0) this.subject, (Function0) this.argument, continuation, (byte) 2);

            case 4:
                return new MapCoroutine((Context) this.subject, (MutableState) this.argument, continuation, (byte) 4);
            // Kind 5 holds its Context in argument and takes the scope as subject.
            case 5: {
                Context context = (Context) this.argument;
                MapCoroutine coroutine = new MapCoroutine(context, continuation, (byte) 5);
                coroutine.subject = scope;
                return coroutine;
            }
            case 6:
                return new MapCoroutine((Application) this.subject, (TileManifest) this.argument, continuation, (byte) 6);
            case 7: {
                Application application = (Application) this.argument;
                MapCoroutine coroutine = new MapCoroutine(application, continuation, (byte) 7);
                coroutine.subject = scope;
                return coroutine;
            }
            case 8:
                return new MapCoroutine((LibraryTreeViewModel) this.subject, (Uri) this.argument, continuation, (byte) 8);
            case 9:
                return new MapCoroutine((ArrayList) this.subject, (Application) this.argument, continuation, (byte) 9);
            case 10:
                return new MapCoroutine((Application) this.subject, (AnnotationStateHolder) this.argument, continuation, (byte) 10);
        }
        throw new IllegalStateException("MapCoroutine kind " + this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable from a body, checked or not, reaches the catch at the end and is rethrown
        // unchanged.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.kind) {
                // Calls subject with true for any ChannelHolder other than LIGHT, and false for
                // LIGHT.
                case 1: {
                    ResultUtil.throwOnFailure(result);
                    ((Function1) this.subject).invoke(((ChannelHolder) this.argument) != ChannelHolder.LIGHT);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Each body first rethrows a failed resumption result, so no work starts after
                    // a failure.
                    ResultUtil.throwOnFailure(result);
                    Function0 writer = (Function0) this.subject;
                    Function0 cleanup = (Function0) this.argument;
                    Object writeResult;
                    // Writer failures are caught and logged instead of rethrown; cleanup runs only
                    // after a failure, and its own failure is dropped so the coroutine still
                    // completes normally.
                    try {
                        writeResult = writer.invoke();
                    } catch (Throwable error) {
                        writeResult = ResultUtil.createFailure(error);
                    }
                    Throwable failure = ResultUtil.exceptionOrNull(writeResult);
                    if (failure != null) {
                        Log.w("BackgroundWriter", "Background write failed", failure);
                        try {
                            cleanup.invoke();
                        } catch (Throwable error) {
                            ResultUtil.createFailure(error);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultUtil.throwOnFailure(result);
                    Context context = (Context) this.subject;
                    MutableState stateHolder = (MutableState) this.argument;
                    String lastFolder = (String) stateHolder.getValue();
                    // Mode 0 is MODE_PRIVATE; "viewer_state" is the same file that kind 10 reads
                    // positions from.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("viewer_state", 0);
                    SharedPreferences.Editor editInternal = sharedPreferences.edit();
                    // A null folder removes the key rather than storing null, and apply queues the
                    // disk write without waiting for it.
                    if (lastFolder == null) {
                        editInternal.remove("last_folder");
                    } else {
                        editInternal.putString("last_folder", lastFolder);
                    }
                    editInternal.apply();
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultUtil.throwOnFailure(result);
                    CacheDirs cacheDirs = CacheDirs.INSTANCE;
                    // Deletes the stored tile whose id is the manifest's tileId.
                    CacheDirs.deleteTile((Application) this.subject, ((TileManifest) this.argument).tileId);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Startup repair in five passes over the manifests root: resolve interrupted
                    // replacements, drop incomplete directories, trim tile levels above
                    // tiledMaxZoom, normalize titles, release persisted URI grants. An invalid id
                    // or a failed restore throws IOException and skips every later pass, while a
                    // failed title rewrite or grant release is only logged or ignored.
                    CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                    ResultUtil.throwOnFailure(result);
                    CacheDirs cacheDirs = CacheDirs.INSTANCE;
                    Context context = (Context) this.argument;
                    // The holder supplies the root directory, the manifest listing and each map's
                    // directory for all later passes.
                    ManifestSet holder = CacheDirs.manifests(context);
                    File rootDir = holder.root;
                    // Finish or roll back replacements that were interrupted.
                    File[] listFiles = rootDir.listFiles();
                    // listFiles returns null when the root is missing or unreadable, which skips
                    // this pass.
                    if (listFiles != null) {
                        ArrayList replacingDirs = new ArrayList();
                        for (File file : listFiles) {
                            if (file.isDirectory()) {
                                String name = file.getName();
                                if (name.startsWith(".replacing-")) {
                                    replacingDirs.add(file);
                                }
                            }
                        }
                        int size = replacingDirs.size();
                        int i = 0;
                        while (i < size) {
                            Object detachedFile = replacingDirs.get(i);
                            i++;
                            File detachedDir = (File) detachedFile;
                            String detachedName = detachedDir.getName();
                            // The name after the prefix is the id the directory was replacing; for
                            // ".replacing-abc" that is "abc".
                            String previousTileId = StringSlicesKt.removePrefix(detachedName, ".replacing-");
                            if (!ResourceUtil.isValidId(previousTileId)) {
                                throw new IOException("Invalid replacement target");
                            }
                            File previousDir = new File(rootDir, previousTileId);
                            // A manifest.json already in the target means the replacement
                            // completed, so the detached old copy is deleted. Otherwise the old
                            // copy is moved back under the tileId read from its own manifest,
                            // which need not match the directory name.
                            if (new File(previousDir, "manifest.json").exists()) {
                                FileUtil.deleteRecursively(detachedDir);
                            } else {
                                String restoredTileId = LayoutUtils.readTileManifest(detachedDir).tileId;
                                if (!ResourceUtil.isValidId(restoredTileId)) {
                                    throw new IOException("Invalid previous map id");
                                }
                                File restoredDir = new File(rootDir, restoredTileId);
                                // The rename never overwrites an existing directory; either that
                                // case or a failed rename throws and stops the repair.
                                if (restoredDir.exists() || !detachedDir.renameTo(restoredDir)) {
                                    throw new IOException("Could not recover the previous map");
                                }
                            }
                        }
                    }
                    // Listed again because the first pass renamed and deleted entries, so this
                    // pass sees the directories as they now stand.
                    File[] remainingFiles = rootDir.listFiles();
                    if (remainingFiles != null) {
                        ArrayList incompleteDirs = new ArrayList();
                        for (File file : remainingFiles) {
                            if (file.isDirectory()) {
                                String name = file.getName();
                                // A ".restoring-" directory is removed even when it has a
                                // manifest.json; any other directory is removed only when
                                // manifest.json is absent.
                                if (name.startsWith(".restoring-") || !new File(file, "manifest.json").exists()) {
                                    incompleteDirs.add(file);
                                }
                            }
                        }
                        int size = incompleteDirs.size();
                        int i = 0;
                        while (i < size) {
                            Object entry = incompleteDirs.get(i);
                            i++;
                            File incompleteDir = (File) entry;
                            Log.i("MapStorage", "Removing incomplete map directory " + incompleteDir.getName());
                            FileUtil.deleteRecursively(incompleteDir);
                        }
                    }
                    Iterator tileIterator = holder.all().iterator();
                    while (tileIterator.hasNext()) {
                        TileManifest manifest = (TileManifest) tileIterator.next();
                        File tileDir = holder.tileDir(manifest.tileId);
                        MapMetadata metadata = manifest.page;
                        // Keeps the levels tiled so far; a deeper level is what an interrupted retile
                        // left. With tiledMaxZoom 2 and maxZoom 5 it deletes z-3, z-4 and z-5.
                        // Nothing is deleted when maxZoom is not above tiledMaxZoom.
                        int zoom = metadata.tiledMaxZoom + 1;
                        int maxZoom = metadata.maxZoom;
                        if (zoom <= maxZoom) {
                            while (true) {
                                // The end test comes after the delete, so maxZoom itself is
                                // removed and the loop runs maxZoom - tiledMaxZoom times.
                                int nextZoom = zoom + 1;
                                FileUtil.deleteRecursively(new File(new File(tileDir, "tiles"), TextUtil.concat("z-", zoom)));
                                if (zoom == maxZoom) {
                                    break;
                                }
                                zoom = nextZoom;
                            }
                        }
                    }
                    int renamed = 0;
                    Iterator renameIterator = holder.all().iterator();
                    while (renameIterator.hasNext()) {
                        TileManifest manifest = (TileManifest) renameIterator.next();
                        String title = manifest.title;
                        String tileId = manifest.tileId;
                        // Titles that normalizeId leaves unchanged are skipped; otherwise a copy
                        // of the manifest carrying the normalized title is written back into the
                        // same tileId directory, so the folder name stays the same.
                        String normalized = ResourceUtil.normalizeId(title);
                        if (!normalized.equals(manifest.title)) {
                            Object renameResult;
                            try {
                                TileManifest.copy(manifest, normalized, null, 0L, null, 0, false, null, null, 0, 16381).writeManifest(holder.tileDir(tileId));
                                renameResult = renamed++;
                            } catch (Throwable error) {
                                renameResult = ResultUtil.createFailure(error);
                            }
                            // A failed rewrite is logged with the map's tileId, and the loop goes
                            // on to the next map.
                            Throwable failure = ResultUtil.exceptionOrNull(renameResult);
                            if (failure != null) {
                                Log.w("MapStorage", "Could not rename map ".concat(tileId), failure);
                            }
                        }
                    }
                    // Releases every persisted URI grant with mode 1, read access; a grant that
                    // fails to release is skipped without a log.
                    ContentResolver contentResolver = context.getContentResolver();
                    Iterator permissionIterator = contentResolver.getPersistedUriPermissions().iterator();
                    while (permissionIterator.hasNext()) {
                        UriPermission uriPermission = (UriPermission) permissionIterator.next();
                        try {
                            contentResolver.releasePersistableUriPermission(uriPermission.getUri(), 1);
                        } catch (Throwable error) {
                            ResultUtil.createFailure(error);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                    ResultUtil.throwOnFailure(result);
                    Application application = (Application) this.argument;
                    Object copyResult;
                    try {
                        // Copies the bundled asset to a file of the same name in the cache
                        // directory; FileOutputStream truncates, so an earlier copy is replaced.
                        File sampleFile = new File(application.getCacheDir(), "sample_trail_map.pdf");
                        InputStream trailIn = application.getAssets().open("sample_trail_map.pdf");
                        try {
                            FileOutputStream trailOut = new FileOutputStream(sampleFile);
                            try {
                                // On an error each stream is passed to closeFinally with that
                                // error before it is rethrown, output inside and input outside; on
                                // success the output is closed first, then the input.
                                ResourceUtil.copyStream(trailIn, trailOut);
                            } catch (Throwable error) {
                                ResourceUtil.closeFinally(trailOut, error);
                                throw error;
                            }
                            trailOut.close();
                        } catch (Throwable error) {
                            ResourceUtil.closeFinally(trailIn, error);
                            throw error;
                        }
                        trailIn.close();
                        copyResult = sampleFile;
                    } catch (Throwable error) {
                        copyResult = ResultUtil.createFailure(error);
                    }
                    // Any failure, including a missing asset, yields null instead of the File.
                    return !(copyResult instanceof Result.Failure) ? copyResult : null;
                }
                case 8: {
                    ResultUtil.throwOnFailure(result);
                    LibraryTreeViewModel libraryTreeViewModel = (LibraryTreeViewModel) this.subject;
                    Uri uri = (Uri) this.argument;
                    Object pageCountResult;
                    try {
                        Context context = libraryTreeViewModel.context;
                        // Opens the document read-only; a null descriptor from the provider makes
                        // the result null without an error.
                        ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                        if (fileDescriptor == null) {
                            pageCountResult = null;
                        } else {
                            try {
                                // The renderer is closed before the descriptor, and any failure,
                                // such as content PdfRenderer cannot open, becomes a null result.
                                PdfRenderer renderer = new PdfRenderer(fileDescriptor);
                                int pageCount;
                                try {
                                    pageCount = renderer.getPageCount();
                                } catch (Throwable error) {
                                    AutoCloseableUtil.closeFinally(renderer, error);
                                    throw error;
                                }
                                AutoCloseableUtil.closeFinally(renderer, null);
                                pageCountResult = pageCount;
                            } catch (Throwable error) {
                                ResourceUtil.closeFinally(fileDescriptor, error);
                                throw error;
                            }
                            fileDescriptor.close();
                        }
                    } catch (Throwable error) {
                        pageCountResult = ResultUtil.createFailure(error);
                    }
                    // Returns the page count as an Integer, or null on any failure.
                    return (Integer) (!(pageCountResult instanceof Result.Failure) ? pageCountResult : null);
                }
                case 9: {
                    ResultUtil.throwOnFailure(result);
                    ArrayList tiles = (ArrayList) this.subject;
                    Application application = (Application) this.argument;
                    // Presized from the input list, then filled in the same order with one Pair
                    // per tile: the manifest and the Long that ResourceUtil.fileSize returns for
                    // CacheDirs.mapDir of its tileId.
                    ArrayList sizedTiles = new ArrayList(IterableUtilsKt.collectionSizeOrDefault(tiles, 10));
                    int size = tiles.size();
                    int i = 0;
                    while (i < size) {
                        Object entry = tiles.get(i);
                        i++;
                        TileManifest tile = (TileManifest) entry;
                        CacheDirs cacheDirs = CacheDirs.INSTANCE;
                        File tileDir = CacheDirs.mapDir(application, tile.tileId);
                        sizedTiles.add(new Pair(tile, new Long(ResourceUtil.fileSize(tileDir))));
                    }
                    return sizedTiles;
                }
                case 10: {
                    ResultUtil.throwOnFailure(result);
                    Context inContext = (Application) this.subject;
                    // The argument's title serves as the map id in both preference keys below.
                    String mapId = ((AnnotationStateHolder) this.argument).title;
                    String saved = inContext.getSharedPreferences("viewer_state", 0).getString("position_".concat(mapId), null);
                    Object restored = null;
                    parse:
                    {
                        if (saved != null) {
                            // A saved position must be exactly three ';'-separated floats:
                            // "1.5;200;300" gives [1.5, 200.0, 300.0], while "1.5;200" or
                            // "1.5;x;300" leaves restored null.
                            List split = StringsKt.split(saved, new char[]{';'}, false, 0);
                            if (split.size() == 3) {
                                ArrayList restoredValues = new ArrayList(IterableUtilsKt.collectionSizeOrDefault(split, 10));
                                Iterator partIterator = split.iterator();
                                while (partIterator.hasNext()) {
                                    String part = (String) partIterator.next();
                                    Float parsed = StringsKt.toFloatOrNull(part);
                                    if (parsed == null) {
                                        // One unparsable part abandons the whole list, even if
                                        // earlier parts parsed.
                                        break parse;
                                    }
                                    restoredValues.add(parsed);
                                }
                                restored = restoredValues;
                            }
                        }
                    }
                    if (restored != null) {
                        return restored;
                    }
                    // With no usable position, the map id is recorded and its position key is
                    // blanked. The empty value splits into a single part, so the next read of this
                    // key also returns null.
                    SharedPreferences sharedPreferences = inContext.getSharedPreferences("viewer_state", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("map_id", mapId);
                    edit.putString("position_".concat(mapId), "");
                    edit.apply();
                    return null;
                }
            }
            throw new IllegalStateException("MapCoroutine kind " + this.kind);
        } catch (Throwable thrown) {
            // rethrowUnchecked throws before it returns, so this throw statement never completes
            // itself; it only lets the method end without a value.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // checked or not.
        throw (T) thrown;
    }
}
