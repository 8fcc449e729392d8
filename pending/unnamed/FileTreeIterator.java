/*
 * Walks a directory tree lazily as an Iterator of File objects. A stack of walk nodes holds the
 * current path. advance peeks the top node and asks it for its next file. It pops nodes that
 * return null and pushes a new node for each subdirectory it enters. hasNext and next share the
 * state byte and nextFile, so a file found by hasNext is kept until next hands it out.
 */
package unnamed;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileTreeIterator implements Iterator, CollectionMarker {

    public ArrayDeque stack;
    public File nextFile;
    // 0 = not computed, 1 = next file ready, 2 = done, 3 = failed
    public byte state;
    public WalkConfig config;

    /**
     * Picks the node type from the config's direction: ordinal 0 gives a top-down node, 1 a
     * bottom-up node, and any other ordinal goes to throwUnsupportedOperation.
     */
    public final DirectoryWalkState createWalkNode(File file) {
        WalkConfig config = this.config;
        int ordinal = ((WalkDirection) config.direction).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                ColorTransfer.throwUnsupportedOperation();
                return null;
            }
            BottomUpDirectoryState bottomUp = new BottomUpDirectoryState();
            bottomUp.file = file;
            VarHandle.storeStoreFence();
            return bottomUp;
        }
        TopDownDirectoryState topDown = new TopDownDirectoryState();
        topDown.file = file;
        VarHandle.storeStoreFence();
        return topDown;
    }

    public final boolean advance() {
        // Set to failed first, so an exception thrown during the walk leaves the iterator in state
        // 3.
        state = 3;
        ArrayDeque stack = this.stack;

        File file;
        while (true) {
            WalkState node = (WalkState) stack.peek();
            if (node == null) {
                file = null;
                break;
            }
            file = node.getFile();
            if (file == null) {
                stack.pop();
                continue;
            }
            // Stops on a node's own file, on a plain file, or on a full stack. Any other directory
            // gets its own node, and the loop asks that node next.
            if (file.equals(node.file) || !file.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            stack.push(createWalkNode(file));
        }
        if (file != null) {
            this.nextFile = file;
            state = 1;
            return true;
        }
        state = 2;
        return false;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state != 0) {
            if (state != 1) {
                if (state == 2) return false;
                ColorTransfer.throwArgument("hasNext called when the iterator is in the FAILED state.");
                return false;
            }
            return true;
        }
        return advance();
    }

    @Override
    public final Object next() {
        byte state = this.state;
        if (state == 1) {
            // Resetting to 0 makes the following hasNext call advance again instead of returning
            // the same file.
            this.state = 0;
            return nextFile;
        }
        if (state != 2 && advance()) {
            this.state = 0;
            return nextFile;
        }
        ColorTransfer.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
