/*
 * Function reference that builds a new semaphore segment from a numeric id and the previous
 * segment. The new segment's third constructor argument is always 0.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceBase implements BinaryFunction {
    /**
     * Shared stateless instance; the arity of 2 matches the two arguments of invoke.
     */
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, e22.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object id, Object previous) {
        long segmentId = ((Number) id).longValue();
        f22 previousSegment = (f22) previous;
        int ignored = e22.a;
        return new f22(segmentId, previousSegment, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
