/*
 * Map.Entry whose key and value sit in public fields. Equality, hash and text all come from both
 * fields, and setValue always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

/**
 * A key/value pair that does not support changing its value.
 */
public final class ReadOnlyMapEntry implements Map.Entry, KMappedMarker {
   public Object p$key;
   public Object p$value;

   @Override
   public boolean equals(Object other) {
      boolean result;

      check: {
         if(this != other) {
            // Only another ReadOnlyMapEntry can be equal; other Map.Entry types are rejected. A
            // null key or value throws NullPointerException here.
            if(!(other instanceof ReadOnlyMapEntry)) {
               return false;
            }

            ReadOnlyMapEntry entry = (ReadOnlyMapEntry)other;
            if(this.p$key.equals(entry.p$key) && this.p$value.equals(entry.p$value)) {
               result = true;
               break check;
            }

            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public Object getKey() {
      Object key = this.p$key;
      return key;
   }

   @Override
   public Object getValue() {
      Object value = this.p$value;
      return value;
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as key * 31 + value: hashes 1 and 2 give 33. A null key or value
      // throws NullPointerException.
      int keyHash = this.p$key.hashCode();
      int valueHash = this.getValue().hashCode();
      return keyHash * 31 + valueHash;
   }

   @Override
   public Object setValue(Object value) {
      // Every call throws, whatever the argument.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();

      builder.append("MapEntry(key=");
      builder.append(this.p$key);
      builder.append(", value=");
      builder.append(this.getValue());
      builder.append(')');
      return builder.toString();
   }
}
