package unnamed;

import java.io.File;

/**
 * Base for file-backed sources; subclasses define how getFile resolves.
 */
public abstract class FileSource {
    public File file;

    /**
     * Returns the file of this source.
     */
    public abstract File getFile();

}
