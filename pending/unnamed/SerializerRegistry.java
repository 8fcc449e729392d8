/*
 * Holds a single shared instance and one serializer set, built when the class is first loaded.
 */
package unnamed;

public final class SerializerRegistry {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();
    public static final AnimationBounds serializers = SerializerFactory.create(new RecomposeCallback((byte) 26), new ValueConverter((byte) 24));
}
