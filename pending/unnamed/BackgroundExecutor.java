/*
 * Builds an executor wrapper whose delegate is a second instance made through the int constructor.
 * That inner instance gets a plain Object as its own delegate. The no-argument constructor also
 * sets up a counting thread factory and a four-thread fixed pool.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundExecutor extends LayoutUtils {
    public Object delegate;

    public static volatile BackgroundExecutor instance;

    public BackgroundExecutor() {
        // The int constructor does no work, so it creates the inner instance without running this
        // constructor again.
        BackgroundExecutor backgroundExecutor = new BackgroundExecutor(0);
        backgroundExecutor.delegate = new Object();
        CountingThreadFactory threadFactory = new CountingThreadFactory();
        threadFactory.counter = new AtomicInteger(0);
        VarHandle.storeStoreFence();
        // The pool is created but not kept.
        Executors.newFixedThreadPool(4, threadFactory);
        VarHandle.storeStoreFence();
        delegate = backgroundExecutor;
    }

    public BackgroundExecutor(int i) {
    }
}
