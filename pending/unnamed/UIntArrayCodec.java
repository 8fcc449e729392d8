/*
 * Codec for int arrays stored as IntArrayValue, treating each element as an inline element over
 * the plain int codec. empty and toBuilder give the starting value and a growable IntArrayBuilder,
 * readElement appends one decoded element, and writeContent emits elements in index order.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class UIntArrayCodec extends PrimitiveArrayCodec {

    public static final UIntArrayCodec INSTANCE = new UIntArrayCodec(IntCodec.INSTANCE);

    @Override
    public Object empty() {
        int[] values = new int[0];
        IntArrayValue list = new IntArrayValue();
        list.storage = values;
        VarHandle.storeStoreFence();
        return list;
    }

    @Override
    public Object toBuilder(Object objList) {
        IntArrayValue list = (IntArrayValue) objList;
        int[] values = list.storage;
        IntArrayBuilder mutableList = new IntArrayBuilder();
        // The builder takes the value's own array, with position at its end, e.g. a 3-element
        // array yields position 3; ensureCapacity(10) then makes room.
        mutableList.buffer = (int[]) values;
        mutableList.position = list.storage.length;
        mutableList.ensureCapacity(10);
        return mutableList;
    }

    @Override
    public void readElement(PaintWrapper encoder, int i, Object objList) {
        IntArrayBuilder encoderList = (IntArrayBuilder) objList;
        encoderList.getClass();
        ElementDescriptor descriptor = this.descriptor;
        descriptor.getClass();
        // Each element is opened as an inline element of the descriptor at index i before its int
        // value is decoded.
        encoder.decodeInline(descriptor.getElementDescriptor(i));
        int value = (Integer) encoder.decodeValue();
        CodecUtils.ensureCapacity(encoderList);
        encoderList.buffer[encoderList.position++] = value;
    }

    @Override
    public int collectionSize(Object objList) {
        IntArrayValue list = (IntArrayValue) objList;
        return list.storage.length;
    }

    @Override
    public void writeContent(ArrayWriter composite, Object objList, int i) {
        IntArrayValue list = (IntArrayValue) objList;
        IntArrayValue view = list;
        int[] values = (int[]) view.storage;
        int i2 = 0;
        // Writes only the first i values, each at its own index, so i must not be larger than the
        // array length.
        while (i2 < i) {
            int current = i2;
            composite.encodeInlineElement(descriptor, i2).encodeInt(values[current]);
            i2++;
        }
    }

    public UIntArrayCodec(SerializerDescriptor serializer) {
        super(serializer);
    }
}
