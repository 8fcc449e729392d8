package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Map archives (.omt): a zip whose first entry is manifest.json (as TileManifest writes it),
 * then an optional annotations.json and source.pdf. A library (.omtl) is a zip of such archives,
 * one entry "<map id>.omt" per map.
 */
public final class ArchiveUtil {
    private ArchiveUtil() {
    }

    public static void checkEntryName(String name) {
        if (name.isEmpty() || name.startsWith("/") || name.indexOf('\\') >= 0
                || ("/" + name + "/").contains("/../")) {
            throw new ImportException("Bad entry name");
        }
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        return input.readAllBytes();
    }

    public static TileManifest parseManifest(byte[] bytes) {
        try {
            return ManifestIO.parse(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ImportException("Unreadable manifest: " + e.getMessage());
        }
    }

    /** Copies one map archive to target and reads the map id from its leading manifest.json. */
    public static ImportedArchive copyArchive(InputStream input, File target, ViewerCommand cancel) throws IOException {
        try (OutputStream output = new BufferedOutputStream(new FileOutputStream(target))) {
            MapImporter copier = new MapImporter();
            copier.viewerCommand = cancel;
            copier.copyCancellable(input, output);
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(target))) {
            ZipEntry entry;
            do {
                entry = zip.getNextEntry();
                if (entry == null) {
                    throw new ImportException("No manifest");
                }
                checkEntryName(entry.getName());
            } while (entry.isDirectory());
            if (!entry.getName().equals("manifest.json")) {
                throw new ImportException("The manifest must come first");
            }
            TileManifest manifest = parseManifest(readBytes(zip));
            return new ImportedArchive(manifest.tileId, manifest);
        }
    }
}
