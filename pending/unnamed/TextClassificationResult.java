/*
 * Value holder pairing text and a selection with an Android TextClassification and a list of
 * icons, with field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
   public CharSequence text;
   public long selection;
   public TextClassification textClassification;
   public ArrayList<Object> icons;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TextClassificationResult)) {
            return false;
         } else {
            TextClassificationResult result = (TextClassificationResult) other;
            // text and textClassification are compared through ObjectsKt.areEqual, the selection
            // through SelectionFormat.rangesEqual, and icons with ArrayList.equals, which compares
            // elements in order.
            if (!ObjectsKt.areEqual(this.text, result.text)) {
               return false;
            } else if (!SelectionFormat.rangesEqual(this.selection, result.selection)) {
               return false;
            } else if (!ObjectsKt.areEqual(this.textClassification, result.textClassification)) {
               return false;
            } else {
               return this.icons.equals(result.icons);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the four field hashes with multiplier 31 in declaration order, and the selection
      // goes through HashUtils.hashLong. text, textClassification and icons are dereferenced here,
      // so they must be non-null.
      int textHash = this.text.hashCode() * 31;
      int marker = SelectionFormat.MARKER;
      return (HashUtils.hashLong(this.selection, textHash, 31) + this.textClassification.hashCode()) * 31 + this.icons.hashCode();
   }

   @Override
   public final String toString() {
      CharSequence text = this.text;
      String selection = SelectionFormat.format(this.selection);
      TextClassification textClassification = this.textClassification;
      ArrayList<Object> icons = this.icons;
      return "TextClassificationResult(text=" + text + ", selection=" + selection + ", textClassification=" + textClassification + ", icons=" + icons + ")";
   }
}
