/*
 * Immutable filter made of a search string, a set of types and a today flag, with value equality
 * and hashing. copy builds a changed instance in which chosen fields keep their old values.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.Regex;

public final class AnnotationFilter {
   /**
    * Matches one or more consecutive Unicode combining marks, such as accents.
    */
   public static final Regex DIACRITICS_PATTERN = new Regex("\\p{M}+");
   public final String query;
   public final Set types;
   public final boolean today;

   public AnnotationFilter(String query, Set types, boolean today) {
      this.query = query;
      this.types = types;
      this.today = today;
   }

   /**
    * Each set bit in index keeps the previous field instead of the argument: 1 for query, 2 for
    * types and 4 for today. For example, index 5 keeps query and today and takes the new types. A
    * null previous throws at getClass.
    */
   public static AnnotationFilter copy(AnnotationFilter previous, String query, LinkedHashSet types, boolean today, int index) {
      String newQuery = (index & 1) != 0 ? previous.query : query;
      Set newTypes = (index & 2) != 0 ? previous.types : types;
      boolean newToday = (index & 4) != 0 ? previous.today : today;
      previous.getClass();
      return new AnnotationFilter(newQuery, newTypes, newToday);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AnnotationFilter) {
            AnnotationFilter that = (AnnotationFilter)other;
            if (this.query.equals(that.query) && this.types.equals(that.types) && this.today == that.today) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.today) + (this.types.hashCode() + this.query.hashCode() * 31) * 31;
   }

   @Override
   public final String toString() {
      return "AnnotationFilter(query=" + this.query + ", types=" + this.types + ", today=" + this.today + ")";
   }
}
