/*
 * Draws a bitmap region of fixed size scaled to the draw scope, with settable alpha and color
 * filter. The constructor checks srcSize against the bitmap, drawTo rounds the scope size to whole
 * pixels, and equality leaves alpha and the filter out.
 */
package unnamed;

public final class BitmapPainter extends TextLayoutState {
    public final ImageHolder image;
    public final long srcSize;
    public final long intrinsicSize;
    public float alpha;
    public ColorFilterRef colorFilter;
    public boolean filterQualityFlag;

    public BitmapPainter(ImageHolder image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
        this.filterQualityFlag = true;

        // srcSize packs width in its high 32 bits and height in its low 32; (100L << 32) | 50 is
        // 100 by 50 and passes only if the bitmap is at least that large.
        int width = (int) (srcSize >> 32);
        if (width >= 0) {
            // A low half with its top bit set reads as a negative height and fails the check.
            int height = (int) (0xFFFFFFFFL & srcSize);
            if (height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
                this.intrinsicSize = srcSize;
                this.alpha = 1.0f;
                return;
            }
        }
        ColorTransfer.throwArgument("Failed requirement.");
        throw null;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilterRef colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public long getIntrinsicSize() {
        return DeferredFactory.toSize(this.intrinsicSize);
    }

    @Override
    public void drawTo(DrawScope2 scope) {
        // Round the scope's float size into a packed integer width/height pair
        long targetSize = (long) Math.round(Float.intBitsToFloat((int) (scope.size() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scope.size() & 0xFFFFFFFFL))) & 0xFFFFFFFFL;

        // The size above is rounded per axis, so a 100.4 by 50.6 scope gives a target of 100 by
        // 51; the quality flag maps true to 1 and false to 0.
        float currentAlpha = alpha;
        ColorFilterRef filter = colorFilter;
        int quality = filterQualityFlag ? 1 : 0;

        DrawScope2.drawImage(
                scope,
                image,
                srcSize,
                targetSize,
                currentAlpha,
                filter,
                quality,
                328);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BitmapPainter)) return false;

        BitmapPainter painter = (BitmapPainter) other;

        // alpha and colorFilter take no part here, matching hashCode.
        return UiHelpers.objectsEqual(image, painter.image)
                && IntOffset.isEqual(0L, 0L)
                && IntSizeUtil.isEqual(srcSize, painter.srcSize)
                && filterQualityFlag == painter.filterQualityFlag;
    }

    @Override
    public int hashCode() {
        // 961 is 31 squared; srcSize is folded in by HashUtils.hashLong and the flag added last.
        int h = image.hashCode() * 961;
        int withSize = HashUtils.hashLong(srcSize, h, 31);
        return Integer.hashCode(filterQualityFlag ? 1 : 0) + withSize;
    }

    @Override
    public String toString() {
        String offsetStr = IntOffset.asString(0L);
        String sizeStr = IntSizeUtil.asString(srcSize);
        int quality = this.filterQualityFlag ? 1 : 0;

        // quality is only 0 or 1 here, so the text is None or Low.
        String qualityName = quality == 0 ? "None"
                : quality == 1 ? "Low"
                : quality == 2 ? "Medium"
                : quality == 3 ? "High"
                : "Unknown";

        return "BitmapPainter(image=" + image
                + ", srcOffset=" + offsetStr
                + ", srcSize=" + sizeStr
                + ", filterQuality=" + qualityName
                + ")";
    }
}
