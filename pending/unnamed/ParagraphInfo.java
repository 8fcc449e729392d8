/*
 * Places one paragraph inside a larger text: startIndex and endIndex bound its characters, the
 * line indices bound its lines, and top and bottom give its vertical extent. adjustRange and
 * toLocalOffset convert offsets between the paragraph and the whole text.
 */
package unnamed;

public final class ParagraphInfo {
    public TextParagraph paragraph;
    public int startIndex;
    public int endIndex;
    public int startLineIndex;
    public int endLineIndex;
    public float top;
    public float bottom;

    public final long adjustRange(long packedRange, boolean limited) {
        // When limited is set, the INVALID range stays INVALID instead of being shifted.
        if (limited && PackedRange.isSameRange(packedRange, PackedRange.INVALID)) {
            return PackedRange.INVALID;
        }
        // The start sits in the high 32 bits and the end in the low 32; both are moved by
        // startIndex. For example, with startIndex 10, the local range (2, 5) becomes (12, 15).
        return LayoutUtils2.packRange(this.startIndex + ((int) (packedRange >> 32)), this.startIndex + ((int) (packedRange & 0xffffffffL)));
    }

    public final int toLocalOffset(int offset) {
        // The offset is clamped into the paragraph first, so results run from 0 to endIndex -
        // startIndex. With bounds 10 to 20, offset 25 gives 10 and offset 3 gives 0.
        return MiscUtils.coerceIn(offset, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphInfo) {
                ParagraphInfo other = (ParagraphInfo) obj;
                // Paragraphs are compared by reference; Float.compare treats NaN as equal to
                // itself and 0.0 as different from -0.0.
                if (this.paragraph == other.paragraph) {
                    if (this.startIndex == other.startIndex && this.endIndex == other.endIndex && this.startLineIndex == other.startLineIndex && this.endLineIndex == other.endLineIndex && Float.compare(this.top, other.top) == 0 && Float.compare(this.bottom, other.bottom) == 0) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // paragraph must not be null here, since its hashCode is called directly.
        int hashCode = this.paragraph.hashCode();
        return Float.hashCode(this.bottom) + HashUtils.combineFloat(this.top, HashUtils.combineInt(this.endLineIndex, HashUtils.combineInt(this.startLineIndex, HashUtils.combineInt(this.endIndex, HashUtils.combineInt(this.startIndex, hashCode * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        TextParagraph paragraph = this.paragraph;
        int i = this.startIndex;
        int i2 = this.endIndex;
        int i3 = this.startLineIndex;
        int i4 = this.endLineIndex;
        float f = this.top;
        float f2 = this.bottom;
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(paragraph);
        sb.append(", startIndex=");
        sb.append(i);
        sb.append(", endIndex=");
        sb.append(i2);
        sb.append(", startLineIndex=");
        sb.append(i3);
        sb.append(", endLineIndex=");
        sb.append(i4);
        sb.append(", top=");
        sb.append(f);
        sb.append(", bottom=");
        sb.append(f2);
        sb.append(")");
        return sb.toString();
    }
}
