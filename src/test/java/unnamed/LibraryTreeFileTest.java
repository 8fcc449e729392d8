/*
 * Checks LibraryTreeFile.parse, which drops references to folder ids not defined in the file. It
 * checks AddMapsToTree, which moves a replacing map into the folder and order slot of the map it
 * replaces. It also checks WriteTextFileTask, which leaves the target holding exactly the given
 * text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** files/library-tree.json and the tree changes an import makes. */
public class LibraryTreeFileTest {
    @Test
    public void unknownFolderIdsInTheFileAreDropped() {
        // Folders a and b, with b inside a. Map m1 is in b and m2 in an undefined "gone". Order
        // lists exist for the root and for "gone".
        LibraryTree tree = LibraryTreeFile.parse("{\"version\":1,\"folders\":[{\"id\":\"a\",\"name\":\"A\"},{\"id\":\"b\",\"name\":\"B\",\"parent\":\"a\"}],"
                + "\"maps\":{\"m1\":\"b\",\"m2\":\"gone\"},\"order\":{\"\":[\"f:a\",\"m:m2\"],\"gone\":[\"m:m2\"]}}");
        assertEquals("a", tree.findFolder("b").parentId);
        assertEquals("b", tree.mappedFolder("m1"));
        // m2's folder is unknown, so it reads as having no folder.
        assertNull(tree.mappedFolder("m2"));
        // The root order keeps "m:m2" unchanged; only the order key for the unknown folder is
        // dropped.
        assertEquals(Arrays.asList("f:a", "m:m2"), tree.order.get(""));
        assertFalse(tree.order.containsKey("gone"));
    }

    @Test
    public void aReplacedMapTakesTheFolderAndPlaceOfTheOldOne() {
        LibraryTree tree = new LibraryTree(Collections.singletonList(new LibraryFolder("a", "A", null)),
                Collections.singletonMap("old", "a"), Collections.singletonMap("a", Arrays.asList("m:x", "m:old")));
        // The first event replaces "old" with "new"; the second has no old id.
        LibraryTree after = new AddMapsToTree(Arrays.asList(new MapChangedEvent("old", "new", true), new MapChangedEvent(null, "other", false))).invoke(tree);
        assertEquals("a", after.mappedFolder("new"));
        assertNull(after.mappedFolder("old"));
        // A map with no predecessor is not placed in any folder.
        assertNull(after.mappedFolder("other"));
        // "m:new" takes "m:old"'s place after "m:x".
        assertEquals(Arrays.asList("m:x", "m:new"), after.order.get("a"));
    }

    @Test
    public void theTreeFileIsWrittenWhole() throws Exception {
        File dir = Files.createTempDirectory("tree").toFile();
        File file = new File(dir, "library-tree.json");
        new WriteTextFileTask(file, "{\"version\":1}").run();
        assertEquals("{\"version\":1}", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // Exactly one file remains in the directory, the target itself.
        assertEquals(1, dir.listFiles().length);
    }
}
