/*
 * Finds text ranges between the break positions of a java.text.BreakIterator over the current
 * text. setText must run first: it stores the text and hands it to the iterator. Both range
 * methods then scan forward or backward with following and preceding until they reach a qualifying
 * boundary, and return the range that getWordRange builds from its two ends, or null. When kind is
 * 0, any boundary qualifies; other kinds also require letters or digits, checked by isWordChar and
 * isWordEnd. A missing iterator makes every iterator access throw through throwUninitialized.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter extends TextSegmenterBase {
   public static TextSegmenter sentenceInstance;
   public static TextSegmenter wordInstance;
   /**
    * Must be assigned before setText or either range method is used; each read checks it for null.
    */
   public BreakIterator iterator;
   public final byte kind;

   public TextSegmenter(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final int[] boundaryRangeAt(int index) {
      byte kind = this.kind;
      int[] range = null;
      switch (kind) {
         // A negative index is clamped up to 0, and an index at or past the end, or empty text,
         // yields null. Example with boundaries 0, 4 and 7: index 2 is no boundary, following(2)
         // gives 4, and the result spans 4 to 7.
         case 0: {
            int length = this.currentText().length();
            if (length > 0 && index < length) {
               if (index < 0) {
                  index = 0;
               }
   
               do {
                  BreakIterator first = this.iterator;
                  if (first == null) {
                     UiHelpers.throwUninitialized("impl");
                     throw null;
                  }
   
                  boolean result = first.isBoundary(index);
                  BreakIterator temp = this.iterator;
                  if (result) {
                     if (temp == null) {
                        UiHelpers.throwUninitialized("impl");
                        throw null;
                     }
   
                     // At the last boundary following returns -1, so a boundary at the very end of
                     // the text yields null.
                     int next = temp.following(index);
                     if (next != -1) {
                        range = getWordRange(index, next);
                     }
   
                     return range;
                  }
   
                  if (temp == null) {
                     UiHelpers.throwUninitialized("impl");
                     throw null;
                  }
   
                  index = temp.following(index);
               } while (index != -1);
            }
   
            return range;
         }
         default:
            // Skips ahead by boundaries to the first index whose character is a letter or digit,
            // then accepts the range only if the next boundary ends a word. Example with "ab cd"
            // and boundaries 0, 2, 3 and 5: index 2 is a space, following(2) is 3, and
            // following(3) is 5, a word end, giving 3 to 5.
            if (this.currentText().length() > 0 && index < this.currentText().length()) {
               if (index < 0) {
                  index = 0;
               }
   
               do {
                  if (this.isWordChar(index) || this.isWordChar(index) && (index == 0 || !this.isWordChar(index - 1))) {
                     BreakIterator temp = this.iterator;
                     if (temp == null) {
                        UiHelpers.throwUninitialized("impl");
                        throw null;
                     }
   
                     int next = temp.following(index);
                     if (next != -1 && this.isWordEnd(next)) {
                        range = getWordRange(index, next);
                     }
   
                     return range;
                  }
   
                  BreakIterator temp = this.iterator;
                  if (temp == null) {
                     UiHelpers.throwUninitialized("impl");
                     throw null;
                  }
   
                  index = temp.following(index);
               } while (index != -1);
            }
   
            return range;
      }
   }

   @Override
   public final int[] precedingRangeAt(int index) {
      byte kind = this.kind;
      int[] range = null;
      switch (kind) {
         // Mirrors the forward case: an index past the end is clamped to the length, while empty
         // text or an index of zero or less yields null. The range runs from the boundary before
         // the first boundary found up to that boundary.
         case 0: {
            int length = this.currentText().length();
            if (length > 0 && index > 0) {
               if (index > length) {
                  index = length;
               }
   
               do {
                  BreakIterator first = this.iterator;
                  if (first == null) {
                     UiHelpers.throwUninitialized("impl");
                     throw null;
                  }
   
                  boolean result = first.isBoundary(index);
                  BreakIterator temp = this.iterator;
                  if (result) {
                     if (temp == null) {
                        UiHelpers.throwUninitialized("impl");
                        throw null;
                     }
   
                     int previous = temp.preceding(index);
                     if (previous != -1) {
                        range = getWordRange(previous, index);
                     }
   
                     return range;
                  }
   
                  if (temp == null) {
                     UiHelpers.throwUninitialized("impl");
                     throw null;
                  }
   
                  index = temp.preceding(index);
               } while (index != -1);
            }
   
            return range;
         }
         default: {
            // Walks back until the character before index is a letter or digit, then accepts the
            // previous boundary only if it starts a word. Example with "ab cd": index 3 follows a
            // space, preceding(3) is 2, then preceding(2) is 0, a word start, giving 0 to 2.
            int length = this.currentText().length();
            if (length > 0 && index > 0) {
               if (index > length) {
                  index = length;
               }

               do {
                  if (index <= 0 || this.isWordChar(index - 1) || this.isWordEnd(index)) {
                     BreakIterator temp = this.iterator;
                     if (temp == null) {
                        UiHelpers.throwUninitialized("impl");
                        throw null;
                     }

                     int previous = temp.preceding(index);
                     if (previous != -1 && this.isWordChar(previous) && (previous == 0 || !this.isWordChar(previous - 1))) {
                        range = getWordRange(previous, index);
                     }

                     return range;
                  }

                  BreakIterator temp = this.iterator;
                  if (temp == null) {
                     UiHelpers.throwUninitialized("impl");
                     throw null;
                  }

                  index = temp.preceding(index);
               } while (index != -1);
            }

            return range;
         }
      }
   }

   /**
    * Both kinds do the same work. The text field is written before the null check, so a missing
    * iterator still leaves the new text stored.
    */
   public final void setText(String text) {
      switch (this.kind) {
         case 0: {
            this.text = text;
            BreakIterator current = this.iterator;
            if (current == null) {
               UiHelpers.throwUninitialized("impl");
               throw null;
            }
   
            current.setText(text);
            return;
         }
         default: {
            this.text = text;
            BreakIterator current = this.iterator;
            if (current == null) {
               UiHelpers.throwUninitialized("impl");
               throw null;
            }
   
            current.setText(text);
            return;
         }
      }
   }

   /**
    * True only just after the last letter or digit of a run. In "ab cd", 2 and 5 are word ends,
    * while 1 and 3 are not.
    */
   public final boolean isWordEnd(int index) {
      return index > 0 && this.isWordChar(index - 1) && (index == this.currentText().length() || !this.isWordChar(index));
   }

   /**
    * Indexes are char positions. codePointAt reads the whole surrogate pair when the index points
    * at its high half.
    */
   public final boolean isWordChar(int index) {
      return index < 0 || index >= this.currentText().length()
         ? false
         : Character.isLetterOrDigit(this.currentText().codePointAt(index));
   }
}
