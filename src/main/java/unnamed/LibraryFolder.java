package unnamed;

import java.util.Objects;

/** One folder of the library tree; parentId is null for a root-level folder. */
public final class LibraryFolder {
    public final String id;
    public final String name;
    public final String parentId;

    public LibraryFolder(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    /** Copies the folder with the id kept; each set bit of mask keeps the name (2) or parentId (4). */
    public static LibraryFolder copy(LibraryFolder folder, String name, String parentId, int mask) {
        if ((mask & 2) != 0) {
            name = folder.name;
        }
        if ((mask & 4) != 0) {
            parentId = folder.parentId;
        }
        return new LibraryFolder(folder.id, name, parentId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryFolder)) {
            return false;
        }
        LibraryFolder folder = (LibraryFolder) other;
        return this.id.equals(folder.id) && this.name.equals(folder.name) && Objects.equals(this.parentId, folder.parentId);
    }

    @Override
    public int hashCode() {
        return (this.id.hashCode() * 31 + this.name.hashCode()) * 31 + Objects.hashCode(this.parentId);
    }

    @Override
    public String toString() {
        return "LibraryFolder(id=" + this.id + ", name=" + this.name + ", parentId=" + this.parentId + ")";
    }
}
