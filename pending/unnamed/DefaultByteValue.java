/*
 * Passes ByteBase either zero, ignoring the source argument, or a given byte.
 */
package unnamed;

public final class DefaultByteValue extends ByteBase {

    public DefaultByteValue(ValueSource source) {
        super(((byte)0));
    }

    public DefaultByteValue(byte code) {
        super(code);
    }
}
