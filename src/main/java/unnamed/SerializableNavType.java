/*
 * Navigation argument type that stores Serializable values in a Bundle under a key, checked
 * against the Class held in type; string parsing is refused, so such arguments take no default
 * values.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class SerializableNavType extends NavType
{
    /**
     * Must be set before getName, put or hashCode run, since they dereference it.
     */
    public Class type;

    public SerializableNavType(final boolean b)
    {
        super(b);
    }

    @Override
    public final Object get(final Bundle bundle, final String s)
    {
        bundle.getClass();
        s.getClass();
        return (Serializable) bundle.get(s);
    }

    @Override
    public String getName()
    {
        return this.type.getName();
    }

    @Override
    public final void put(final Bundle bundle, final String s, final Object o)
    {
        final Serializable serializable = (Serializable) o;
        s.getClass();
        serializable.getClass();
        // cast throws ClassCastException when the value is not of type, so a mismatched value
        // never reaches the bundle.
        this.type.cast(serializable);
        bundle.putSerializable(s, serializable);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof SerializableNavType))
        {
            return false;
        }
        // Equality and hashCode rest only on type; the constructor's flag plays no part.
        return Intrinsics.areEqual(this.type, ((SerializableNavType) o).type);
    }

    @Override
    public Serializable parseValue(final String s)
    {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final int hashCode()
    {
        return this.type.hashCode();
    }
}
