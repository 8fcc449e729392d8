package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Content probe for a map archive (.omt): a zip whose first file entry is manifest.json. */
public final class ArchiveValidator {
    private ArchiveValidator() {
    }

    public static void validate(InputStream input) throws IOException, InvalidArchiveException, MalformedStreamException {
        ZipInputStream zip = new ZipInputStream(input);
        ZipEntry entry = firstFile(zip);
        if (entry == null || !entry.getName().equals("manifest.json")) {
            throw new MalformedStreamException("Not a map archive");
        }
        try {
            ArchiveUtil.parseManifest(ArchiveUtil.readBytes(zip));
        } catch (ImportException e) {
            throw new InvalidArchiveException(e.getMessage());
        }
    }

    /** The first entry that is not a directory, or null when the stream holds none (not a zip). */
    static ZipEntry firstFile(ZipInputStream zip) throws IOException {
        ZipEntry entry;
        do {
            entry = zip.getNextEntry();
        } while (entry != null && entry.isDirectory());
        return entry;
    }
}
