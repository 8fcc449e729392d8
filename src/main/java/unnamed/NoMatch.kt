package unnamed

/** No stored map matches the annotations file. */
class NoMatch(val tileSet: AnnotationsFile) : ImportState
