/*
 * Imports a PDF or image as a tiled map in its own map directory, and restores saved map archives
 * into place. importPdf copies the source into source.pdf while hashing it. PDFs are streamed byte
 * for byte, and images are wrapped by writeImage into a one-image PDF. It then checks the page
 * count, builds tiles and writes a manifest carrying the SHA-256 hex. restore prepares a temporary
 * ".restoring-" directory through a task run by callUnchecked, and finishRestore then checks the
 * page, chooses the id and title, rebuilds tiles, trims zoom levels and swaps the directory in,
 * keeping any previous map aside until the move succeeds. viewerCommand is polled as the cancel
 * signal throughout, and service and dispatcher are read directly, so these fields need to be
 * assigned before any import starts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MapImporter {

    /**
     * Matches runs of characters other than letters, digits, dot, underscore and hyphen. Each run
     * becomes one underscore when names are built, so "My map (v2).pdf" turns into
     * "My_map_v2_.pdf". Any match at all makes isPlainName reject a name.
     */
    public static final Regex FILENAME_UNSAFE_PATTERN;

    static {
        Regex pattern = new Regex("[^A-Za-z0-9._-]+");
        FILENAME_UNSAFE_PATTERN = pattern;
    }

    /**
     * Used as the Context for the content resolver, cache directories, preferences and string
     * resources.
     */
    public ImportService service;
    public ShowProgressNotification progress;
    /**
     * Invoked and cast to Boolean; true means the user cancelled. It is also handed to the tiler
     * so tile building can stop.
     */
    public ViewerCommand viewerCommand;
    /**
     * Receives a MapChangedEvent whenever an import or restore leaves a map under a different id.
     */
    public Dispatcher dispatcher;

    /** Runs the call and maps its failure signals to the importer's exceptions. */
    public static Object callUnchecked(Function0 call) {
        try {
            return call.invoke();
        } catch (Throwable thrown) {
            // Each branch throws, so only the first matching type applies; an abort signal
            // surfaces to callers as CancelledException.
            if (thrown instanceof ImportAbortedException) {
                throw sneakyThrow(new CancelledException());
            }
            if (thrown instanceof ReadFailureException) {
                // Read and page-range failures become one ImportException type whose error field
                // holds a singleton kind, so callers switch on the kind rather than the exception
                // class.
                ImportException failure = new ImportException();
                failure.error = ReadFailureKind.INSTANCE;
                throw sneakyThrow(failure);
            }
            if (thrown instanceof PageRangeException) {
                ImportException failure = new ImportException();
                failure.error = PageRangeKind.INSTANCE;
                throw sneakyThrow(failure);
            }
            // Anything else, checked exceptions included, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks for cancellation before every read of up to 8192 bytes, so a cancel is noticed within
     * one buffer. It returns normally at end of stream. Neither stream is closed here; the caller
     * owns both.
     */
    public final void copyCancellable(InputStream input, OutputStream output) throws IOException, CancelledException {
        byte[] buffer = new byte[8192];
        while (!(Boolean) this.viewerCommand.invoke()) {
            int read = input.read(buffer);
            if (read < 0) {
                return;
            }
            output.write(buffer, 0, read);
        }
        // Reached only when viewerCommand reports true between reads; bytes already written stay
        // in the output.
        throw new CancelledException();
    }

    /**
     * Writes a one-image PDF for the image at source into stored and returns true. It returns
     * false when the image cannot be decoded, which importPdf reports as an unsupported file, and
     * it throws CancelledException on cancel.
     */
    public final boolean writeImage(Uri source, DigestOutputStream stored) throws IOException, CancelledException {
        Context context = this.service;
        byte[] header;
        try {
            InputStream sniffInput = context.getContentResolver().openInputStream(source);
            if (sniffInput == null) {
                header = null;
            } else {
                try {
                    // Sniffs at most 1048576 bytes (1 MiB) for JPEG and EXIF data. A failure to
                    // open or read only clears header, so the decode path below is still tried.
                    header = sniffInput.readNBytes(1048576);
                } catch (Throwable readError) {
                    ResourceUtil.closeSuppressed(sniffInput, readError);
                    throw readError;
                }
                sniffInput.close();
            }
        } catch (IOException ignored) {
            header = null;
        }
        // Upright JPEGs are embedded unchanged, streamed again from the source.
        if (header != null) {
            JpegInfo info = ImageFileUtils.parseJpegInfo(header);
            if (info != null) {
                int components = info.components;
                // Only 1- or 3-component JPEGs up to 2,000,000,000 pixels qualify. The product is
                // taken in long, so 50000×50000 = 2.5e9 is rejected instead of overflowing int.
                if ((components == 1 || components == 3) && (long) info.width * info.height <= 2000000000L) {
                    // EXIF is read from the sniffed header only; a missing tag defaults to 1, and
                    // 0 or 1 both count as upright.
                    int orientation = new ExifInterface(new ByteArrayInputStream(header))
                            .getAttributeInt("Orientation", 1);
                    if (orientation == 1 || orientation == 0) {
                        Long jpegDataLength;
                        try {
                            // The byte length comes from the asset descriptor; a failure to open
                            // it leaves the length null, which falls through to decoding.
                            AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(source, "r");
                            if (descriptor == null) {
                                jpegDataLength = null;
                            } else {
                                try {
                                    jpegDataLength = descriptor.getLength();
                                } catch (Throwable lengthError) {
                                    ResourceUtil.closeSuppressed(descriptor, lengthError);
                                    throw lengthError;
                                }
                                descriptor.close();
                            }
                        } catch (IOException ignored) {
                            jpegDataLength = null;
                        }
                        if (jpegDataLength != null) {
                            long length = jpegDataLength;
                            // The length must be at least 1, which excludes the -1 returned for an
                            // unknown length, and below 2^31 because writePdfImage takes an int.
                            if (length >= 1L && length < 2147483648L) {
                                // Carries the importer and uri so writePdfImage can stream the
                                // JPEG from source again instead of from the truncated header.
                                UriSource uriSource = new UriSource((byte) 26);
                                uriSource.importer = this;
                                uriSource.uri = source;
                                ImageFileUtils.writePdfImage(
                                        (int) length,
                                        info.width,
                                        info.height,
                                        components,
                                        stored,
                                        uriSource
                                );
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Anything else is decoded and re-encoded as an opaque JPEG.
        Bitmap bitmap;
        try {
            // IOException or OutOfMemoryError while decoding yields false, not an exception.
            bitmap = ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(context.getContentResolver(), source),
                    new SoftwareDecodeListener()
            );
        } catch (IOException | OutOfMemoryError ignored) {
            return false;
        }
        // Cancellation is checked once after the costly decode, and the bitmap is freed before
        // throwing.
        if ((Boolean) this.viewerCommand.invoke()) {
            bitmap.recycle();
            throw new CancelledException();
        }
        byte[] jpeg;
        try {
            Bitmap flat;
            // JPEG has no alpha channel, so images with transparency are drawn over opaque white
            // (-1) into a new ARGB_8888 bitmap.
            if (!bitmap.hasAlpha()) {
                flat = bitmap;
            } else {
                flat = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(flat);
                canvas.drawColor(-1);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            }
            try {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                // Re-encodes at JPEG quality 90 fully in memory.
                flat.compress(Bitmap.CompressFormat.JPEG, 90, byteStream);
                byte[] bytes = byteStream.toByteArray();
                int width = flat.getWidth();
                int height = flat.getHeight();
                // The extra 1024 bytes only set the starting capacity; the stream grows as needed.
                ByteArrayOutputStream pdfImage = new ByteArrayOutputStream(bytes.length + 1024);
                Dispatcher bytesSource = new Dispatcher((byte) 26);
                bytesSource.bytes = bytes;
                // A component count of 3 is always passed for the re-encoded image, since it comes
                // from a colour bitmap.
                ImageFileUtils.writePdfImage(
                        bytes.length,
                        width,
                        height,
                        3,
                        pdfImage,
                        bytesSource
                );
                jpeg = pdfImage.toByteArray();
            } finally {
                // The white-backed copy is freed only when it is a separate bitmap, and the outer
                // finally frees the decoded one, so both are released even when compress throws.
                if (flat != bitmap) {
                    flat.recycle();
                }
            }
        } finally {
            bitmap.recycle();
        }
        // The PDF reaches stored in one write, after both bitmaps are released.
        stored.write(jpeg);
        return true;
    }

    /**
     * System.nanoTime makes the name differ per call. The directory is not created here.
     */
    public final File newRestoreDir() {
        File file = new File(CacheDirs.tempRoot(this.service), ".restoring-" + System.nanoTime());
        return file;
    }

    /**
     * Returns the map title from finishRestore. Any failure, from the task or from finishRestore,
     * deletes the working directory before rethrowing.
     */
    public final String restore(Uri input, String replaceId) {
        File workingDirectory = newRestoreDir();
        try {
            ContinuationTask task = new ContinuationTask((byte) 10);
            task.owner = this;
            task.input = input;
            task.continuation = workingDirectory;
            // The task gets the input and working directory; its result is cast to RestoreParams
            // through callUnchecked, so abort signals become CancelledException.
            return finishRestore(workingDirectory, (RestoreParams) callUnchecked(task), replaceId);
        } catch (Throwable failure) {
            FileUtil.deleteRecursively(workingDirectory);
            throw failure;
        }
    }

    /**
     * Expects workingDirectory to hold source.pdf and builds the map there before renaming the
     * whole directory into the maps area. It returns the title given to the map.
     */
    public final String finishRestore(File workingDirectory, RestoreParams params, String replaceId) {
        try {
            Context context = this.service;
            File sourceFile = new File(workingDirectory, "source.pdf");
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(sourceFile, 268435456);
            int pageCount;
            try {
                // The renderer is opened only to read the page count, and both it and the
                // descriptor are closed, with the first error kept and later ones suppressed.
                PdfRenderer renderer = new PdfRenderer(descriptor);
                try {
                    pageCount = renderer.getPageCount();
                } catch (Throwable countError) {
                    CloseUtil.closeSuppressed(renderer, countError);
                    throw countError;
                }
                CloseUtil.closeSuppressed(renderer, null);
            } catch (Throwable renderError) {
                ResourceUtil.closeSuppressed(descriptor, renderError);
                throw renderError;
            }
            descriptor.close();
            int pageIndex = params.pageIndex;
            int zoom = params.zoom;
            String baseName = params.baseName;
            String previousId = params.id;
            // A saved page that the PDF no longer has fails with the PageRangeKind error, before
            // any tiles are built.
            if (pageIndex < 0 || pageIndex >= pageCount) {
                ImportException failure = new ImportException();
                failure.error = PageRangeKind.INSTANCE;
                throw failure;
            }
            // The saved id is reused unless another map already occupies it.
            boolean sameId = isPlainName(previousId)
                    && (UiHelpers.objectsEqual(replaceId, previousId)
                    || !CacheDirs.mapDir(context, previousId).exists());
            String tileDirectoryName;
            if (sameId) {
                tileDirectoryName = previousId;
            } else {
                // A new id is the current milliseconds, "_", and at most 48 characters of the
                // cleaned base name, e.g. 5000 and "Trail map" give "5000_Trail_map".
                long currentTimeMillis = System.currentTimeMillis();
                String safeName = FILENAME_UNSAFE_PATTERN.toPattern().matcher(baseName).replaceAll("_");
                tileDirectoryName = currentTimeMillis + "_" + StringUtil.take(safeName, 48);
            }
            String pdfTitle = ResourceUtil.sanitizeName(baseName);
            // With a new id, the title gets the smallest suffix n ≥ 2 for which "title (n)"
            // matches no existing title case-insensitively in the root locale. For example,
            // existing "Trail (2)" and "trail (3)" give "Trail (4)". The suffix is added even when
            // the bare title is unused.
            if (!sameId) {
                Iterable manifests = CacheDirs.manifests(context).all();
                ArrayList<String> titles = new ArrayList<>(IterableUtilsKt.collectionSizeOrDefault(manifests, 10));
                for (TileManifest manifest : (Iterable<TileManifest>) manifests) {
                    titles.add(manifest.title);
                }
                ArrayList<String> lowerTitles = new ArrayList<>(IterableUtilsKt.collectionSizeOrDefault(titles, 10));
                for (String existing : titles) {
                    lowerTitles.add(existing.toLowerCase(Locale.ROOT));
                }
                Set existingLower = ListSorter.toSet(lowerTitles);
                int suffix = 2;
                while (true) {
                    String candidate = new StringBuilder(pdfTitle).append(" (").append(suffix).append(")").toString()
                            .toLowerCase(Locale.ROOT);
                    if (!existingLower.contains(candidate)) {
                        break;
                    }
                    suffix++;
                }
                pdfTitle = new StringBuilder(pdfTitle).append(" (").append(suffix).append(")").toString();
            }
            // Tiles are built for the saved page inside the working directory; the callback is
            // given this importer.
            ImportLog tiler = new ImportLog((byte) 25);
            ForwardingCallback callback = new ForwardingCallback((byte) 1);
            callback.owner = this;
            TileManifest manifest = tiler.buildTiles(sourceFile, workingDirectory, tileDirectoryName, pdfTitle,
                    callback, this.viewerCommand, params.pageIndex);
            // A null manifest from the tiler is treated as cancellation.
            if (manifest == null) {
                throw new CancelledException();
            }
            // Lets the SHA-256 pass over source.pdf be interrupted by the cancel signal.
            DigestCancelCheck cancelCheck = new DigestCancelCheck((byte) 27);
            cancelCheck.importer = this;
            // Carries the saved title, timestamp, zoom, favourite flag, symbols and max zoom, plus
            // a fresh hash of source.pdf, into the manifest. The final int is passed as is.
            TileManifest withTileZoom = TileManifest.copy(
                    manifest,
                    null,
                    params.title,
                    params.timestamp,
                    null,
                    params.zoom,
                    params.favorite,
                    params.menuSymbols,
                    FileDigests.sha256Of(sourceFile, cancelCheck),
                    params.maxZoom,
                    12403
            );
            int maxZoom = withTileZoom.page.maxZoom;
            // Drops tile levels beyond the zoom that was saved with the map.
            if (zoom < maxZoom) {
                // Example: saved zoom 3 with tiles up to 5 deletes tiles/z-4 and tiles/z-5, then
                // caps the manifest at 3.
                for (int level = zoom + 1; level <= maxZoom; level++) {
                    FileUtil.deleteRecursively(new File(new File(workingDirectory, "tiles"), "z-" + level));
                }
                withTileZoom = withTileZoom.withMaxZoom(zoom);
            }
            // The manifest is written before the move, so it travels with the directory.
            withTileZoom.writeManifest(workingDirectory);
            File targetDirectory = CacheDirs.mapDir(context, tileDirectoryName);
            File previousDirectory;
            if (replaceId != null) {
                previousDirectory = CacheDirs.mapDir(context, replaceId);
            } else {
                previousDirectory = null;
            }
            ResumeCoroutine stateTask = new ResumeCoroutine((byte) 1);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, stateTask);
            // The cached state for the replaced directory is dropped before it is moved.
            if (previousDirectory != null) {
                FileStateCache.INSTANCE.invalidate(previousDirectory);
            }
            // A target taken by some other map stops the restore; a target equal to the replaced
            // map is allowed because that map is moved aside next.
            if (targetDirectory.exists() && !targetDirectory.equals(previousDirectory)) {
                throw new IOException("Restore target already exists");
            }
            File replacedDirectory = null;
            if (previousDirectory != null && previousDirectory.exists()) {
                // The previous map is renamed to ".replacing-<name>" beside the target. A leftover
                // of that name or a failed rename aborts before anything else changes.
                replacedDirectory = new File(targetDirectory.getParentFile(), ".replacing-" + targetDirectory.getName());
                if (replacedDirectory.exists() || !previousDirectory.renameTo(replacedDirectory)) {
                    throw new IOException("Could not keep the previous map");
                }
            }
            // If the move fails, the previous map is put back. When that also fails, the exception
            // carries a suppressed note naming the kept directory.
            if (!workingDirectory.renameTo(targetDirectory)) {
                IOException exception = new IOException("Could not move the restored map");
                if (replacedDirectory != null) {
                    if (!replacedDirectory.renameTo(previousDirectory)) {
                        ResourceUtil.addSuppressed(exception, new IOException("Previous map kept in "
                                + replacedDirectory.getName() + "; recovery required"));
                    }
                }
                throw exception;
            }
            // The kept previous map is deleted only once the new directory is in place.
            if (replacedDirectory != null) {
                FileUtil.deleteRecursively(replacedDirectory);
            }
            // Drops the saved viewer position of the replaced id and clears "map_id" when it
            // points at that id. apply() writes asynchronously.
            if (replaceId != null) {
                SharedPreferences preferences = context.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("position_".concat(replaceId));
                if (UiHelpers.objectsEqual(context.getSharedPreferences("viewer_state", 0).getString("map_id", null), replaceId)) {
                    editor.remove("map_id");
                }
                editor.apply();
            }
            // An event is sent only when the map now lives under a different id than the saved
            // one; the false flag marks it as coming from a restore.
            if (!sameId) {
                this.dispatcher.dispatch(new MapChangedEvent(previousId, tileDirectoryName, false));
            }
            return pdfTitle;
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions undeclared, so callers see the original type.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the title shown for the new map. When replaceId is given, the old map is released
     * only after the new one is fully built.
     */
    public final String importPdf(Uri inputUri, String displayName, String mimeType, String replaceId, Integer requestedPage) {
        try {
            Context context = this.service;
            // A null or blank display name falls back to "document".
            String title = displayName != null ? StringUtil.trim(displayName).toString() : null;
            if (title == null || title.length() <= 0) {
                title = "document";
            }
            boolean isImage = ImageFileUtils.isImageMimeType(title, mimeType);
            if (!isImage) {
                String lowerTitle = title.toLowerCase(Locale.US);
                String lowerMime = mimeType != null ? mimeType.toLowerCase(Locale.US) : "";
                // Non-images must end in ".pdf" or have the MIME type application/pdf; anything
                // else fails with an UnsupportedTitle error naming the file.
                if (!StringMatch.endsWith(lowerTitle, ".pdf", false) && !lowerMime.equals("application/pdf")) {
                    UnsupportedTitle unsupported = new UnsupportedTitle();
                    unsupported.title = title;
                    ImportException failure = new ImportException();
                    failure.error = unsupported;
                    throw failure;
                }
            }
            String sanitizedTitle = ResourceUtil.sanitizeName(title);
            long currentTimeMillis = System.currentTimeMillis();
            String safeName = FILENAME_UNSAFE_PATTERN.toPattern().matcher(sanitizedTitle).replaceAll("_");
            // Example: millis 5000 and title "Trail map.pdf" give the directory
            // "5000_Trail_map.pdf".
            String tileDirectoryName = currentTimeMillis + "_" + StringUtil.take(safeName, 48);
            File outDirectory = CacheDirs.mapDir(context, tileDirectoryName);
            // Once tiles are built, later failures keep the directory.
            boolean built = false;
            try {
                outDirectory.mkdirs();
                File sourceFile = new File(outDirectory, "source.pdf");
                // One digest covers both paths: PDFs are hashed as they are read and images as the
                // wrapped PDF is written. Either way the hash matches the bytes in source.pdf.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                if (!isImage) {
                    InputStream input = context.getContentResolver().openInputStream(inputUri);
                    // A null stream from the resolver is reported like an unsupported file.
                    if (input == null) {
                        UnsupportedTitle unsupported = new UnsupportedTitle();
                        unsupported.title = title;
                        ImportException failure = new ImportException();
                        failure.error = unsupported;
                        throw failure;
                    }
                    try {
                        FileOutputStream output = new FileOutputStream(sourceFile);
                        try {
                            // On error, output is closed first and then input, each keeping the
                            // original error.
                            copyCancellable(new DigestInputStream(input, digest), output);
                        } catch (Throwable copyError) {
                            ResourceUtil.closeSuppressed(output, copyError);
                            throw copyError;
                        }
                        output.close();
                    } catch (Throwable readError) {
                        ResourceUtil.closeSuppressed(input, readError);
                        throw readError;
                    }
                    input.close();
                } else {
                    // The image PDF is buffered in 8192-byte blocks and hashed as it is written.
                    DigestOutputStream output = new DigestOutputStream(
                            new BufferedOutputStream(new FileOutputStream(sourceFile), 8192), digest);
                    try {
                        if (!writeImage(inputUri, output)) {
                            UnsupportedTitle unsupported = new UnsupportedTitle();
                            unsupported.title = title;
                            ImportException failure = new ImportException();
                            failure.error = unsupported;
                            throw failure;
                        }
                    } catch (Throwable writeError) {
                        ResourceUtil.closeSuppressed(output, writeError);
                        throw writeError;
                    }
                    output.close();
                }
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(sourceFile, 268435456);
                int pageCount;
                try {
                    PdfRenderer renderer = new PdfRenderer(descriptor);
                    try {
                        pageCount = renderer.getPageCount();
                    } catch (Throwable countError) {
                        CloseUtil.closeSuppressed(renderer, countError);
                        throw countError;
                    }
                    CloseUtil.closeSuppressed(renderer, null);
                } catch (Throwable renderError) {
                    ResourceUtil.closeSuppressed(descriptor, renderError);
                    throw renderError;
                }
                descriptor.close();
                // A multi-page PDF with no chosen page fails with MultiPageRequired, which carries
                // the name and page count.
                if (pageCount > 1 && requestedPage == null) {
                    MultiPageRequired multiPage = new MultiPageRequired();
                    multiPage.name = title;
                    multiPage.pageCount = pageCount;
                    ImportException failure = new ImportException();
                    failure.error = multiPage;
                    throw failure;
                }
                if (requestedPage != null) {
                    int page = requestedPage;
                    // A requested page outside 0..pageCount-1 is reported as an unsupported file
                    // here, unlike restore's page-range error.
                    if (page < 0 || page >= pageCount) {
                        UnsupportedTitle unsupported = new UnsupportedTitle();
                        unsupported.title = title;
                        ImportException failure = new ImportException();
                        failure.error = unsupported;
                        throw failure;
                    }
                }
                // Single-page documents keep their title unchanged; for page index 2 the number
                // passed is 3.
                if (pageCount > 1) {
                    int titlePage = requestedPage != null ? requestedPage.intValue() : 0;
                    // Appends the one-based page number to the title.
                    sanitizedTitle = context.getString(2131361996, sanitizedTitle, titlePage + 1);
                }
                ImportLog tiler = new ImportLog((byte) 25);
                ForwardingCallback callback = new ForwardingCallback((byte) 0);
                callback.owner = this;
                int selectedPage = requestedPage != null ? requestedPage : 0;
                TileManifest manifest = tiler.buildTiles(sourceFile, outDirectory, tileDirectoryName, sanitizedTitle,
                        callback, this.viewerCommand, selectedPage);
                // A null manifest means the tiler was cancelled, and the directory is then deleted
                // below.
                built = manifest != null;
                if (manifest != null) {
                    // digest() completes the hash once. Each byte becomes two lowercase hex
                    // digits, with negative bytes formatted as unsigned, so 32 bytes give 64
                    // characters.
                    byte[] hash = digest.digest();
                    StringBuilder hex = new StringBuilder();
                    for (byte value : hash) {
                        hex.append(String.format("%02x", value));
                    }
                    // originalName is the document's own name, which the duplicate check compares.
                    TileManifest.copy(manifest, null, title, 0L, null, 0, false, null,
                            hex.toString(), 0, 15355).writeManifest(outDirectory);
                }
            } catch (Throwable failure) {
                // Failures before tiles exist remove the whole output directory.
                if (!built) {
                    FileUtil.deleteRecursively(outDirectory);
                }
                throw failure;
            }
            // Cancellation during tiling cleans up and surfaces as CancelledException.
            if (!built) {
                FileUtil.deleteRecursively(outDirectory);
                throw new CancelledException();
            }
            // The replaced map is released only after the new one is complete; the true flag marks
            // the event as coming from an import.
            if (replaceId != null) {
                CacheDirs.release(context, replaceId);
                this.dispatcher.dispatch(new MapChangedEvent(replaceId, tileDirectoryName, true));
            }
            return sanitizedTitle;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final ImportResult importWithProgress(Uri input, ImportConflict progress) {
        // The three counters are shared with the task, and their values are read only after it
        // returns.
        IntRef importedCount = new IntRef();
        IntRef skippedCount = new IntRef();
        IntRef failedCount = new IntRef();
        LibraryImportTask task = new LibraryImportTask((byte) 0);
        task.importer = this;
        task.uri = input;
        task.progress = progress;
        task.failedCount = failedCount;
        task.skippedCount = skippedCount;
        task.importedCount = importedCount;
        // Runs through callUnchecked, so an abort inside the task surfaces as CancelledException
        // and no result is built.
        callUnchecked(task);
        ImportResult result = new ImportResult();
        result.imported = importedCount.element;
        result.skipped = skippedCount.element;
        result.failed = failedCount.element;
        return result;
    }

    /** A temp file for one map archive of a library; register takes it over. */
    public final File newTempFile() throws IOException {
        return File.createTempFile("library-map", ".omt", this.service.getCacheDir());
    }

    /** Restores a map archive copied by ArchiveUtil.copyArchive, then deletes the copy. */
    public final void register(File archiveFile, ImportedArchive archive, String replaceId) {
        try {
            // The copy is deleted whether restore succeeds or throws.
            restore(Uri.fromFile(archiveFile), replaceId);
        } finally {
            archiveFile.delete();
        }
    }

    /** Tells whether the name is a single file name made of allowed characters. */
    static boolean isPlainName(String name) {
        // Dots are allowed by the pattern, so "." and ".." are rejected explicitly. "a/b" fails
        // because "/" matches the pattern, and an empty name fails outright.
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && !FILENAME_UNSAFE_PATTERN.toPattern().matcher(name).find();
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time. The RuntimeException return
        // type lets callers write "throw sneakyThrow(x)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
