/*
 * Kotlin function base whose arity is the constructor code narrowed to a byte, so 200 becomes -56;
 * toString uses Kotlin's lambda rendering.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

public abstract class ByteBacked implements FunctionBase, Serializable {

    public final byte code;

    public ByteBacked(int code) {
        this.code = (byte)code;
    }

    @Override
    public final int getArity() {
        return code;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
