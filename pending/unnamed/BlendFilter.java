/*
 * Runs one of two callbacks picked by the variant byte, using color, key and reversed as set after
 * construction. Variant 0 builds a blend color filter for color and passes a drawing lambda to the
 * draw scope. Any other variant maps a list of AnnotationItem to a new list of the same size and
 * order.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class BlendFilter implements pg0 {
    public final byte variant;

    public boolean reversed;
    public long color;
    public Object key;

    public BlendFilter(byte id) {
        this.variant = id;
    }

    @Override
    public final Object h(Object obj) {
        switch(this.variant) {
            case 0:
                long color = this.color;
                eg0 svgDrawScope = (eg0)this.key;
                boolean reverse = this.reversed;
                ro drawScope = (ro)obj;
                // Takes the float packed in the upper 32 bits of drawScope.e.d() and halves it,
                // e.g. 80.0 becomes 40.0.
                o7 arcSize = dl2.v(drawScope, Float.intBitsToFloat((int) (drawScope.e.d() >> 0x20)) / 2.0f);

                ql colorFilter = new ql(new BlendModeColorFilter(uj.b0(color), j00.I(5)));
                colorFilter.b = color;
                colorFilter.c = 5;
                // The fence keeps the stores to b and c ordered before the later stores that hand
                // colorFilter to the lambda.
                VarHandle.storeStoreFence();
                nu0 drawLambda = new nu0((byte) 2);
                drawLambda.f = svgDrawScope;
                drawLambda.i = reverse;
                drawLambda.g = arcSize;
                drawLambda.h = colorFilter;
                VarHandle.storeStoreFence();
                return drawScope.a(drawLambda);
            default:
                String anchorId = (String)this.key;
                boolean collapsed = this.reversed;
                long selectionColor = this.color;
                Iterable annotations = (List)obj;
                ArrayList result = new ArrayList(os.s0(annotations, 10));
                for(AnnotationItem item : (Iterable<AnnotationItem>) annotations) {
                    // A matching item gets selectionColor and a true flag when collapsed, or 0 and
                    // false otherwise; another item gets the flag only when not collapsed and
                    // isOpenRoute() holds, else it is kept as is.
                    AnnotationItem updated = fq0.r(item.id, anchorId)
                        ? (collapsed ? AnnotationItem.copy(item, 0.0f, 0.0f, null, 0.0f, null, 0, false, 0L, null, null, selectionColor, true, 106495) : AnnotationItem.copy(item, 0.0f, 0.0f, null, 0.0f, null, 0, false, 0L, null, null, 0L, false, 114687))
                        : (!collapsed && item.isOpenRoute() ? AnnotationItem.copy(item, 0.0f, 0.0f, null, 0.0f, null, 0, false, 0L, null, null, 0L, true, 114687) : item);

                    result.add(updated);
                }
                return result;
        }
    }
}
