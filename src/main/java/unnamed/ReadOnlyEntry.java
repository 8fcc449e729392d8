/*
 * Map entry that refuses setValue, with two modes chosen by constructor. The two-argument form,
 * kind 0, holds the given key and value and follows the Map.Entry contract for equals, hashCode
 * and toString. The no-argument form, kind 1, starts with null fields and uses Object identity for
 * those three methods. Both modes throw UnsupportedOperationException from setValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public class ReadOnlyEntry
implements Map.Entry,
KMappedMarker {
    public final byte kind;
    public Object key;
    public Object value;

    /**
     * Key and value start null here.
     */
    public ReadOnlyEntry() {
        this.kind = 1;
    }

    public ReadOnlyEntry(Object object, Object object2) {
        this.kind = 0;
        this.key = object;
        this.value = object2;
    }

    @Override
    public final boolean equals(Object object) {
        switch (this.kind) {
            default: {
                return super.equals(object);
            }
            case 0: 
        }
        // An argument that is not a Map.Entry becomes null and so compares unequal; keys and
        // values are matched with null-safe areEqual.
        Map.Entry entry = object instanceof Map.Entry ? (Map.Entry)object : null;
        // The value is read through getValue rather than the field, so a subclass override of
        // getValue is used in the comparison.
        boolean bl2 = entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), this.getValue());
        return bl2;
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            default: {
                return this.key;
            }
            case 0: 
        }
        return this.key;
    }

    /**
     * Unlike getKey this is not final, and equals, hashCode and toString read the value through
     * it.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {
            default: {
                return this.value;
            }
            case 0: 
        }
        return this.value;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            case 0: 
        }
        Object object = this.key;
        int n2 = 0;
        int n3 = object != null ? object.hashCode() : 0;
        object = this.getValue();
        if (object != null) {
            n2 = object.hashCode();
        }
        // XOR of the key and value hashes, as Map.Entry requires: hashes 3 and 5 give 6, and a
        // null side counts as 0.
        return n3 ^ n2;
    }

    @Override
    public Object setValue(Object object) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: 
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: 
        }
        Object object = this.key;
        Object object2 = this.getValue();
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(object);
        // Prints key=value, for example x=1, with a null printed as null.
        stringBuilder2.append('=');
        stringBuilder2.append(object2);
        return stringBuilder2.toString();
    }
}
