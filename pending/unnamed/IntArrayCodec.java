/*
 * Serializes int arrays through a growable IntArrayBuilder. toBuilder wraps an existing array and
 * appendTo adds one decoded int at the end of it. writeTo emits each element paired with the
 * element descriptor, and empty gives a zero-length array.
 */
package unnamed;

public final class IntArrayCodec extends PrimitiveArrayCodec {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(SerializerDescriptors.INT);

    public IntArrayCodec(SerializerDescriptor elementCodec) {
        super(elementCodec);
    }

    @Override
    public final int sizeOf(Object array) {
        int[] typedArray = (int[]) array;
        return typedArray.length;
    }

    @Override
    public final void appendTo(PaintWrapper wrapper, int index, Object builder) {
        IntArrayBuilder primBuilder = (IntArrayBuilder) builder;
        
        int decodedValue = ((Integer) wrapper.requireArgument()).intValue();
        CodecUtils.ensureWritable(primBuilder);
        int insertIdx = primBuilder.position;
        primBuilder.buffer[insertIdx] = decodedValue;
        primBuilder.position = insertIdx + 1;
    }

    @Override
    public final Object toBuilder(Object array) {
        int[] typedArray = (int[]) array;
        
        IntArrayBuilder builder = new IntArrayBuilder();
        // The builder takes the array itself as its buffer and starts positioned after its last
        // element, so appended values follow the existing ones; ensureCapacity(10) is requested
        // before it is returned.
        builder.buffer = typedArray;
        builder.position = typedArray.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeTo(ArrayWriter arrayWriter, Object array, int i) {
        int[] typedArray = (int[]) array;
        
        // Only the first i elements are written, so i must not exceed the array length.
        for (int j = 0; j < i; j++) {
            int currentVal = typedArray[j];
            ElementDescriptor target = this.descriptor;
            arrayWriter.beginElement(j, target);
            arrayWriter.writeInt(currentVal);
        }
    }
}
