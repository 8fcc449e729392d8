/*
 * Reads a zip archive entry by entry, checking each name through ArchiveUtil, and stages its files
 * in a directory while collecting RestoreParams from the manifest. annotations.json is read whole
 * and written out, source.pdf is streamed through a MapImporter whose copy honours the cancel
 * command, and other files are skipped. When the archive ends, both a manifest and source.pdf must
 * have been seen.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.FilesKt;

public final class Utilities {
    private Utilities() {
    }

    /**
     * Unpacks a map archive (.omt) into the staging directory: source.pdf and annotations.json are
     * written there, manifest.json (which must come first) becomes the saved parameters.
     */
    public static RestoreParams copyToFile(InputStream input, File staging, ViewerCommand cancel) throws IOException {
        staging.mkdirs();
        TileManifest manifest = null;
        boolean hasSource = false;
        ZipInputStream zip = new ZipInputStream(input);
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            String name = entry.getName();
            // Names are checked before anything else, directory entries included.
            ArchiveUtil.checkEntryName(name);
            if (entry.isDirectory()) {
                continue;
            }
            // Once a manifest is parsed this test never fires again, so the later entries may come
            // in any order; a second manifest.json would replace the first.
            if (manifest == null && !name.equals("manifest.json")) {
                throw new ImportException("The manifest must come first");
            }
            if (name.equals("manifest.json")) {
                manifest = ArchiveUtil.parseManifest(ArchiveUtil.readBytes(zip));
            } else if (name.equals("annotations.json")) {
                FilesKt.writeBytes(new File(staging, name), ArchiveUtil.readBytes(zip));
            } else if (name.equals("source.pdf")) {
                // try-with-resources closes the staged file even when the copy stops on
                // cancellation or fails.
                try (OutputStream output = new BufferedOutputStream(new FileOutputStream(new File(staging, name)))) {
                    MapImporter copier = new MapImporter();
                    copier.viewerCommand = cancel;
                    copier.copyCancellable(zip, output);
                }
                // Set only after the copy returns, so a copy that throws leaves the archive
                // counted as having no source.
                hasSource = true;
            }
        }
        if (manifest == null) {
            throw new ImportException("No manifest");
        }
        if (!hasSource) {
            throw new ImportException("No source.pdf");
        }
        // Field names differ between the two classes: for example, the manifest's title goes to
        // baseName and its originalName goes to title.
        RestoreParams params = new RestoreParams();
        params.id = manifest.tileId;
        params.baseName = manifest.title;
        params.title = manifest.originalName;
        params.timestamp = manifest.importedAt;
        params.pageIndex = manifest.sourcePage;
        params.zoom = manifest.allowedMaxZoom;
        params.favorite = manifest.favorite;
        params.menuSymbols = manifest.menuSymbols;
        params.maxZoom = manifest.northDegrees;
        return params;
    }
}
