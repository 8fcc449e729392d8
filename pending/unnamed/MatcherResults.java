/*
 * Presents one of two sources as a read-only collection, chosen by kind: kind 0 wraps a regex
 * match and exposes its capture groups, and any other kind wraps a TrieMap and exposes its values.
 * Each overridden member switches on kind, so source must already hold the matching RegexMatch or
 * TrieMap before any call. The kind-0 iterator builds group elements on demand through getGroup,
 * reached by a mapping function bound to this collection.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.regex.Matcher;

public final class MatcherResults extends BaseCollection {

    /**
     * Not final: it is assigned after construction and cast to RegexMatch for kind 0 or to TrieMap
     * otherwise.
     */
    public Object source;

    public final byte kind;

    public MatcherResults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getSize() {
        byte _discriminant = this.kind;
        switch (_discriminant) {
            case 0: {
                Matcher matcher = (Matcher) ((RegexMatch) source).matcher;
                // Group 0 is the whole match, so a pattern with two groups gives size 3.
                return matcher.groupCount() + 1;
            }
            default: {
                TrieMap map = (TrieMap) source;
                final int size = map.size;
                return size;
            }
        }
    }

    // Returns the group at index i, or null when that group took no part in the match.
    public final GroupMatch getGroup(final int i) {
        Matcher matcher = (Matcher) ((RegexMatch) source).matcher;
        // Matcher reports start -1 for a group that took no part, and the check below tests the
        // first index of the resulting range for that.
        IndexRange range = ComposeSetter.rangeUntil(matcher.start(i), matcher.end(i));
        if (range.first >= 0) {
            String groupValue = matcher.group(i);
            // Fails fast with NullPointerException if a participating group yields no text.
            groupValue.getClass();
            GroupMatch item = new GroupMatch();
            item.value = groupValue;
            item.range = range;
            // Orders the stores to value and range before any later store of the reference.
            VarHandle.storeStoreFence();
            return item;
        }
        return null;
    }

    @Override
    public final boolean contains(final Object element) {
        byte _discriminant = this.kind;
        switch (_discriminant) {
            case 0: {
                // null is passed on like a group
                boolean isGroupOrNull;
                if (element == null) {
                    isGroupOrNull = true;
                } else if (!(element instanceof GroupMatch)) {
                    isGroupOrNull = false;
                } else {
                    isGroupOrNull = true;
                }
                // Anything other than a GroupMatch or null is rejected without consulting the base
                // class.
                return isGroupOrNull && super.contains((GroupMatch) element);
            }
            default: {
                TrieMap map = (TrieMap) source;
                return map.containsValue(element);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        byte _discriminant = this.kind;
        switch (_discriminant) {
            case 0: {
                // Size is groupCount plus one, so it is at least 1 and the group view is never
                // empty.
                return false;
            }
            default: {
                return super.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        byte _discriminant = this.kind;
        switch (_discriminant) {
            case 0: {
                // maps every group index to its group
                Object sentinel = IndexRange.EMPTY;
                int last = size() - 1;
                // Indices run from 0 to size minus 1 inclusive; with two groups that is 0, 1, 2.
                IndexRange range = new IndexRange(0, last, 1);
                IterableSequence tr = new IterableSequence((byte) 0);
                tr.source = range;
                VarHandle.storeStoreFence();
                MappingFunction mapper = new MappingFunction((byte) 10);
                mapper.owner = this;
                VarHandle.storeStoreFence();
                return SequenceOps.map(tr, mapper).iterator();
            }
            default: {
                MapNode root = ((TrieMap) source).root;
                int initial_branch_index = 0;
                // Eight branch iterators are made up front and passed with the root to the values
                // iterator.
                NodeIterator[] branches = new NodeIterator[8];
                while (initial_branch_index < 8) {
                    branches[initial_branch_index++] = new NodeEntryIterator((byte) 2);
                }
                return new MapValuesIterator(root, branches);
            }
        }
    }

}
