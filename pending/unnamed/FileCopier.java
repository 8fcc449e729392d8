/*
 * Turns a user-chosen PDF or picture into a new map directory, and restores a backed-up map from a
 * staging directory. The import path copies the source to source.pdf while hashing it with
 * SHA-256, counts pages with PdfRenderer, passes the file to FileBundle.build, then saves the
 * metadata with the hex hash; until build succeeds, any failure deletes the directory. The restore
 * path runs a BundleTask through invoke to fill a staging directory, then finishRestore checks the
 * page, picks a folder name and title, builds, trims zoom levels and renames the staging directory
 * into place, keeping any replaced map aside until that rename succeeds. The cancelled check is
 * polled while copying and passed to build, and checked failures leave as unchecked throwables
 * through sneakyThrow. The context, cancelled and postImport fields are dereferenced without
 * checks, so they must be set before any call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

// Imports PDFs and pictures as offline maps and restores backed-up maps.
public final class FileCopier {
    public ImportService context;
    /**
     * Invoked as a Boolean-returning check; true makes copyWithCancel and the picture decode path
     * throw CancelledException, and it is also handed to build.
     */
    public MapViewerAction cancelled;
    public ProgressListener progress;
    /**
     * Receives a PendingRemoval after an import that replaces a map, or after a restore that had
     * to use a new folder name.
     */
    public EventBus postImport;

    /**
     * Each run of characters outside letters, digits, dot, underscore and hyphen becomes a single
     * underscore, e.g. "My map (v2)" becomes "My_map_v2_".
     */
    public static final PatternHolder UNSAFE_NAME_PATTERN = new PatternHolder("[^A-Za-z0-9._-]+");

    // Imports source into map storage and returns its title. When replaceTarget
    // is set, that map is removed once the import has succeeded.
    public final String importDocument(Uri source, String displayName, String mimeType, String replaceTarget, Integer pdfPageNumber) {
        try {
            // A null or blank name falls back to "document", which then passes the checks below
            // only if the MIME type marks it as an image or PDF.
            displayName = displayName != null ? StringUtils.trim(displayName).toString() : "";
            if (displayName.isEmpty()) {
                displayName = "document";
            }
            boolean isImage = ImageUtils.isSupportedImage(displayName, mimeType);
            if (!isImage) {
                // Lower-casing with Locale.US keeps the extension and MIME comparisons independent
                // of the device language's casing rules.
                String lowerName = displayName.toLowerCase(Locale.US);
                String lowerType = mimeType != null ? mimeType.toLowerCase(Locale.US) : "";
                boolean isPdf = lowerName.endsWith(".pdf") || lowerType.equals("application/pdf");
                if (!isPdf) {
                    UnsupportedTitle reason = new UnsupportedTitle();
                    reason.name = displayName;
                    ImportException error = new ImportException();
                    error.reason = reason;
                    throw error;
                }
            }
            String baseName = Closer.fileBase(displayName);
            // The folder is the millisecond time plus the slug cut to 48 characters, e.g. time
            // 123456 and slug "Trail_map" give "123456_Trail_map".
            long id = System.currentTimeMillis();
            String slug = StringUtils.take(UNSAFE_NAME_PATTERN.pattern.matcher(baseName).replaceAll("_"), 48);
            String folderName = id + "_" + slug;
            File working = TileStorage.mapDir(context, folderName);
            // Stays false until build succeeds, so the finally block below removes a half-written
            // directory on any earlier failure, cancellation included.
            boolean complete = false;
            try {
                working.mkdirs();
                // A picture is also written as a PDF under this name, so page counting and
                // building treat both kinds alike.
                File pdf = new File(working, "source.pdf");
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                if (isImage) {
                    // The DigestOutputStream hashes exactly the PDF bytes produced from the
                    // picture; closing it flushes the buffer to disk before PdfRenderer opens the
                    // file.
                    try (DigestOutputStream digestOut = new DigestOutputStream(new BufferedOutputStream(new FileOutputStream(pdf), 8192), digest)) {
                        if (!copyPictureTo(source, digestOut, working)) {
                            UnsupportedTitle reason = new UnsupportedTitle();
                            reason.name = displayName;
                            ImportException error = new ImportException();
                            error.reason = reason;
                            throw error;
                        }
                    }
                } else {
                    // The content resolver can return null here, which is reported as an
                    // unsupported file rather than a crash.
                    try (InputStream in = context.getContentResolver().openInputStream(source)) {
                        if (in == null) {
                            UnsupportedTitle reason = new UnsupportedTitle();
                            reason.name = displayName;
                            ImportException error = new ImportException();
                            error.reason = reason;
                            throw error;
                        }
                        try (FileOutputStream out = new FileOutputStream(pdf)) {
                            // Hashing on the read side means the digest covers the bytes copied so
                            // far, even when a cancellation stops the copy partway.
                            copyWithCancel(new DigestInputStream(in, digest), out);
                        }
                    }
                }
                int pages;
                // The renderer is opened only to count pages; a file that is not a readable PDF
                // throws here and the directory is removed.
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                    pages = renderer.getPageCount();
                }
                // A multi-page PDF with no chosen page is refused with the page count attached,
                // e.g. 5 pages and a null page give pageCount 5.
                if (pages > 1 && pdfPageNumber == null) {
                    MultiPageException reason = new MultiPageException();
                    reason.name = displayName;
                    reason.pageCount = pages;
                    ImportException error = new ImportException();
                    error.reason = reason;
                    throw error;
                }
                // Pages are zero-based, so with 3 pages only 0, 1 and 2 pass.
                if (pdfPageNumber != null && (pdfPageNumber < 0 || pdfPageNumber >= pages)) {
                    UnsupportedTitle reason = new UnsupportedTitle();
                    reason.name = displayName;
                    ImportException error = new ImportException();
                    error.reason = reason;
                    throw error;
                }

                String title = baseName;
                if (pages > 1) {
                    // The title shows the page one-based: page 0 of a multi-page PDF is shown as
                    // 1, while a single-page PDF keeps the plain base name.
                    int page = pdfPageNumber != null ? pdfPageNumber : 0;
                    // String resource: title of one page of a multi-page PDF
                    title = context.getString(2131362008, baseName, page + 1);
                }
                String selectedTitle = title;
                FileBundle importer = new FileBundle((byte) 27);
                SourceLabel reportProgress = new SourceLabel((byte) 0);
                reportProgress.owner = this;
                MapSource source2 = importer.build(pdf, working, folderName, selectedTitle, reportProgress, cancelled, pdfPageNumber != null ? pdfPageNumber : 0);
                // A null result from build is treated as cancellation.
                if (source2 == null) throw new CancelledException();
                // From here on the map directory is kept even if a later step fails.
                complete = true;
                // The digest is read only after every byte has passed through it; %02x on a Byte
                // formats negative values unsigned, e.g. -1 as "ff", giving 64 hex characters.
                byte[] hashBytes = digest.digest();
                StringBuilder hex = new StringBuilder();
                for (byte value : hashBytes) hex.append(String.format("%02x", value));
                MapSource.copy(source2, null, null, 0L, null, 0, false, null, hex.toString(), 0, 15359).save(working);

                // The old map is removed only after the new one is saved, so a failed import never
                // loses the map being replaced.
                if (replaceTarget != null) {
                    TileStorage.removeMap(context, replaceTarget);
                    postImport.post(new PendingRemoval(replaceTarget, folderName, true));
                }
                return title;
            } finally {
                // Once complete is set, later failures in hashing, saving or removal leave the new
                // directory in place.
                if (!complete) FileUtils.deleteRecursively(working);
            }
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(error);
        }
    }

    /**
     * Polls cancellation before each read, so a cancel takes effect within one 8 KB chunk or one
     * blocking read; neither stream is closed here, so callers keep ownership.
     */
    public final void copyWithCancel(InputStream input, OutputStream output) throws IOException, CancelledException {
        byte[] buffer = new byte[8192];
        while (true) {
            if (((Boolean)(cancelled.invoke())).booleanValue()) throw new CancelledException();
            int read = input.read(buffer);
            if (read < 0) break;
            output.write(buffer, 0, read);
        }
    }

    public final File createStagingDir() {
        File base = TileStorage.mapsRoot(context);
        // The staging directory sits inside the maps root, so the final renameTo stays within one
        // directory tree; nanoTime keeps concurrent restores apart.
        return new File(base, ".restoring-" + System.nanoTime());
    }

    public final String restoreMap(Uri input, String replaceTarget) {
        File staging = createStagingDir();
        try {
            BundleTask task = new BundleTask((byte) 10);
            task.importer = this;
            task.uri = input;
            task.directory = staging;
            // The task fills the staging directory and returns the backup's metadata; invoke turns
            // its known failures into import errors.
            FileResult result = (FileResult)(invoke(task));
            return finishRestore(staging, result, replaceTarget);
        } catch (Throwable error) {
            // On success finishRestore has already renamed the staging directory away, so this
            // cleanup only matters when the restore failed.
            FileUtils.deleteRecursively(staging);
            throw error;
        }
    }

    // Runs the action and maps its failures to import errors.
    public static Object invoke(ActivityAction action) {
        try {
            return action.perform();
        } catch (Throwable error) {
            // BusyException becomes a cancellation, InvalidStateException and ParseException
            // become ImportExceptions with fixed reasons, and anything else is rethrown unchanged.
            if (error instanceof BusyException) {
                throw sneakyThrow(new CancelledException());
            }
            if (error instanceof InvalidStateException) {
                ImportException failure = new ImportException();
                failure.reason = InvalidStateReason.INSTANCE;
                throw sneakyThrow(failure);
            }
            if (error instanceof ParseException) {
                ImportException failure = new ImportException();
                failure.reason = ParseFailureReason.INSTANCE;
                throw sneakyThrow(failure);
            }
            throw sneakyThrow(error);
        }
    }

    // Runs the inspection task and returns the three counts it collects.
    public final InspectResult inspectPdf(Uri uri, PyFunction callback) {
        // The task writes its counts into these boxes; they are read only after invoke returns, so
        // the task must finish synchronously inside perform.
        ListenerState box = new ListenerState();
        ListenerState box2 = new ListenerState();
        ListenerState box3 = new ListenerState();
        InspectTask task = new InspectTask((byte) 0);
        task.importer = this;
        task.uri = uri;
        task.callback = callback;
        task.thirdCount = box3;
        task.secondCount = box2;
        task.firstCount = box;
        invoke(task);
        InspectResult result = new InspectResult();
        result.first = box.value;
        result.second = box2.value;
        result.third = box3.value;
        return result;
    }

    // Renders the restored PDF in the staging directory, then moves it into place.
    // A replaced map is kept aside until the move has succeeded.
    public final String finishRestore(File staging, FileResult result, String replaceTarget) {
        try {
            // The BundleTask must have written source.pdf into staging; if it is absent, opening
            // it throws and restoreMap deletes the staging directory.
            File pdf = new File(staging, "source.pdf");
            int pages;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pages = renderer.getPageCount();
            }
            int page = result.page;
            int maxZoom = result.maxZoom;
            String oldName = result.title;
            String sourceId = result.id;
            // A page outside the restored PDF's range is reported as a parse failure instead of
            // being clamped.
            if (page < 0 || page >= pages) {
                ImportException error = new ImportException();
                error.reason = ParseFailureReason.INSTANCE;
                throw error;
            }
            // The backup's id is reused when it is the map being replaced or no directory with
            // that id exists, but only if it resolves below the maps root; otherwise a fresh
            // time-based name is built from the old title.
            boolean available = Objects.equals(replaceTarget, sourceId);
            if (!available) {
                if (!TileStorage.mapDir(context, sourceId).exists()) available = true;
            }
            if (available && !isInsideMapsRoot(sourceId)) available = false;
            String folderName = available ? sourceId : System.currentTimeMillis() + "_" + StringUtils.take(UNSAFE_NAME_PATTERN.pattern.matcher(oldName).replaceAll("_"), 48);
            String baseName = Closer.fileBase(oldName);
            // When the id cannot be reused, the title gets the smallest suffix " (n)" with n from
            // 2 not already taken, compared case-insensitively, e.g. with "Park (2)" and "Park
            // (3)" present it becomes "Park (4)"; the suffix is added even if the plain title is
            // free.
            if (!available) {
                ArrayList<String> existing = new ArrayList<>();
                for (MapSource placeholder : TileStorage.loadIndex(context).entries()) {
                    existing.add(placeholder.title);
                }
                ArrayList<String> existingLower = new ArrayList<>(existing.size());
                for (String title : existing) {
                    String lower = title.toLowerCase(Locale.ROOT);
                    existingLower.add(lower);
                }
                Set existing2 = ListUtils.toSet(existingLower);
                int n = 2;
                while (existing2.contains(new StringBuilder(baseName + " " + "(" + n + ")").toString().toLowerCase(Locale.ROOT))) {
                    n++;
                }
                baseName = baseName + " " + "(" + n + ")";
            }
            FileBundle importer = new FileBundle((byte) 27);
            SourceLabel reportProgress = new SourceLabel((byte) 1);
            reportProgress.owner = this;
            // Builds in the staging directory under the chosen folder name and the page recorded
            // in the backup.
            MapSource source = importer.build(pdf, staging, folderName, baseName, reportProgress, cancelled, result.page);
            if (source == null) throw new CancelledException();
            String note = result.note;
            long time = result.time;
            boolean flag = result.flag;
            List items = result.items;
            int count = result.count;
            int zoomLimit = result.maxZoom;
            OwnerCallback hashCallback = new OwnerCallback((byte) 0);
            hashCallback.owner = this;
            // The restored metadata takes the backup's note, time, flag, items, count and zoom
            // limit, plus a hash freshly computed from the restored PDF.
            MapSource restored = MapSource.copy(source, null, note, time, null, zoomLimit, flag, items, SyncUtils.hashFile(pdf, hashCallback), count, 12403);
            int topZoom = restored.zoomLevels.max;
            // Drop tile levels above the backup's max zoom.
            if (maxZoom < topZoom) {
                int z = maxZoom + 1;
                if (z <= topZoom) {
                    while (true) {
                        FileUtils.deleteRecursively(new File(new File(staging, "tiles"), "z-" + z));
                        if (z == topZoom) break;
                        z++;
                    }
                }
                restored = restored.withMaxZoom(maxZoom);
            }
            // Saved before the move, so the map appears at its final place with complete metadata.
            restored.save(staging);

            File target = TileStorage.mapDir(context, folderName);
            File source3 = replaceTarget != null ? TileStorage.mapDir(context, replaceTarget) : null;
            SyncUtils.blockOn(EmptyContext.INSTANCE, new MutableCallback(2, null, (byte) 1));
            if (source3 != null) {
                // The replaced directory is invalidated in FileCache before it is renamed away.
                FileCache.instance.invalidate(source3);
            }
            // The target may exist only when it is the map being replaced; any other existing
            // directory aborts before anything is moved.
            if (target.exists() && !target.equals(source3)) throw new IOException("Restore target already exists");
            File replacementBackup = null;
            if (source3 != null && source3.exists()) {
                // The previous map is renamed beside the target under a ".replacing-" name derived
                // from the target, and a leftover directory with that name blocks the restore.
                replacementBackup = new File(target.getParentFile(), ".replacing-" + target.getName());
                if (replacementBackup.exists() || !source3.renameTo(replacementBackup)) {
                    throw new IOException("Could not keep the previous map");
                }
            }
            // If the new map cannot be moved in, the previous one is renamed back; when that also
            // fails, the suppressed exception names the folder still holding it.
            if (!staging.renameTo(target)) {
                IOException error = new IOException("Could not move the restored map");
                if (replacementBackup != null && !replacementBackup.renameTo(source3)) {
                    error.addSuppressed(new IOException("Previous map kept in " + replacementBackup.getName() + "; recovery required"));
                }
                throw error;
            }
            // The previous map is deleted only once the restored one is in place.
            if (replacementBackup != null) FileUtils.deleteRecursively(replacementBackup);

            if (replaceTarget != null) {
                // Clears the replaced map's saved position and, if it was the current map_id, that
                // entry too, in a single apply.
                SharedPreferences prefs = context.getSharedPreferences("viewer_state", 0);
                SharedPreferences.Editor edit = prefs.edit();
                edit.remove("position_" + replaceTarget);
                SharedPreferences prefs2 = context.getSharedPreferences("viewer_state", 0);
                if (Objects.equals(prefs2.getString("map_id", null), replaceTarget)) edit.remove("map_id");
                edit.apply();
            }
            // Only a restore under a new folder name posts this event, carrying the backup's id,
            // the new folder and false.
            if (!available) postImport.post(new PendingRemoval(sourceId, folderName, false));
            return baseName;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Writes a picture as a single-page PDF. JPEG data is embedded directly,
    // turned upright first when its orientation asks for it; anything else is
    // decoded and re-encoded. Returns false when the picture cannot be read.
    public final boolean copyPictureTo(Uri uri, DigestOutputStream out, File workingDir) throws IOException, CancelledException {
        byte[] sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Only the first 1 MiB is sampled for the header and EXIF; if opening or reading
            // fails, the sample is null and the picture goes straight to decoding.
            sample = in != null ? in.readNBytes(1024 * 1024) : null;
        } catch (IOException e) {
            sample = null;
        }

        ValuePair decision = null;
        if (sample != null) {
            ExifInfo meta = ImageUtils.readHeader(sample);
            // Only pictures whose header reports 1 or 3 components can be embedded without
            // decoding; all others are decoded and re-encoded.
            if (meta != null && (meta.components == 1 || meta.components == 3)) {
                InputStream exifIn = new ByteArrayInputStream(sample);
                boolean debug = ExifReader.DEBUG;
                ExifReader reader = new ExifReader();
                ExifTag[][] groups = ExifReader.TAG_GROUPS;
                // The reader is set up by hand to parse only the in-memory sample, so EXIF data
                // beyond the first 1 MiB is not seen.
                reader.attributeMaps = new HashMap[groups.length];
                reader.seenOffsets = new HashSet<>(groups.length);
                reader.byteOrder = ByteOrder.BIG_ENDIAN;
                reader.exifDataOnly = false;
                reader.fileSource = null;
                reader.assetSource = null;
                boolean exifDataOnly = reader.exifDataOnly;
                try {
                    try {
                        for (int i = 0; i < groups.length; i++) {
                            reader.attributeMaps[i] = new HashMap<>();
                        }
                        if (!exifDataOnly) {
                            BufferedInputStream buffered = new BufferedInputStream(exifIn, 5000);
                            reader.format = reader.detectFormat(buffered);
                            exifIn = buffered;
                        }
                        int format = reader.format;
                        // Formats 4, 9, 13 and 14 are read as a plain byte stream; every other
                        // format goes through a seekable stream, which the post-processing step
                        // needs.
                        if (format != 4 && format != 9 && format != 13 && format != 14) {
                            SeekableStream seekable = new SeekableStream(exifIn);
                            boolean parsed = true;
                            if (exifDataOnly) {
                                parsed = reader.readExifOnly(seekable);
                            } else if (format == 12 || format == 15) {
                                reader.parseFormat12(seekable);
                            } else if (format == 7) {
                                reader.parseFormat7(seekable);
                            } else if (format == 10) {
                                reader.parseFormat10(seekable);
                            } else {
                                reader.parseGeneric(seekable);
                            }
                            if (parsed) {
                                seekable.seek(reader.exifOffset);
                                reader.postProcess(seekable);
                            }
                        } else {
                            ByteStream bytes = new ByteStream(exifIn);
                            if (format == 4) {
                                reader.parseFormat4(bytes, 0, 0);
                            } else if (format == 13) {
                                reader.parseFormat13(bytes);
                            } else if (format == 9) {
                                reader.parseFormat9(bytes);
                            } else if (format == 14) {
                                reader.parseFormat14(bytes);
                            }
                        }
                    } catch (IOException | UnsupportedOperationException e) {
                        if (debug) {
                            Log.w("ExifInterface",
                                    "Invalid image: ExifInterface got an unsupported image format file (ExifInterface supports JPEG and some RAW image formats only) or a corrupted JPEG file to ExifInterface.",
                                    e);
                        }
                    }
                } finally {
                    // Runs even when parsing threw, so the attribute lookup below always sees
                    // initialised maps.
                    reader.completeAttributes();
                    if (debug) {
                        reader.logAttributes();
                    }
                }
                ExifValue orientationValue = reader.getAttribute("Orientation");
                int o;
                if (orientationValue != null) {
                    try {
                        o = orientationValue.intValue(reader.byteOrder);
                    } catch (NumberFormatException e) {
                        o = 1;
                    }
                } else {
                    o = 1;
                }
                // A missing or unparsable orientation counts as 1 and 0 is treated as 1; values 2
                // to 8 are kept, and anything outside 0 to 8 leaves decision null, which sends the
                // picture to decoding.
                if (o == 0) decision = new ValuePair(meta, 1);
                else if (1 <= o && o < 9) decision = new ValuePair(meta, o);
            }
        }

        if (decision != null) {
            ExifInfo meta = (ExifInfo) decision.first;
            int o = ((Number) decision.second).intValue();
            if (o != 1) {
                // For a turned picture, the whole source is copied to picture-original.jpg and
                // made upright into picture-upright.jpg; both files are deleted in the finally
                // block whether or not this succeeds.
                File original = new File(workingDir, "picture-original.jpg");
                File scratch = new File(workingDir, "picture-upright.jpg");
                try {
                    boolean copied;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        copied = in != null;
                        if (copied) {
                            try (FileOutputStream fileOut = new FileOutputStream(original)) {
                                copyWithCancel(in, fileOut);
                            }
                        }
                    }
                    if (copied) {
                        OwnerCallback cancelCheck = new OwnerCallback((byte) 1);
                        cancelCheck.owner = this;
                        PlacementResult oriented = JpegTransform.makeUpright(original, o, scratch, cancelCheck);
                        // When makeUpright returns null, nothing has been written to out and the
                        // method falls through to the decoding path.
                        if (oriented != null) {
                            int length = (int)(scratch.length());
                            ExifTask writer = new ExifTask((byte) 26);
                            writer.first = scratch;
                            writer.second = this;
                            ImageUtils.writePdf(length, oriented.width, oriented.height, meta.components, out, writer);
                            return true;
                        }
                    }
                } finally {
                    original.delete();
                    scratch.delete();
                }
            } else if (((long)(meta.width)) * ((long)(meta.height)) <= 2000000000L) {
                Long size;
                try (AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                    size = afd != null ? afd.getLength() : null;
                } catch (IOException e) {
                    size = null;
                }
                if (size != null) {
                    long n = size.longValue();
                    // The length must be known and fit in an int; an unknown length, reported as
                    // -1 by AssetFileDescriptor, or a zero length falls through to decoding.
                    if (!(1 <= n && n < 2147483648L)) {
                        size = null;
                    }
                    if (size != null) {
                        ExifTask writer = new ExifTask((byte) 25);
                        writer.first = this;
                        writer.second = uri;
                        ImageUtils.writePdf((int)(n), meta.width, meta.height, meta.components, out, writer);
                        return true;
                    }
                }
            }
        }

        ImageDecoder.Source decoderSource = ImageDecoder.createSource(context.getContentResolver(), uri);
        Bitmap decoded = null;
        try {
            // A decoding error or running out of memory is treated as an unreadable picture rather
            // than thrown.
            decoded = ImageDecoder.decodeBitmap(decoderSource, new DecodeListener());
        } catch (IOException | OutOfMemoryError e) {
            decoded = null;
        }

        byte[] stored = null;
        if (decoded != null) {
            // Cancellation is checked after the slow decode, and the bitmap is recycled before
            // aborting.
            if (((Boolean)(cancelled.invoke())).booleanValue()) {
                decoded.recycle();
                throw new CancelledException();
            }
            Bitmap flattened = decoded;
            try {
                // JPEG has no alpha channel, so transparent pixels are drawn over white instead of
                // turning black.
                if (flattened.hasAlpha()) {
                    flattened = Bitmap.createBitmap(decoded.getWidth(), decoded.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(flattened);
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(decoded, 0.0f, 0.0f, null);
                }
                ByteArrayOutputStream jpegBuffer = new ByteArrayOutputStream();
                flattened.compress(Bitmap.CompressFormat.JPEG, 90, jpegBuffer);
                byte[] jpegBytes = jpegBuffer.toByteArray();
                int width = flattened.getWidth();
                int height = flattened.getHeight();
                // The whole PDF is built in memory first, so a failure while building leaves out
                // and its digest untouched.
                ByteArrayOutputStream taggedBuffer = new ByteArrayOutputStream(jpegBytes.length + 1024);
                EventBus writer = new EventBus((byte) 27);
                writer.payload = jpegBytes;
                ImageUtils.writePdf(jpegBytes.length, width, height, 3, taggedBuffer, writer);
                stored = taggedBuffer.toByteArray();
            } finally {
                // The flattened copy is recycled only when it is a separate bitmap, and the
                // decoded one is always recycled.
                if (flattened != decoded) flattened.recycle();
                decoded.recycle();
            }
        }

        if (stored == null) {
            // False makes importDocument report the picture as unsupported.
            return false;
        }
        out.write(stored);
        return true;
    }

    // Tells whether the map directory for the given id lies below the maps root.
    private boolean isInsideMapsRoot(String mapId) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so an id such as "../x" resolves
        // outside the root and is refused; the root itself is also refused, as are null and empty
        // ids.
        if (mapId == null || mapId.isEmpty()) return false;
        File root = TileStorage.mapsRoot(context).getCanonicalFile();
        File dir = TileStorage.mapDir(context, mapId).getCanonicalFile();
        return !dir.equals(root) && dir.toPath().startsWith(root.toPath());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause;
        // the declared return type only lets them write "throw sneakyThrow(e)", and the method
        // never returns.
        throw (T) thrown;
    }

}
