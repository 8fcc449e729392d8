/*
 * Passes a digest file, a patch file and a source string unchanged to FileLoaderBase.
 */
package unnamed;

import java.io.File;

public final class FilePairLoader extends FileLoaderBase {
    public FilePairLoader(File digest, File patch, String source) {
        super(digest, patch, source);
    }
}
