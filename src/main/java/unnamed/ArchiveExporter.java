package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;

/**
 * Writes the exchange files that the import side reads back: a map archive (.omt, a ZIP with
 * manifest.json first, then annotations.json when the map has one, then source.pdf) and a library
 * backup (.omtl, a ZIP with one "<map id>.omt" entry per map).
 */
public final class ArchiveExporter {
    private ArchiveExporter() {
    }

    /** Writes the map as a .omt archive to the document uri (the export of one map, ShareFileCoroutine). */
    public static void export(Context context, TileManifest map, Uri uri) {
        File mapDir = CacheDirs.mapDir(context, map.tileId);
        DocumentSaveKt.writeToUri(context, uri, out -> {
            try {
                writeMapArchive(mapDir, (OutputStream) out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return Unit.INSTANCE;
        });
    }

    /** Writes the map in mapDir as a .omt archive to out; out is finished but not closed. */
    public static void writeMapArchive(File mapDir, OutputStream out) throws IOException {
        File manifest = new File(mapDir, "manifest.json");
        File source = new File(mapDir, "source.pdf");
        if (!manifest.isFile() || !source.isFile()) {
            throw new IOException("Not a complete map: " + mapDir.getName());
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FilterOutputStream(out) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                flush();
            }
        })) {
            putFile(zip, "manifest.json", manifest);
            File annotations = new File(mapDir, "annotations.json");
            if (annotations.isFile()) {
                putFile(zip, "annotations.json", annotations);
            }
            putFile(zip, "source.pdf", source);
            zip.finish();
            zip.flush();
        }
    }

    /**
     * Writes every map under mapsRoot into a .omtl library backup on out (closed at the end).
     * Hidden work folders (".replacing-", ".restoring-") are not maps; a folder without its manifest
     * or source counts as skipped. Returns {exported, skipped}.
     */
    public static int[] writeLibrary(File mapsRoot, OutputStream out) throws IOException {
        int exported = 0;
        int skipped = 0;
        File[] dirs = mapsRoot.listFiles(File::isDirectory);
        if (dirs == null) {
            dirs = new File[0];
        }
        Arrays.sort(dirs);
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (File dir : dirs) {
                if (dir.getName().startsWith(".")) {
                    continue;
                }
                if (!new File(dir, "manifest.json").isFile() || !new File(dir, "source.pdf").isFile()) {
                    skipped++;
                    continue;
                }
                zip.putNextEntry(new ZipEntry(dir.getName() + ".omt"));
                writeMapArchive(dir, zip);
                zip.closeEntry();
                exported++;
            }
        }
        return new int[]{exported, skipped};
    }

    private static void putFile(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream input = new FileInputStream(file)) {
            input.transferTo(zip);
        }
        zip.closeEntry();
    }
}
