/*
 * Gives subclasses a List that can only be read: the index-based add, addAll, remove and set are
 * final and always throw UnsupportedOperationException. Search, equality and hashing are derived
 * by walking iterators over this list. Plain and list iterators are created over the list itself,
 * and subList returns a separate object built from this list and the two bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends BaseCollection implements List {
   @Override
   public ListIterator listIterator(int index) {
    return new ReadOnlyListIterator(this, index);
   }

   public ReadOnlyList() {}

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }


    /**
     * Any List with the same size and equal elements in the same order counts as equal, whatever
     * its class. The size check comes first, so the other iterator never runs out before ours.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof List)) return false;
        Collection other1 = (Collection) other;
        if (size() != other1.size()) return false;

        Iterator ourIt = iterator();
        Iterator otherIt = other1.iterator();
        while (ourIt.hasNext()) {
            Object ourObj = ourIt.next();
            Object otherObj = otherIt.next();
            if (!UiHelpers.objectsEqual(ourObj, otherObj)) return false;
        }
        return true;
    }

    /**
     * Uses the List contract formula, so the result agrees with other List implementations holding
     * the same elements. For [a, null] it gives 31 * (31 * 1 + a.hashCode()) + 0.
     */
    public final int hashCode() {
        int result = 1;
        Iterator it = iterator();
        while (it.hasNext()) {
            Object element = it.next();
            result = (result * 31) + (element != null ? element.hashCode() : 0);
        }
        return result;
    }

    public int indexOf(Object item) {
        Iterator it = iterator();
        int index = 0;
        while (it.hasNext()) {
            if (UiHelpers.objectsEqual(it.next(), item)) return index;
            index++;
        }
        return -1;
    }

    public Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    /**
     * Starts the list iterator past the last element and walks back. After previous() returns a
     * match, nextIndex() is that element's index, so the last match wins.
     */
    public int lastIndexOf(Object item) {
        ListIterator it = listIterator(size());
        while (it.hasPrevious()) {
            if (UiHelpers.objectsEqual(it.previous(), item)) return it.nextIndex();
        }
        return -1;
    }

    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
    return new ReadOnlySubList(this, fromIndex, toIndex);
   }

   public ReadOnlyList(int unused) {}
}
