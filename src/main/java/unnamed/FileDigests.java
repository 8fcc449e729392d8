/*
 * Hashes a file with SHA-256 by reading it in 64 KiB chunks, asking the cancel callback before
 * each chunk is added to the digest, and returns the result as lowercase hex.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.jvm.functions.Function0;

public final class FileDigests {
    private FileDigests() {
    }

    /** Lowercase hex SHA-256 of the file; throws CancelledException when cancel turns true between chunks. */
    public static String sha256Of(File file, Function0 cancel) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] buffer = new byte[65536];
        try (InputStream input = new FileInputStream(file)) {
            int read;
            while ((read = input.read(buffer)) >= 0) {
                // This check runs only after a read that returned data, so an empty file is hashed
                // without cancel ever being called.
                if ((Boolean) cancel.invoke()) {
                    throw new CancelledException();
                }
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        // Each of the 32 digest bytes becomes two hex digits, giving 64 characters; a negative
        // byte such as -1 prints as ff.
        for (byte value : digest.digest()) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }
}
