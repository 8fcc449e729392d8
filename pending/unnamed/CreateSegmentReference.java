/*
 * Two-argument function reference whose invoke builds a new SemaphoreSegment from a numeric id and
 * a previous segment; INSTANCE is the single shared object to pass wherever such a factory is
 * needed.
 */
package unnamed;

public final class CreateSegmentReference
extends FunctionReferenceImpl
implements TwoArgFunction {
    public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentReference(int n2, Class class_, String string2, String string3, int n3) {
        super(n2, class_, string2, string3, n3);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any Number is accepted here because the id is read through longValue.
        long l3 = ((Number)object).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment)object2;
        int n2 = SemaphoreSegments.segmentSize;
        return new SemaphoreSegment(l3, semaphoreSegment, 0);
    }
}
