/*
 * Checks that BoxComponents.write merges incoming annotations by id into a directory's stored
 * annotations.json. Stored order is kept. For each id, the copy with the larger modifiedAt wins,
 * and ids found only in the incoming list are appended after the stored ones. A stored file that
 * cannot be read is left byte for byte as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A library map's annotations are merged into the stored map by id (later modifiedAt wins). */
@RunWith(RobolectricTestRunner.class)
public class AnnotationMergeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every field but id, text and modifiedAt is fixed, so the equality checks compare only those
     * three.
     */
    static Annotation note(String id, String text, long modifiedAt) {
        return new Annotation(id, "water_well", 0.5F, 0.5F, text, 1L, 1.0F, java.util.Collections.emptyList(), 0, false, modifiedAt, "", java.util.Collections.emptyList(), 0L, false, false, false);
    }

    @Test
    public void mergeKeepsStoredOrderTakesLaterEditsAndAppendsNewIds() throws Exception {
        File dir = folder.newFolder();
        AnnotationHelpers.saveAnnotations(dir, Arrays.asList(note("a", "old a", 10), note("b", "kept b", 50)));
        // Traced: a has 10 stored and 20 incoming, so "edited a" wins; b has 50 stored and 40
        // incoming, so "kept b" stays. c is new and goes last, although it comes first in the
        // incoming list.
        BoxComponents.write(dir, Arrays.asList(note("c", "new c", 5), note("b", "stale b", 40), note("a", "edited a", 20)), false);
        assertEquals(Arrays.asList(note("a", "edited a", 20), note("b", "kept b", 50), note("c", "new c", 5)), AnnotationHelpers.loadAnnotations(dir));
    }

    @Test
    public void unreadableAnnotationsAreNotMergedInto() throws Exception {
        File dir = folder.newFolder();
        File file = new File(dir, "annotations.json");
        Files.write(file.toPath(), "{\"annotations\": [".getBytes(StandardCharsets.UTF_8));
        BoxComponents.write(dir, Arrays.asList(note("a", "new", 1)), false);
        // The truncated text is unchanged, so when the stored file loads as null, write neither
        // merges into it nor overwrites it.
        assertEquals("{\"annotations\": [", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
