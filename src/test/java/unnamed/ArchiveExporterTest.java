/*
 * Checks ArchiveExporter's output. writeLibrary streams one outer zip in which each map directory
 * that has a source.pdf becomes an entry "<directory>.omt". Each such entry is itself a zip
 * holding manifest.json, then annotations.json if present, then source.pdf. writeLibrary returns a
 * pair of counts, and writeMapArchive refuses a map without a source.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The library backup (.omtl) holds one .omt per complete map, each in the layout the restore reads. */
public class ArchiveExporterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a map directory whose manifest and source text both carry the id, so each nested
     * entry can be traced back to its map.
     */
    private File map(File root, String id, boolean annotations, boolean source) throws Exception {
        File dir = new File(root, id);
        dir.mkdirs();
        Files.writeString(new File(dir, "manifest.json").toPath(), "{\"id\":\"" + id + "\"}");
        if (annotations) {
            Files.writeString(new File(dir, "annotations.json").toPath(), "{\"annotations\":[]}");
        }
        if (source) {
            Files.writeString(new File(dir, "source.pdf").toPath(), "%PDF-1.4 " + id);
        }
        return dir;
    }

    @Test
    public void libraryBackupHoldsEachCompleteMapAsArchive() throws Exception {
        File root = tmp.newFolder("maps");
        map(root, "1_a", true, true);
        map(root, "2_b", false, true);
        map(root, "3_broken", false, false);
        // This directory has no manifest or source and must produce no outer entry.
        new File(root, ".restoring-5").mkdirs();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Two archives are written; the second count is 1, although both 3_broken and .restoring-5
        // are left out.
        assertArrayEquals(new int[]{2, 1}, ArchiveExporter.writeLibrary(root, out));

        List<String> outer = new ArrayList<>();
        List<String> inner = new ArrayList<>();
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
        // Each outer entry is read whole and reopened as its own ZipInputStream, because each .omt
        // payload is a complete nested zip.
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            outer.add(e.getName());
            ZipInputStream map = new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes()));
            for (ZipEntry m; (m = map.getNextEntry()) != null; ) {
                inner.add(m.getName() + "=" + new String(map.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Only maps with a source appear, here in name order; 3_broken and the .restoring-5
        // directory are absent.
        assertEquals(List.of("1_a.omt", "2_b.omt"), outer);
        // Inside each archive the manifest comes first and source.pdf last; 2_b has no
        // annotations.json, so its manifest is followed directly by its source.
        assertEquals(List.of("manifest.json={\"id\":\"1_a\"}", "annotations.json={\"annotations\":[]}", "source.pdf=%PDF-1.4 1_a",
                "manifest.json={\"id\":\"2_b\"}", "source.pdf=%PDF-1.4 2_b"), inner);
    }

    @Test(expected = java.io.IOException.class)
    public void mapWithoutSourceIsNoArchive() throws Exception {
        // The directory has a manifest but no source.pdf, so writeMapArchive throws IOException.
        ArchiveExporter.writeMapArchive(map(tmp.newFolder("maps"), "x", false, false), new ByteArrayOutputStream());
    }

    @Test
    public void emptyLibraryHasNoEntries() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty root gives counts {0, 0}, and the stream is still a readable zip with no
        // entries.
        assertArrayEquals(new int[]{0, 0}, ArchiveExporter.writeLibrary(tmp.newFolder("none"), out));
        assertNull(new ZipInputStream(new ByteArrayInputStream(out.toByteArray())).getNextEntry());
    }
}
