/*
 * Wraps one autofill type byte, which alone decides equality and the hash.
 */
package unnamed;

import androidx.compose.ui.autofill.ContentDataType;

public final class AndroidContentDataType implements ContentDataType {
    public byte androidAutofillType;

    public boolean equals(Object obj) {
        byte b = this.androidAutofillType;
        return (obj instanceof AndroidContentDataType) && b == ((AndroidContentDataType) obj).androidAutofillType;
    }

    public int hashCode() {
        // The byte is widened to int, so a negative type hashes to a negative value; for example,
        // -1 hashes to -1.
        return Integer.hashCode(this.androidAutofillType);
    }

    public String toString() {
        return "AndroidContentDataType(androidAutofillType=" + this.androidAutofillType + ")";
    }
}
