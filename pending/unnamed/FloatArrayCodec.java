/*
 * Adapts float arrays to the shared primitive-array codec. size and write read a finished float[],
 * toBuilder and append grow a FloatArrayList while decoding, and empty supplies the zero-length
 * result.
 */
package unnamed;

public final class FloatArrayCodec extends PrimitiveArrayCodec {
   public static final FloatArrayCodec INSTANCE = new FloatArrayCodec(FloatArrayDescriptor.INSTANCE);

   public FloatArrayCodec(SerializerDescriptor primitiveSerializer) {
      super(primitiveSerializer);
   }

   @Override
   public final int size(Object collection) {
      return ((float[])collection).length;
   }

   /**
    * Each call decodes one boxed Float and stores it at the list's current count after ensureRoom
    * makes space. The index argument is not used, so values land in arrival order.
    */
   @Override
   public final void append(PaintWrapper decoder, int index, Object builder) {
      FloatArrayList list = (FloatArrayList)builder;
      list.getClass();
      this.descriptor.getClass();
      float value = (Float)decoder.decodeValue();
      BuilderSupport.ensureRoom(list);
      list.values[list.count++] = value;
   }

   @Override
   public final Object toBuilder(Object collection) {
      float[] array = (float[])collection;
      array.getClass();
      FloatArrayList list = new FloatArrayList();
      // The list takes the given array as its backing store with count set to its length, so
      // decoding can keep appending after the existing elements.
      list.values = array;
      list.count = array.length;
      list.ensureCapacity(10);
      return list;
   }

   @Override
   public final Object empty() {
      return new float[0];
   }

   @Override
   public final void write(ArrayWriter encoder, Object content, int size) {
      float[] array = (float[])content;
      array.getClass();

      // Only the first size elements are written, and each is preceded by beginElement with its
      // position.
      for(int i = 0; i < size; ++i) {
         float value = array[i];
         ArrayDescriptor descriptor = this.descriptor;
         descriptor.getClass();
         encoder.beginElement(i, descriptor);
         encoder.writeFloat(value);
      }

   }
}
