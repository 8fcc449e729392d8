/*
 * Composable lambda that draws the captured drawable through drawDrawable with flag 48, or skips
 * its group when shouldExecute declines; every kind value runs the same code.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableIconLambda implements ComposableFunction3
{
    public final byte kind;
    /**
     * Assigned after construction and read at each invoke, so it must be set before the lambda is
     * first composed.
     */
    public Drawable drawable;

    public DrawableIconLambda(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3)
    {
        switch (this.kind)
        {
        default:
        {
            final long a = ((Constants) o).value;
            final Composer2 composer2 = (Composer2) o2;
            final int n = ((Number) o3).intValue();
            // shouldExecute gets the low bit of the changed flags and whether the 0x11 bits differ
            // from 16; for example n = 16 gives (0, false).
            if (composer2.shouldExecute(n & 0x1, (n & 0x11) != 16))
            {
                PdfShareExporter.END_ALT.drawDrawable(
                        this.drawable,
                        composer2,
                        48);
            }
            else
            {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 0:
        {
            final long a2 = ((Constants) o).value;
            final Composer2 composer3 = (Composer2) o2;
            final int n2 = ((Number) o3).intValue();
            if (composer3.shouldExecute(n2 & 0x1, (n2 & 0x11) != 16))
            {
                PdfShareExporter.END_ALT.drawDrawable(
                        this.drawable,
                        composer3,
                        48);
            }
            else
            {
                composer3.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
