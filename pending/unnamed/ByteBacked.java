package unnamed;

import java.io.Serializable;

public abstract class ByteBacked implements ByteCoded, Serializable {

    /**
     * Stored as a byte: a code of 200 becomes -56.
     */
    public final byte code;

    public ByteBacked(int code) {
        this.code = (byte)code;
    }

    @Override
    public final int getCode() {
        // Returns the sign-extended byte, so the value is always in -128..127.
        return code;
    }

    @Override
    public final String toString() {
        return FunctionRenderer.render(this);
    }
}
