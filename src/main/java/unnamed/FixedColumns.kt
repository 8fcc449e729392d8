package unnamed

import androidx.compose.foundation.lazy.grid.GridCells

/** GridCells.Fixed(count): a lazy grid with [count] columns. */
class FixedColumns(count: Int) : GridCells by GridCells.Fixed(count)
