package unnamed;

/** What a picked document is: a map archive (.omt), a library (.omtl), an annotations file (.omta) or anything else. */
public enum MapFileType {
    ARCHIVE,
    LIBRARY,
    ANNOTATIONS,
    OTHER
}
