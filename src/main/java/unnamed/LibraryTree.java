/*
 * Every change returns a new tree and leaves this one untouched, built through copy with a mask
 * naming the parts it keeps. Parent and mapping references to folders that do not exist are
 * treated as the root, so stale ids never break lookups. moveItem goes through withParent, which
 * reparents a folder or hands a plain item to withMapping, and then rewrites the destination's
 * order list. removeFolder splices the removed folder's contents, subfolders and mapped items into
 * its parent.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable folder tree of the library: the folders, the folder each item is
 * mapped to, and the item order within each folder (keyed by folder id, "" for
 * the root). Item ids carry a two-character prefix; "f:" marks a folder.
 */
public final class LibraryTree {
    public final List<LibraryFolder> folders;

    /**
     * Keys are item ids with the two-character prefix removed and values are folder ids;
     * withMapping never stores an unknown folder.
     */
    public final Map mapFolder;

    /**
     * Order lists hold full prefixed item ids, so a folder appears as "f:" plus its id.
     */
    public final Map<String, List<String>> order;

    public LibraryTree() {
        this(CollectionsKt.emptyList(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    public LibraryTree(List folders, Map mapFolder, Map order) {
        this.folders = folders;
        this.mapFolder = mapFolder;
        this.order = order;
    }

    /** Copies the tree; each set bit of {@code mask} keeps the existing folders (1), mapFolder (2) or order (4). */
    public static LibraryTree copy(LibraryTree tree, ArrayList folders, Map mapFolder, Map order, int mask) {
        // Callers use masks 3, 5 and 6, each supplying the one part whose bit is clear; a clear
        // bit with a null argument would store null.
        List newFolders = folders;
        if ((mask & 1) != 0) {
            newFolders = tree.folders;
        }

        if ((mask & 2) != 0) {
            mapFolder = tree.mapFolder;
        }

        if ((mask & 4) != 0) {
            order = tree.order;
        }

        return new LibraryTree(newFolders, mapFolder, order);
    }

    public final ArrayList childrenOf(String parentId) {
        ArrayList children = new ArrayList<>();
        Iterator iterator = this.folders.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            String normalizedParent = ((LibraryFolder) next).parentId;
            // A folder whose parent is missing or unknown counts as a root child, so
            // childrenOf(null) lists it.
            if (normalizedParent == null || this.findFolder(normalizedParent) == null) {
                normalizedParent = null;
            }

            if (Intrinsics.areEqual(normalizedParent, parentId)) {
                children.add(next);
            }
        }

        return children;
    }

    public final LibraryFolder findFolder(String id) {
        Iterator iterator = this.folders.iterator();

        while (iterator.hasNext()) {
            LibraryFolder it = (LibraryFolder) iterator.next();
            // A null id matches nothing and returns null, which ends the walk in ancestorsOf at
            // the root.
            if (it.id.equals(id)) {
                return it;
            }
        }

        return null;
    }

    public final String mappedFolder(String bookId) {
        String fid = (String) this.mapFolder.get(bookId);
        // A mapping to a folder that no longer exists reports the item as unmapped.
        return fid != null && this.findFolder(fid) != null ? fid : null;
    }

    /** True when {@code ancestorId} is {@code folderId} itself or one of its ancestors. */
    public final boolean isWithin(String folderId, String ancestorId) {
        // An unknown folderId yields an empty chain and so false.
        ArrayList chain = this.ancestorsOf(folderId);
        if (!chain.isEmpty()) {
            int size = chain.size();
            int index = 0;

            while (index < size) {
                Object element = chain.get(index);
                index++;
                if (((LibraryFolder) element).id.equals(ancestorId)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LibraryTree)) {
            return false;
        }

        LibraryTree tree = (LibraryTree) other;
        if (!Intrinsics.areEqual(this.folders, tree.folders)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mapFolder, tree.mapFolder)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.order, tree.order)) {
            return false;
        }

        return true;
    }

    /** The folder and its ancestors, root first; the size bound stops on cyclic parents. */
    public final ArrayList ancestorsOf(String id) {
        ArrayList chain = new ArrayList<>();

        for (LibraryFolder cur = this.findFolder(id); cur != null && chain.size() <= this.folders.size(); cur = this.findFolder(cur.parentId)) {
            // Each parent is inserted at the front, so folder B under root folder A gives [A, B].
            chain.add(0, cur);
        }

        return chain;
    }

    public final LibraryTree moveItem(String itemId, String destFolderId, String anchorItemIdInDest, ArrayList orderingAfter) {
        LibraryTree withParent = this.withParent(itemId, destFolderId);
        // For a folder, a parent that still differs from the normalized destination means
        // withParent refused the move, as for a move into its own subtree, and the tree is
        // returned unchanged.
        if (itemId.startsWith("f:")) {
            LibraryFolder movedFolder = withParent.findFolder(itemId.substring(2));
            String normalizedPostDest = destFolderId != null && this.findFolder(destFolderId) != null ? destFolderId : null;
            if (!Intrinsics.areEqual(movedFolder != null ? movedFolder.parentId : null, normalizedPostDest)) {
                return this;
            }
        }

        // orderingAfter is taken as the destination's new order; the moved item is removed from it
        // first so it is never listed twice.
        ArrayList cleaned = new ArrayList<>();
        int size = orderingAfter.size();
        int index = 0;

        while (index < size) {
            Object element = orderingAfter.get(index);
            index++;
            if (!Intrinsics.areEqual((String) element, itemId)) {
                cleaned.add(element);
            }
        }

        int insertAt;
        if (anchorItemIdInDest != null) {
            // Example: cleaned [a, b, c] with anchor b gives insertAt 1 and [a, item, b, c]; a
            // missing or null anchor appends at the end.
            int anchorIndex = cleaned.indexOf(anchorItemIdInDest);
            Integer found = anchorIndex >= 0 ? anchorIndex : null;
            if (found != null) {
                insertAt = found;
            } else {
                insertAt = cleaned.size();
            }
        } else {
            insertAt = cleaned.size();
        }

        Map currentOrder = withParent.order;
        // The key is destFolderId normalized like withParent, so an unknown folder means root. The
        // root's order is kept under "".
        String parentKey = destFolderId != null && this.findFolder(destFolderId) != null ? destFolderId : "";
        List rebased = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.take(cleaned, insertAt), itemId), (Iterable) CollectionsKt.drop(cleaned, insertAt));
        Map newOrder;
        // An empty order map becomes a singleton map; otherwise a copy gets the new or replaced
        // entry.
        if (currentOrder.isEmpty()) {
            newOrder = Collections.singletonMap(parentKey, rebased);
        } else {
            AbstractMap copied = new LinkedHashMap<>(currentOrder);
            copied.put(parentKey, rebased);
            newOrder = copied;
        }

