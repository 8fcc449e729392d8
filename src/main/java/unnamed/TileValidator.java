package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Content probe for a library (.omtl): a zip whose first file entry is a map archive "<id>.omt". */
public final class TileValidator {
    private TileValidator() {
    }

    public static void validate(InputStream input) throws IOException, InvalidArchiveException, MalformedStreamException {
        ZipInputStream zip = new ZipInputStream(input);
        ZipEntry entry = ArchiveValidator.firstFile(zip);
        if (entry == null || !entry.getName().endsWith(".omt")) {
            throw new MalformedStreamException("Not a library");
        }
        try {
            ArchiveValidator.validate(zip);
        } catch (MalformedStreamException e) {
            throw new InvalidArchiveException("Damaged map archive " + entry.getName());
        }
    }
}
