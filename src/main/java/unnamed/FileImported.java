package unnamed;

import java.util.List;

/** Import state: one document became the map titled path. */
public final class FileImported extends ImportCompleted {
    public final String path;

    public FileImported(String path, List events) {
        super(events);
        this.path = path;
    }

    @Override
    public String toString() {
        return "FileImported(path=" + path + ", events=" + events + ")";
    }
}
