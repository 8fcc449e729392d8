/*
 * Maps an int separately for the start, end, top and bottom edges.
 */
package unnamed;

public interface IntMapper {
    public int mapStart(int value);

    public int mapEnd(int value);

    public int mapTop(int value);

    public int mapBottom(int value);
}
