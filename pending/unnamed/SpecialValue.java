/*
 * isSpecial is true exactly for marker, sentinel and placeholder values; DEFAULT exposes the
 * shared serializer registry.
 */
package unnamed;

import java.io.Serializable;

public interface SpecialValue extends Serializable {
    default boolean isSpecial() {
        return (this instanceof MarkerValue || this instanceof SentinelValue || this instanceof PlaceholderValue);
    }

    SerializerRegistry DEFAULT = SerializerRegistry.INSTANCE;
}
