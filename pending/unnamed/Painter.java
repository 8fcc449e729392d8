/*
 * Base for drawing code that takes alpha, a packed size and a style.
 */
package unnamed;

public abstract class Painter {
    public abstract void drawWith(float alpha, long size, PaintWrapper style);
}
