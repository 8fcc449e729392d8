/*
 * Checks the annotation store in both directions: saveAnnotations writes a list into a directory's
 * annotations.json and loadAnnotations reads it back as an equal list in the same order. A missing
 * file loads as an empty list and an unparseable one as null, so callers can tell "nothing saved"
 * from "unreadable". parseAnnotations keeps one entry per id, and a negative colour comes back as
 * 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** annotations.json keeps placed symbols and drawings; a corrupt file is reported as null. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationHelpersTest {
    /**
     * Each test gets a fresh empty directory, so no annotations.json is left over from another
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedAnnotationsLoadBackEqual() throws Exception {
        File dir = folder.newFolder();
        Annotation symbol = new Annotation("a", "water_well", 0.25F, 0.5F, "well", 1000L, 1.5F, null, 2, false, "deep", null, false, false, 128 | 4096);
        // The stroke's points are one flat float list; the equality check below shows the list
        // survives saving.
        StrokeSegment stroke = new StrokeSegment(Arrays.asList(0.1F, 0.1F, 0.2F, 0.3F), 1, false, false);
        Annotation drawing = new Annotation("b", "draw", 0.1F, 0.1F, "", 2000L, 1.0F, null, 0, false, "", Arrays.asList(stroke), false, false, 128 | 2048);
        AnnotationHelpers.saveAnnotations(dir, Arrays.asList(symbol, drawing));
        // List equality relies on Annotation equality, so every constructor field, strokes
        // included, must survive the save and load.
        assertEquals(Arrays.asList(symbol, drawing), AnnotationHelpers.loadAnnotations(dir));
    }

    @Test
    public void corruptFileLoadsAsNullAndMissingFileAsEmpty() throws Exception {
        File dir = folder.newFolder();
        // Nothing has been written yet, so this is the missing-file case, which yields an empty
        // list rather than null.
        assertTrue(AnnotationHelpers.loadAnnotations(dir).isEmpty());
        // The array is opened but never closed, so the JSON cannot be parsed.
        Files.write(new File(dir, "annotations.json").toPath(), "{\"annotations\": [".getBytes(StandardCharsets.UTF_8));
        assertNull(AnnotationHelpers.loadAnnotations(dir));
    }

    @Test
    public void laterIdsReplaceEarlierOnesAndColoursAreClamped() throws Exception {
        // Ids run a, b, a, so the third entry competes with the first.
        List parsed = AnnotationHelpers.parseAnnotations(new JSONArray("[{\"type\":\"vent_well\",\"id\":\"a\",\"x\":0.1,\"y\":0.2,\"color\":7},"
                + "{\"type\":\"text\",\"id\":\"b\",\"x\":0.3,\"y\":0.4},{\"type\":\"squat\",\"id\":\"a\",\"x\":0.5,\"y\":0.6,\"color\":-1}]"));
        // Three entries with two distinct ids give two annotations.
        assertEquals(2, parsed.size());
        Annotation first = (Annotation) parsed.get(0);
        // The surviving "a" is the later "squat" entry, yet it keeps index 0, the slot of the
        // first "a"; its colour of -1 reads back as 0.
        assertEquals("squat", first.symbolId);
        assertEquals(0, first.color);
        assertEquals("b", ((Annotation) parsed.get(1)).id);
    }
}
