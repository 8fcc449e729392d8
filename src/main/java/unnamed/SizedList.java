package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

/**
 * size() delegates to getSize() and remove(int) to removeAt(); subclasses supply removeAt and getSize.
 */
public abstract class SizedList extends AbstractList implements List, KMutableList {
    public SizedList() {}

    public SizedList(int i) {}

    @Override 
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override 
    public final int size() {
        return getSize();
    }
	
    public abstract Object removeAt(int index);

    public abstract int getSize();
	
}
