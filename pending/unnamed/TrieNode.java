/*
 * A trie over sparse integer codes. insert walks the codes of a KeySequence, creating a child for
 * each missing code, and stores the whole sequence on the last node reached.
 */
package unnamed;

import android.util.SparseArray;

public final class TrieNode {
    public KeySequence value;
    public final SparseArray children;

    public TrieNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public final void insert(KeySequence sequence, int index, int length) {
        int keyCode = sequence.at(index);
        SparseArray children = this.children;
        TrieNode child = (TrieNode) children.get(keyCode);
        if (child == null) {
            child = new TrieNode(1);
            children.put(sequence.at(index), child);
        }
        // length is an inclusive last index: starting at index 0 with length 2, the codes at 0, 1
        // and 2 are all consumed before the value is set.
        if (index < length) {
            child.insert(sequence, index + 1, length);
        } else {
            child.value = sequence;
        }
    }
}
