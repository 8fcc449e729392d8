package unnamed

/** A point of the help diagram, in dp from the top left. */
data class DiagramPoint(val x: Float, val y: Float)
