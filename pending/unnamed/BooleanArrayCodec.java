/*
 * Decodes boolean arrays one element at a time into a growable BooleanArrayBuilder, built on the
 * shared boolean element codec.
 */
package unnamed;

public final class BooleanArrayCodec extends PrimitiveArrayCodec {

    public static final BooleanArrayCodec INSTANCE = new BooleanArrayCodec(BooleanCodec.INSTANCE);

    @Override
    public void readElement(PaintWrapper encoder, int i, Object objList) {
        BooleanArrayBuilder encoderList = (BooleanArrayBuilder) objList;
        encoderList.getClass();
        descriptor.getClass();
        boolean value = (Boolean) encoder.decodeValue();
        // Capacity is ensured before each write so position indexes a free slot; position then
        // moves up by one per element.
        CodecUtils.ensureCapacity(encoderList);
        encoderList.buffer[encoderList.position++] = value;
    }

    @Override
    public int collectionSize(Object objList) {
        boolean[] values = (boolean[]) objList;
        values.getClass();
        return values.length;
    }

    public BooleanArrayCodec(SerializerDescriptor serializer) {
        super(serializer);
    }
}
