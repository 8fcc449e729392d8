/*
 * Checks the map archive restore. Utilities.copyToFile reads a .omt stream into a staging
 * directory and returns RestoreParams built from the manifest. A wrong entry order, a bad entry
 * name or a missing source ends in an ImportException with a fixed message. TileCacheCleaner
 * deletes tiles/z-N directories above a zoom. The zip helper and MANIFEST are also used by
 * DocumentProbeTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fr.drarotor.offlinemaptiles.importer.ImportService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map archive (.omt) layout the restore reads, and dropping tile levels above a zoom. */
@RunWith(RobolectricTestRunner.class)
public class MapArchiveTest {
    static final String MANIFEST = "{\"id\":\"1_trail\",\"title\":\"Trail\",\"originalName\":\"trail.pdf\",\"importedAt\":5,"
            + "\"allowedMaxZoom\":1,\"favorite\":true,\"northDegrees\":30,\"sourcePage\":0,"
            + "\"page\":{\"width\":100,\"height\":50,\"maxZoom\":2,\"pixelWidth\":100,\"pixelHeight\":50,\"tiledMaxZoom\":2}}";

    /**
     * Arguments alternate entry name and UTF-8 text, and entries are written in argument order,
     * which the rule checks rely on. An odd count fails at the final name.
     */
    static byte[] zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void archiveUnpacksIntoStagingWithSavedParams() throws Exception {
        File staging = Files.createTempDirectory("staging").toFile();
        // The stream holds the manifest first, then annotations and source; the third argument is
        // the viewerCommand of a new ImportService's progressReporter.
        RestoreParams params = Utilities.copyToFile(new ByteArrayInputStream(zip("manifest.json", MANIFEST,
                "annotations.json", "{\"annotations\":[]}", "source.pdf", "%PDF-1.4")), staging, new ImportService().progressReporter.viewerCommand);
        assertEquals("1_trail", params.id);
        assertEquals("Trail", params.baseName);
        assertEquals("trail.pdf", params.title);
        assertEquals(1, params.zoom);
        assertEquals(30, params.maxZoom);
        assertTrue(params.favorite);
        // Both entries other than the manifest are written as files of the same name in staging.
        assertTrue(new File(staging, "source.pdf").isFile());
        assertTrue(new File(staging, "annotations.json").isFile());
    }

    @Test
    public void archiveRulesAreChecked() throws Exception {
        // annotations.json comes before the manifest, so the import is refused.
        expectImportFailure(zip("annotations.json", "{}", "manifest.json", MANIFEST), "The manifest must come first");
        // An entry name containing ".." is rejected.
        expectImportFailure(zip("manifest.json", MANIFEST, "../source.pdf", "x"), "Bad entry name");
        // A manifest alone is not enough; source.pdf is required.
        expectImportFailure(zip("manifest.json", MANIFEST), "No source.pdf");
    }

    /**
     * fail throws AssertionError, which the catch does not take, so an import that succeeds fails
     * the test with the expected message. The ImportException message must match exactly.
     */
    static void expectImportFailure(byte[] archive, String message) throws Exception {
        try {
            Utilities.copyToFile(new ByteArrayInputStream(archive), Files.createTempDirectory("s").toFile(), new ImportService().progressReporter.viewerCommand);
            fail(message);
        } catch (ImportException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void cleanerDropsLevelsAboveTheZoom() throws Exception {
        File dir = Files.createTempDirectory("map").toFile();
        // Creates empty tile directories for levels 0, 1 and 2.
        for (int level = 0; level <= 2; level++) {
            new File(dir, "tiles/z-" + level).mkdirs();
        }
        TileManifest manifest = ManifestIO.parse(MANIFEST);
        // runBlocking runs the cleaner as its coroutine body on the calling thread, so the
        // deletions are done when it returns. With 0 as the zoom, levels 1 and 2 are above it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TileCacheCleaner(manifest, 0, dir, null));
        // Level 0 equals the zoom and is kept; levels 1 and 2 are gone.
        assertTrue(new File(dir, "tiles/z-0").exists());
        assertFalse(new File(dir, "tiles/z-1").exists());
        assertFalse(new File(dir, "tiles/z-2").exists());
    }
}
