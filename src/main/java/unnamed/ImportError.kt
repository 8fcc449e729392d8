package unnamed

/** The annotations file could not be read; [newerFormat] when it is of a newer format version. */
class ImportError(val newerFormat: Boolean) : ImportState
