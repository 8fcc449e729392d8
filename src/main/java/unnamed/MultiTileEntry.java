/*
 * Value record for an import pick that compares file, maps and sameDocument together, so equal
 * picks hash alike and print as Pick(...).
 */
package unnamed;

import java.util.ArrayList;

/**
 * A file plus a list of maps.
 */
public final class MultiTileEntry implements ImportState
{
    public AnnotationsFile file;
    public ArrayList maps;
    public boolean sameDocument;

    public MultiTileEntry(AnnotationsFile file, ArrayList maps, boolean sameDocument)
    {
        this.file = file;
        this.maps = maps;
        this.sameDocument = sameDocument;
    }

    public final boolean equals(final Object o)
    {
        if (this != o)
        {
            if (o instanceof MultiTileEntry)
            {
                final MultiTileEntry multiTileEntry = (MultiTileEntry) o;
                // file is compared null-tolerantly, but maps is dereferenced, so maps must be
                // non-null; file may be null here but not in hashCode, which calls
                // file.hashCode().
                if (UiHelpers.objectsEqual(this.file, multiTileEntry.file)
                        && this.maps.equals(multiTileEntry.maps)
                        && this.sameDocument == multiTileEntry.sameDocument)
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        // Combines the hashes with multiplier 31: with a file hash of 2, a maps hash of 3 and
        // sameDocument true (Boolean hash 1231), the result is (2*31+3)*31+1231 = 3246.
        return Boolean.hashCode(
                this.sameDocument) + (
                this.maps.hashCode() +
                this.file.hashCode() * 31) * 31;
    }

    public final String toString()
    {
        final AnnotationsFile file = this.file;
        final ArrayList maps = this.maps;
        final boolean sameDocument = this.sameDocument;
        final StringBuilder sb = new StringBuilder("Pick(file=");
        sb.append(file);
        sb.append(", maps=");
        sb.append(maps);
        sb.append(", sameDocument=");
        sb.append(sameDocument);
        sb.append(")");
        return sb.toString();
    }
}
