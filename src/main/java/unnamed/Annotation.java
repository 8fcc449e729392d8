/*
 * Immutable value for one placed annotation, with equals, hashCode and toString over all seventeen
 * fields. symbolId selects the kind: "draw", "arrow" and "route" drive the type checks, and only a
 * draw with points yields strokes. A mask constructor fills defaults, and copy$default keeps the
 * source's values for masked fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Annotation {
    public final String id;
    public final String symbolId;
    public final float x;
    public final float y;
    public final String text;
    public final long placedAt;
    public final float scale;
    public final List points;
    public final int color;
    public final boolean flipped;
    public final long modifiedAt;
    public final String details;
    public final List more;
    public final long endedAt;
    public final boolean finished;
    public final boolean closed;
    public final boolean filled;
    /**
     * Five ascending boxed Float factors, 0.7 through 3.0.
     */
    public static final List ZOOM_LEVELS = CollectionsKt.listOf(Float.valueOf(0.7f), Float.valueOf(1.0f), Float.valueOf(1.5f), Float.valueOf(2.0f), Float.valueOf(3.0f));

    /**
     * Each set bit swaps its argument for a default: 128 empty points, 256 color 0, 512 not
     * flipped, 2048 empty details, 4096 empty more, 32768 not closed, 65536 not filled. modifiedAt
     * and endedAt are always 0 and finished always false. Example: mask 384 gives empty points and
     * color 0 whatever was passed.
     */
    public Annotation(String id, String symbolId, float x, float y, String text, long placedAt, float scale, List points, int color, boolean flipped, String details, List more, boolean closed, boolean filled, int mask) {
        this(id, symbolId, x, y, text, placedAt, scale, (mask & 128) != 0 ? CollectionsKt.emptyList() : points, (mask & 256) != 0 ? 0 : color, (mask & 512) != 0 ? false : flipped, 0L, (mask & 2048) != 0 ? "" : details, (mask & 4096) != 0 ? CollectionsKt.emptyList() : more, 0L, false, (32768 & mask) != 0 ? false : closed, (mask & 65536) != 0 ? false : filled);
    }

    public Annotation(String id, String symbolId, float x, float y, String text, long placedAt, float scale, List points, int color, boolean flipped, long modifiedAt, String details, List more, long endedAt, boolean finished, boolean closed, boolean filled) {
        // Null id, text, points or details throws here before any field is set; symbolId and more
        // are stored without a check.
        id.getClass();
        text.getClass();
        points.getClass();
        details.getClass();
        this.id = id;
        this.symbolId = symbolId;
        this.x = x;
        this.y = y;
        this.text = text;
        this.placedAt = placedAt;
        this.scale = scale;
        this.points = points;
        this.color = color;
        this.flipped = flipped;
        this.modifiedAt = modifiedAt;
        this.details = details;
        this.more = more;
        this.endedAt = endedAt;
        this.finished = finished;
        this.closed = closed;
        this.filled = filled;
    }

    public final boolean isSmoothShape() {
        // True only for a closed, filled draw with no extra strokes and at least six points; five
        // points gives false.
        return isDraw() && this.more.isEmpty() && this.closed && this.filled && this.points.size() >= 6;
    }

    public final List buildStrokes() {
        // Non-draws and draws without points give an empty list; otherwise a StrokeSegment from
        // points, color, closed and filled comes first, then the entries of more in order.
        return (!isDraw() || this.points.isEmpty()) ? CollectionsKt.emptyList() : CollectionsKt.plus(CollectionsKt.listOf(new StrokeSegment(this.points, this.color, this.closed, this.filled)), this.more);
    }

    public final boolean isDraw() {
        return Intrinsics.areEqual(this.symbolId, "draw");
    }

    public final boolean isArrow() {
        return Intrinsics.areEqual(this.symbolId, "arrow");
    }

    public final boolean isRoute() {
        return Intrinsics.areEqual(this.symbolId, "route");
    }

    public final boolean isStrokeLike() {
        return isDraw() || isArrow() || isRoute();
    }

    public final boolean isOpenRoute() {
        // An unfinished route is open; a finished route or any other symbol is not.
        return isRoute() && !this.finished;
    }

    public static Annotation copy$default(Annotation annotation, float x, float y, String text, float scale, List points, int color, boolean flipped, long modifiedAt, String details, ArrayList more, long endedAt, boolean finished, int mask) {
        // A set bit keeps the source's value: x 4, y 8, text 16, scale 64, points 128, color 256,
        // flipped 512, modifiedAt 1024, details 2048, more 4096, endedAt 8192, finished 16384. A
        // clear bit takes the argument. id, symbolId, placedAt, closed and filled are always
        // copied. Example: all these bits set except 8 changes only y.
        return new Annotation(annotation.id, annotation.symbolId, (mask & 4) != 0 ? annotation.x : x, (mask & 8) != 0 ? annotation.y : y, (mask & 16) != 0 ? annotation.text : text, annotation.placedAt, (mask & 64) != 0 ? annotation.scale : scale, (mask & 128) != 0 ? annotation.points : points, (mask & 256) != 0 ? annotation.color : color, (mask & 512) != 0 ? annotation.flipped : flipped, (mask & 1024) != 0 ? annotation.modifiedAt : modifiedAt, (mask & 2048) != 0 ? annotation.details : details, (mask & 4096) != 0 ? annotation.more : more, (mask & 8192) != 0 ? annotation.endedAt : endedAt, (mask & 16384) != 0 ? annotation.finished : finished, annotation.closed, annotation.filled);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation annotation = (Annotation) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return Intrinsics.areEqual(this.id, annotation.id) && Intrinsics.areEqual(this.symbolId, annotation.symbolId) && Float.compare(this.x, annotation.x) == 0 && Float.compare(this.y, annotation.y) == 0 && Intrinsics.areEqual(this.text, annotation.text) && this.placedAt == annotation.placedAt && Float.compare(this.scale, annotation.scale) == 0 && Intrinsics.areEqual(this.points, annotation.points) && this.color == annotation.color && this.flipped == annotation.flipped && this.modifiedAt == annotation.modifiedAt && Intrinsics.areEqual(this.details, annotation.details) && Intrinsics.areEqual(this.more, annotation.more) && this.endedAt == annotation.endedAt && this.finished == annotation.finished && this.closed == annotation.closed && this.filled == annotation.filled;
    }

    public final int hashCode() {
        // Folds every field in declaration order with multiplier 31, primitives through HashUtils
        // helpers; filled is added last without a further multiply.
        int hash = this.id.hashCode() * 31;
        hash = (this.symbolId.hashCode() + hash) * 31;
        hash = HashUtils.mixFloat(this.x, hash, 31);
        hash = HashUtils.mixFloat(this.y, hash, 31);
        hash = (this.text.hashCode() + hash) * 31;
        hash = HashUtils.mixLong(this.placedAt, hash, 31);
        hash = HashUtils.mixFloat(this.scale, hash, 31);
        hash = (this.points.hashCode() + hash) * 31;
        hash = HashUtils.mixBoolean(HashUtils.mixInt(this.color, hash, 31), 31, this.flipped);
        hash = HashUtils.mixLong(this.modifiedAt, hash, 31);
        hash = (this.details.hashCode() + hash) * 31;
        hash = (this.more.hashCode() + hash) * 31;
        hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixLong(this.endedAt, hash, 31), 31, this.finished), 31, this.closed);
        return Boolean.hashCode(this.filled) + hash;
    }

    public final String toString() {
        // Lists every field as name=value in declaration order inside Annotation(...).
        return HashUtils.newBuilder("Annotation(id=", this.id, ", symbolId=", this.symbolId, ", x=").append(this.x).append(", y=").append(this.y).append(", text=")
                .append(this.text).append(", placedAt=").append(this.placedAt).append(", scale=").append(this.scale).append(", points=").append(this.points)
                .append(", color=").append(this.color).append(", flipped=").append(this.flipped).append(", modifiedAt=").append(this.modifiedAt)
                .append(", details=").append(this.details).append(", more=").append(this.more).append(", endedAt=").append(this.endedAt)
                .append(", finished=").append(this.finished).append(", closed=").append(this.closed).append(", filled=").append(this.filled).append(")")
                .toString();
    }
}
