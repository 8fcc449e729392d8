/*
 * A callback that applies one FileStateCache operation to `file`, chosen by kind. Kind 0 updates
 * the cached state through a FileStateLambda, and kind 1 refreshes with true. Other kinds notify
 * the cached document of the change and then refresh with false.
 */
package unnamed;

import java.io.File;

public final class FileOperation implements Callback2 {
    public File file;
    public final byte kind;

    public FileOperation(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        File file = this.file;
        switch (b) {
            case 0:
                FileStateCache.INSTANCE.update(file, new FileStateLambda((byte) 8));
                break;
            case 1:
                FileStateCache.INSTANCE.refresh(file, true);
                break;
            default:
                FileStateCache cache = FileStateCache.INSTANCE;
                ValueProvider provider;
                // The states map is read under the cache's lock and is keyed by the file's
                // absolute path.
                synchronized (cache) {
                    provider = (ValueProvider) FileStateCache.states.get(file.getAbsolutePath());
                }
                // A missing provider or value only skips the notification; the refresh below still
                // runs.
                if (provider != null) {
                    DocumentInfo value = (DocumentInfo) provider.getValue();
                    if (value != null) {
                        value.onFileChanged(file);
                    }
                }
                cache.refresh(file, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