        // Mask 3 keeps withParent's folders and mapping and takes only the new order.
        return copy(withParent, null, null, newOrder, 3);
    }

    public final LibraryTree withParent(String itemId, String parentId) {
        LibraryTree result = this;
        boolean isFolder = itemId.startsWith("f:");
        // The two-character prefix is dropped; itemId must have at least two characters or
        // substring throws.
        String id = itemId.substring(2);
        if (isFolder) {
            if (parentId == null || this.findFolder(parentId) == null) {
                parentId = null;
            }

            // a folder cannot be moved below itself or one of its descendants
            if (this.findFolder(id) != null && (parentId == null || !this.isWithin(parentId, id))) {
                // Reached only when the folder exists and the move is to the root or outside its
                // own subtree; otherwise this tree is returned as is.
                List currentFolders = this.folders;
                ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentFolders, 10));

                for (LibraryFolder folder : (Iterable<LibraryFolder>) currentFolders) {
                    if (folder.id.equals(id)) {
                        // The matching folder is replaced through LibraryFolder.copy with the new
                        // parent id; the others keep their position.
                        folder = LibraryFolder.copy(folder, null, parentId, 3);
                    }

                    updated.add(folder);
                }

                // Mask 6 keeps the mapping and the order.
                result = copy(this, updated, null, null, 6);
            }

            return result;
        }

        return this.withMapping(id, parentId);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares.
        int result = this.folders.hashCode();
        result = result * 31 + this.mapFolder.hashCode();
        result = result * 31 + this.order.hashCode();
        return result;
    }

    public final LibraryTree withMapping(String bookId, String folderId) {
        if (folderId == null || this.findFolder(folderId) == null) {
            folderId = null;
        }

        Map currentMapping = this.mapFolder;
        Map updated;
        // Mapping an item to an unknown folder or to null removes its entry, which places it at
        // the root.
        if (folderId == null) {
            LinkedHashMap copied = new LinkedHashMap<>(currentMapping);
            updated = copied;
            updated.remove(bookId);
            int size = updated.size();
            // The copy is narrowed to an empty or singleton map when zero or one entries remain.
            if (size != 0) {
                if (size == 1) {
                    Map.Entry singleEntry = (Map.Entry) copied.entrySet().iterator().next();
                    updated = Collections.singletonMap(singleEntry.getKey(), singleEntry.getValue());
                }
            } else {
                updated = MapsKt.emptyMap();
            }
        } else if (currentMapping.isEmpty()) {
            updated = Collections.singletonMap(bookId, folderId);
        } else {
            LinkedHashMap copied = new LinkedHashMap<>(currentMapping);
            copied.put(bookId, folderId);
            updated = copied;
        }

        // Mask 5 keeps folders and order, replacing only the mapping.
        return copy(this, null, updated, null, 5);
    }

    public final LibraryTree removeFolder(String folderId) {
        LibraryFolder removed = this.findFolder(folderId);
        if (removed == null) {
            // Removing an unknown folder returns this tree unchanged.
            return this;
        }

        String parentId = removed.parentId;
        if (parentId == null || this.findFolder(parentId) == null) {
            parentId = null;
        }

        Map currentOrder = this.order;
        List moved = (List) currentOrder.get(folderId);
        // A folder with no order entry contributes no items to the splice.
        if (moved == null) {
            moved = CollectionsKt.emptyList();
        }

        // the removed folder's entry in its parent's order is replaced by its own contents
        Iterable parentOrder = (List) currentOrder.get(parentId == null ? "" : parentId);
        ArrayList mergedOrder;
        // Example: parent order [x, f:F, y] and F's order [a, b] become [x, a, b, y]. Without a
        // parent order entry nothing is spliced and F's own list is dropped.
        if (parentOrder != null) {
            mergedOrder = new ArrayList<>();

            for (String entry : (Iterable<String>) parentOrder) {
                CollectionsKt.addAll(mergedOrder, (Iterable) (Intrinsics.areEqual(entry, "f:".concat(folderId)) ? moved : CollectionsKt.listOf(entry)));
            }
        } else {
            mergedOrder = null;
        }

        ArrayList remaining = new ArrayList<>();
        Iterator iterator = this.folders.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((LibraryFolder) next).id.equals(folderId)) {
                remaining.add(next);
            }
        }

        ArrayList reparented = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
        int size = remaining.size();
        int index = 0;

        while (index < size) {
            Object element = remaining.get(index);
            index++;
            LibraryFolder child = (LibraryFolder) element;
            // Direct subfolders of the removed folder move up to its parent, or to the root when
            // that parent is null.
            if (Intrinsics.areEqual(child.parentId, folderId)) {
                child = LibraryFolder.copy(child, null, parentId, 3);
            }

            reparented.add(child);
        }

        ArrayList mappings = new ArrayList<>();

        for (Map.Entry entry : (Set<Map.Entry>) this.mapFolder.entrySet()) {
            String bookId = (String) entry.getKey();
            String fid = (String) entry.getValue();
            Pair cand;
            // Items in the removed folder move to its parent; at the root their mapping is dropped
            // instead.
            if (!Intrinsics.areEqual(fid, folderId)) {
                cand = new Pair(bookId, fid);
            } else if (parentId != null) {
                cand = new Pair(bookId, parentId);
            } else {
                cand = null;
            }

            if (cand != null) {
                mappings.add(cand);
            }
        }

        Map newMapping = MapsKt.toMap(mappings);
        LinkedHashMap orderCopy = new LinkedHashMap<>(currentOrder);
        Map newOrder = orderCopy;
        // The removed folder's own order entry is deleted before the merged parent list is
        // written.
        newOrder.remove(folderId);
        int orderSize = newOrder.size();
        if (orderSize != 0) {
            if (orderSize == 1) {
                Map.Entry singleEntry = (Map.Entry) orderCopy.entrySet().iterator().next();
                newOrder = Collections.singletonMap(singleEntry.getKey(), singleEntry.getValue());
            }
        } else {
            newOrder = MapsKt.emptyMap();
        }

        if (mergedOrder != null) {
            if (parentId == null) {
                // The root's merged list goes under the "" key.
                parentId = "";
            }

            if (newOrder.isEmpty()) {
                newOrder = Collections.singletonMap(parentId, mergedOrder);
            } else {
                LinkedHashMap withMerged = new LinkedHashMap<>(newOrder);
                newOrder = withMerged;
                withMerged.put(parentId, mergedOrder);
            }
        }

        return new LibraryTree(reparented, newMapping, newOrder);
    }

    @Override
    public final String toString() {
        return "LibraryTree(folders=" + this.folders + ", mapFolder=" + this.mapFolder + ", order=" + this.order + ")";
    }
}
