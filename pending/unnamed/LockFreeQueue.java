/*
 * Queue whose cursor field points at the current QueueSegment in a chain. addTask and removeFirst
 * read the cursor with a volatile load and try the call on that segment. When the segment returns
 * its signal value (1 from addLast, REMOVE_FROZEN from removeFirstOrNull), they compare-and-swap
 * the cursor to state.next() and retry. size derives the count from the segment's packed state
 * word.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class LockFreeQueue {
    private volatile Object _cur$volatile = new QueueSegment(8, false);
    public static final long cursorOffset;

    public final boolean addTask(Runnable runnable) {
        while (true) {
            long offset;
            QueueSegment state = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset);
            int flag = state.addLast(runnable);
            // 0 returns true, 2 returns false and 1 advances the cursor; any other value rereads
            // the cursor and retries.
            if (flag != 0) {
                if (flag != 1) {
                    if (flag == 2) {
                        return false;
                    }
                } else {
                    Unsafe unsafe = UnsafeAccess.UNSAFE;
                    offset = cursorOffset;

                    // A failed swap means another thread already moved the cursor; the loop
                    // rereads it either way.
                    unsafe.compareAndSwapObject(this, offset, state, state.next());
                }
            } else {
                return true;
            }
        }
    }

    public final int size() {
        QueueSegment state = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset);
        state.getClass();
        // Example: tail 5 and head 3 give 2; after a wrap, tail 1 and head 1073741823 give (1 -
        // 1073741823) masked to 30 bits, which is 2.
        long longVar = UnsafeAccess.UNSAFE.getLongVolatile(state, QueueSegment.STATE_OFFSET);
        // Tail index lives in bits 30..59, head index in bits 0..29.
        return (int) ((longVar & 1152921503533105152L) >> 30) - (int) (longVar & 1073741823) & 1073741823;
    }

    public final Object removeFirst() {
        while (true) {
            QueueSegment state = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset);
            Object watchHandle = state.removeFirstOrNull();
            if (watchHandle != QueueSegment.REMOVE_FROZEN) {
                return watchHandle;
            }
            QueueSegment replacement = state.next();

            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = cursorOffset;

            unsafe.compareAndSwapObject(this, offset, state, replacement);
        }
    }

    static {
        try {
            // The name string must match the field above, or class initialization fails.
            Field field = LockFreeQueue.class.getDeclaredField("_cur$volatile");
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            cursorOffset = unsafe.objectFieldOffset(field);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
