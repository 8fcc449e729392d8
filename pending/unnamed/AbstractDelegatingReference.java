/*
 * Holds what names one member (target object, owning class, name, signature, static or not) and
 * turns the owner class into a class descriptor on request. The delegate field is transient, so it
 * is skipped when serialized, and resolve returns the reference itself.
 */
package unnamed;

import java.io.Serializable;
import java.lang.invoke.VarHandle;

public abstract class AbstractDelegatingReference implements ClassRef2, Serializable {
    public final Object target;
    public final Class owner;
    public final String memberName;
    public final String signature;
    public final boolean isStatic;

    public transient ClassRef2 delegate;

    public AbstractDelegatingReference(Object target, Class owner, String concreteName, String signature, boolean isStatic) {
        this.target = target;
        this.owner = owner;
        this.memberName = concreteName;
        this.signature = signature;
        this.isStatic = isStatic;
    }

    public ClassRef2 resolve() {
        ClassRef.FACTORY.getClass();
        return this;
    }

    /**
     * A static member gets a fresh ClassReference wrapping owner; an instance member goes through
     * ClassRef.classOf(owner).
     */
    public final ClassDescriptor getDelegate() {
        if (isStatic) {
            ClassRef.FACTORY.getClass();
            ClassReference result = new ClassReference();
            result.javaClass = owner;
            VarHandle.storeStoreFence();
            return result;
        }
        return ClassRef.classOf(owner);
    }
}
