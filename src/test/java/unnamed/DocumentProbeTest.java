/*
 * Checks the content probes. ArchiveValidator.validate accepts a single map archive, and
 * TileValidator.validate accepts a library zip whose entries are map archives. Each probe throws
 * MalformedStreamException for bytes that are not its kind. It throws InvalidArchiveException when
 * the bytes have the right shape but a broken inner archive.
 */
package unnamed;

import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/** Content probes that tell a map archive and a library from other files when name and type say nothing. */
public class DocumentProbeTest {
    /**
     * Wraps the given archive as the only entry, 1_trail.omt, of a new zip; the try block closes
     * the stream, which completes the zip before its bytes are taken.
     */
    static byte[] library(byte[] mapArchive) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("1_trail.omt"));
            zip.write(mapArchive);
        }
        return bytes.toByteArray();
    }

    @Test
    public void probesSortArchivesLibrariesAndOtherFiles() throws Exception {
        byte[] archive = MapArchiveTest.zip("manifest.json", MapArchiveTest.MANIFEST, "source.pdf", "%PDF");
        ArchiveValidator.validate(new ByteArrayInputStream(archive));
        TileValidator.validate(new ByteArrayInputStream(library(archive)));
        // A bare PDF is not a zip at all, so it is not taken as a map archive.
        assertThrows(MalformedStreamException.class, () -> ArchiveValidator.validate(new ByteArrayInputStream("%PDF-1.4".getBytes())));
        // A map archive on its own is not taken as a library.
        assertThrows(MalformedStreamException.class, () -> TileValidator.validate(new ByteArrayInputStream(archive)));
        // A library whose map archive is damaged is still a library.
        assertThrows(InvalidArchiveException.class, () -> TileValidator.validate(new ByteArrayInputStream(
                library(MapArchiveTest.zip("source.pdf", "%PDF")))));
        // A zip with a manifest is recognised as a map archive, but an empty manifest and no
        // source make it invalid rather than malformed.
        assertThrows(InvalidArchiveException.class, () -> ArchiveValidator.validate(new ByteArrayInputStream(
                MapArchiveTest.zip("manifest.json", "{}"))));
    }
}
