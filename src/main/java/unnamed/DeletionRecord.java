/*
 * Value class for a deletion, holding two lists and three ints. Equality, hashing and printing all
 * use every field in declaration order.
 */
package unnamed;

import java.util.List;

public final class DeletionRecord {
    public List strokes;
    public int selected;
    public int point;
    public List after;
    public int message;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so only another DeletionRecord can be equal.
        if (!(object instanceof DeletionRecord)) {
            return false;
        }
        DeletionRecord deletion = (DeletionRecord)object;
        // strokes and after must not be null, since equals and hashCode call their methods
        // directly.
        if (!this.strokes.equals(deletion.strokes)) {
            return false;
        }
        if (this.selected != deletion.selected) {
            return false;
        }
        if (this.point != deletion.point) {
            return false;
        }
        if (!this.after.equals(deletion.after)) {
            return false;
        }
        return this.message == deletion.message;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme, with HashUtils.hashInt folding in each int;
        // Integer.hashCode(message) is message itself.
        int n2 = this.strokes.hashCode() * 31;
        int n3 = HashUtils.hashInt(this.selected, n2, 31);
        int n4 = HashUtils.hashInt(this.point, n3, 31);
        int n5 = (this.after.hashCode() + n4) * 31;
        return Integer.hashCode(this.message) + n5;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed name is Deletion, not the class name.
        stringBuilder.append("Deletion(strokes=");
        stringBuilder.append(this.strokes);
        stringBuilder.append(", selected=");
        stringBuilder.append(this.selected);
        stringBuilder.append(", point=");
        stringBuilder.append(this.point);
        stringBuilder.append(", after=");
        stringBuilder.append(this.after);
        stringBuilder.append(", message=");
        stringBuilder.append(this.message);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
