package unnamed;

import kotlin.jvm.functions.Function0;

/** A thread that runs one block, as kotlin.concurrent.thread builds it. */
public final class PreloadTask extends Thread {
    public final Function0<?> block;

    public PreloadTask(Function0<?> block) {
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
