/*
 * Checks the rules behind LibraryTree. Moving a folder into its own descendant returns the same
 * tree. moveItem places an item before an anchor. Removing a folder hands its subfolders, maps and
 * order slot to its parent. Folder ids that are not defined count as the root.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The rules the library tree rests on. */
public class LibraryTreeTest {
    /**
     * Built anew on each call, so one test's changes never reach another.
     */
    private static LibraryTree tree() {
        // a contains b; map m1 lies in b (item ids carry "f:" or "m:"); the root order holds folder a and map m2.
        Map<String, Object> order = new HashMap<>();
        order.put("", Arrays.asList("f:a", "m:m2"));
        order.put("a", Arrays.asList("f:b"));
        return new LibraryTree(Arrays.asList(new LibraryFolder("a", "A", null), new LibraryFolder("b", "B", "a")),
                Collections.singletonMap("m1", "b"), order);
    }

    @Test
    public void folderCannotMoveIntoItsOwnDescendant() {
        LibraryTree tree = tree();
        // b is a's child, so moving a into b would form a cycle; the very same instance comes
        // back, meaning no change.
        assertSame(tree, tree.moveItem("f:a", "b", null, new ArrayList<>(Arrays.asList("m:m1"))));
        // Once b is moved to the root, a may move under b, so the cycle check uses the current
        // parents.
        assertEquals("b", tree.withParent("f:b", null).withParent("f:a", "b").findFolder("a").parentId);
    }

    @Test
    public void moveInsertsBeforeTheAnchor() {
        // With anchor "m:m1", m2 moves into b and is placed ahead of m1.
        LibraryTree moved = tree().moveItem("m:m2", "b", "m:m1", new ArrayList<>(Arrays.asList("m:m1")));
        assertEquals("b", moved.mappedFolder("m2"));
        assertEquals(Arrays.asList("m:m2", "m:m1"), moved.order.get("b"));
    }

    @Test
    public void removingANonEmptyFolderHandsItsContentToTheParent() {
        // m1 lay in b, so it moves up to a.
        LibraryTree removed = tree().removeFolder("b");
        assertNull(removed.findFolder("b"));
        assertEquals("a", removed.mappedFolder("m1"));
        LibraryTree rootRemoved = tree().removeFolder("a");
        assertNull(rootRemoved.findFolder("b").parentId);
        // a was at the root, so b becomes a root folder and takes a's place before "m:m2".
        assertEquals(Arrays.asList("f:b", "m:m2"), rootRemoved.order.get(""));
    }

    @Test
    public void unknownFolderIdsCountAsRoot() {
        // c's parent "gone" is undefined, so c is a root child; m9 likewise has no folder.
        LibraryTree tree = new LibraryTree(Arrays.asList(new LibraryFolder("c", "C", "gone")), Collections.singletonMap("m9", "gone"), Collections.emptyMap());
        assertEquals(1, tree.childrenOf(null).size());
        assertNull(tree.mappedFolder("m9"));
        // Moving into an undefined folder lands at the root, appended at the end since no anchor
        // is given.
        LibraryTree moved = tree().moveItem("m:m1", "gone", null, new ArrayList<>(Arrays.asList("f:a", "m:m2")));
        assertNull(moved.mappedFolder("m1"));
        assertEquals(Arrays.asList("f:a", "m:m2", "m:m1"), moved.order.get(""));
    }
}
