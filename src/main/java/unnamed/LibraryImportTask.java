package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Imports a library file (.omtl): a zip with one map archive entry "<map id>.omt" per map. Each
 * map goes through the per-map body (SwitchLambda kind 4) under the conflict policy; a map that
 * fails is counted and the next one is tried.
 */
public final class LibraryImportTask implements Function0 {
    public final byte kind;
    public MapImporter importer;
    public Uri uri;
    /** The conflict policy for maps whose id already exists. */
    public ImportConflict progress;
    public IntRef importedCount;
    public IntRef skippedCount;
    public IntRef failedCount;

    public LibraryImportTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            MapImporter importer = this.importer;
            InputStream stream = importer.service.getContentResolver().openInputStream(this.uri);
            if (stream == null) {
                throw new ImportException("cannot open");
            }
            int maps = 0;
            try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(stream))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if ((Boolean) importer.viewerCommand.invoke()) {
                        throw new CancelledException();
                    }
                    String name = entry.getName();
                    if (entry.isDirectory() || !name.endsWith(".omt")) {
                        continue;
                    }
                    maps++;
                    String id = name.substring(name.lastIndexOf('/') + 1, name.length() - 4);
                    try {
                        ArchiveUtil.checkEntryName(name);
                        if (!MapImporter.isPlainName(id)) {
                            throw new ImportException("Bad map id");
                        }
                        SwitchLambda mapBody = new SwitchLambda((byte) 4);
                        mapBody.capturedSecond = importer;
                        mapBody.capturedThird = this.progress;
                        mapBody.capturedFourth = this.skippedCount;
                        mapBody.capturedFirst = this.importedCount;
                        mapBody.capturedFifth = this.importedCount;
                        mapBody.invoke(id, zip);
                    } catch (CancelledException cancelled) {
                        throw cancelled;
                    } catch (Exception failure) {
                        Log.w("LibraryImport", "Map " + id + " not imported", failure);
                        this.failedCount.element++;
                    }
                }
            }
            // Not a zip, or a zip without map archives.
            if (maps == 0) {
                throw new ImportException("No maps in library");
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw MapImporter.sneakyThrow(thrown);
        }
    }
}
