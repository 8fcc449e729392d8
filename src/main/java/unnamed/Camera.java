package unnamed;

/**
 * The map viewer's camera. A map point given in fractions (fx, fy) of the map lies at
 * (fx * mapWidth, fy * mapHeight) in level-0 pixels; on screen that point is scaled by zoom,
 * turned by turn (radians) and shifted by the offset. zoom 1 shows one level-0 pixel per screen
 * pixel.
 */
public final class Camera {
    public float zoom = 1.0F;
    public float minZoom = 1.0F;
    public float maxZoom = 1.0F;
    public float mapWidth;
    public float mapHeight;
    public int viewWidth;
    public int viewHeight;
    public float offsetX;
    public float offsetY;
    public float turn;
    // How far, in screen pixels, a map larger than the view may be pulled in from a view edge.
    public float padding;
    // While an annotation is placed at the view centre, every map point may be panned to the centre.
    public boolean placing;

    public final boolean isReady() {
        return viewWidth > 0 && viewHeight > 0 && mapWidth > 0.0F && mapHeight > 0.0F;
    }

    public final float projectX(float fx, float fy) {
        float px = fx * mapWidth * zoom;
        float py = fy * mapHeight * zoom;
        return offsetX + px * (float) Math.cos(turn) - py * (float) Math.sin(turn);
    }

    public final float projectY(float fx, float fy) {
        float px = fx * mapWidth * zoom;
        float py = fy * mapHeight * zoom;
        return offsetY + px * (float) Math.sin(turn) + py * (float) Math.cos(turn);
    }

    public final float unprojectX(float x, float y) {
        float dx = x - offsetX;
        float dy = y - offsetY;
        return (dx * (float) Math.cos(turn) + dy * (float) Math.sin(turn)) / (zoom * mapWidth);
    }

    public final float unprojectY(float x, float y) {
        float dx = x - offsetX;
        float dy = y - offsetY;
        return (dy * (float) Math.cos(turn) - dx * (float) Math.sin(turn)) / (zoom * mapHeight);
    }

    /**
     * The turn is wrapped into (−π, π]; the offset is left as it is.
     */
    public final void setTurn(float value) {
        turn = (float) Math.atan2(Math.sin(value), Math.cos(value));
    }

    /**
     * Puts the map point (mapX, mapY), in level-0 pixels, at the centre of the view.
     */
    public final void pan(float mapX, float mapY) {
        float px = mapX * zoom;
        float py = mapY * zoom;
        float cos = (float) Math.cos(turn);
        float sin = (float) Math.sin(turn);
        offsetX = viewWidth / 2.0F - (px * cos - py * sin);
        offsetY = viewHeight / 2.0F - (px * sin + py * cos);
    }

    /**
     * Turns by delta about the screen point (x, y), which keeps its map point.
     */
    public final void rotateBy(float x, float y, float delta) {
        if (!isReady()) {
            setTurn(turn + delta);
            return;
        }
        float fx = unprojectX(x, y);
        float fy = unprojectY(x, y);
        setTurn(turn + delta);
        offsetX += x - projectX(fx, fy);
        offsetY += y - projectY(fx, fy);
        recompute();
    }

    public final void rotateTo(float x, float y, float angle) {
        rotateBy(x, y, angle - turn);
    }

    /**
     * Zooms to newZoom, clamped to the camera's range, keeping the map point under (x, y).
     */
    public final void scaleAt(float x, float y, float newZoom) {
        if (!isReady()) {
            return;
        }
        float fx = unprojectX(x, y);
        float fy = unprojectY(x, y);
        zoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        offsetX += x - projectX(fx, fy);
        offsetY += y - projectY(fx, fy);
        recompute();
    }

    /**
     * Screen bounds of the (turned) map: left, top, right, bottom.
     */
    public final float[] visibleBounds() {
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            float fx = (corner & 1) == 0 ? 0.0F : 1.0F;
            float fy = (corner & 2) == 0 ? 0.0F : 1.0F;
            float x = projectX(fx, fy);
            float y = projectY(fx, fy);
            left = Math.min(left, x);
            right = Math.max(right, x);
            top = Math.min(top, y);
            bottom = Math.max(bottom, y);
        }
        return new float[]{left, top, right, bottom};
    }

    /**
     * Zoom and the map point at the view centre in level-0 pixels, or null before the camera is
     * ready.
     */
    public final float[] snapshot() {
        if (!isReady()) {
            return null;
        }
        float cx = viewWidth / 2.0F;
        float cy = viewHeight / 2.0F;
        return new float[]{zoom, unprojectX(cx, cy) * mapWidth, unprojectY(cx, cy) * mapHeight};
    }

    /**
     * Annotations are drawn at the map's scale.
     */
    public final float annotationSize() {
        return zoom;
    }

    /**
     * Fits the whole map into the view, centred, and lets the zoom go up to twice the scale of the
     * deepest level (levels 0 to levelCount, level L having 2^L times the level-0 size).
     */
    public final void setLevelCount(int levelCount) {
        maxZoom = (float) (1 << Math.max(0, levelCount)) * 2.0F;
        if (!isReady()) {
            return;
        }
        zoom = fitZoom();
        pan(mapWidth / 2.0F, mapHeight / 2.0F);
        recompute();
    }

    public final float fitZoom() {
        float cos = Math.abs((float) Math.cos(turn));
        float sin = Math.abs((float) Math.sin(turn));
        // Size of the turned map's bounding box at zoom 1.
        float width = mapWidth * cos + mapHeight * sin;
        float height = mapWidth * sin + mapHeight * cos;
        return Math.min(viewWidth / width, viewHeight / height);
    }

    /**
     * Keeps zoom in range and the map on screen: a map smaller than the view on an axis is
     * centred on it, a larger one may leave at most padding pixels between its edge and the view
     * edge.
     */
    public final void recompute() {
        if (!isReady()) {
            return;
        }
        minZoom = Math.min(fitZoom(), maxZoom);
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        offsetX += clampShift(0);
        offsetY += clampShift(1);
    }

    private float clampShift(int axis) {
        float[] range = shiftRange(axis);
        if (range[0] > 0.0F) {
            return range[0];
        }
        if (range[1] < 0.0F) {
            return range[1];
        }
        return 0.0F;
    }

    /**
     * The allowed change of the offset on an axis (0 for x, 1 for y): lowest and highest.
     */
    private float[] shiftRange(int axis) {
        float[] bounds = visibleBounds();
        float low = axis == 0 ? bounds[0] : bounds[1];
        float high = axis == 0 ? bounds[2] : bounds[3];
        float size = axis == 0 ? viewWidth : viewHeight;
        if (placing) {
            // Any map point may reach the centre.
            return new float[]{size / 2.0F - high, size / 2.0F - low};
        }
        if (high - low <= size) {
            float centred = (size - (high - low)) / 2.0F - low;
            return new float[]{centred, centred};
        }
        return new float[]{size - padding - high, padding - low};
    }

    /**
     * The allowed offset change on an axis as a pair (lowest, highest), for flings.
     */
    public final Pair scrollRange(int axis) {
        if (!isReady()) {
            return new Pair(0.0F, 0.0F);
        }
        float[] range = shiftRange(axis);
        return new Pair(Math.min(range[0], 0.0F), Math.max(range[1], 0.0F));
    }
}
