/*
 * A uniform grid that stores points in per-cell linked lists. cellHeads[row * columns + column] is
 * the first point index in a cell, nextIndex chains each point to the next, and a negative index
 * ends the list.
 */
package unnamed;

import android.graphics.PointF;

import kotlin.ranges.RangesKt;

public final class PointGrid {
   public PointF origin;
   public float cellSize;
   public int columns;
   public int rows;
   public int[] cellHeads;
   public int[] nextIndex;
   public float[] pointX;
   public float[] pointY;
   public int pointCount;

   // Checks the 3x3 cells around the given point for any stored point closer than cellSize
   public final boolean isSpaceFree(float x, float y) {
      int columns = this.columns;
      PointF origin = this.origin;
      float cellSize = this.cellSize;
      int column = RangesKt.coerceIn((int) ((x - origin.x) / cellSize), 0, columns - 1);
      int rows = this.rows;
      // Coordinates are clamped into the grid, so a point outside it is checked against the edge
      // cells. Example: with origin (0,0) and cellSize 10, point (25, 7) maps to column 2 and row
      // 0, and the scan covers rows 0-1 and columns 1-3.
      int row = RangesKt.coerceIn((int) ((y - origin.y) / cellSize), 0, rows - 1);
      int lastRow = Math.min(rows - 1, row + 1);

      for (int currentRow = Math.max(0, row - 1); currentRow <= lastRow; currentRow++) {
         int lastColumn = Math.min(columns - 1, column + 1);

         for (int currentColumn = Math.max(0, column - 1); currentColumn <= lastColumn; currentColumn++) {
            for (int index = this.cellHeads[currentRow * columns + currentColumn]; index >= 0; index = this.nextIndex[index]) {
               float dx = x - this.pointX[index];
               float dy = y - this.pointY[index];
               if (dy * dy + dx * dx < cellSize * cellSize) {
                  return false;
               }
            }
         }
      }

      return true;
   }
}
