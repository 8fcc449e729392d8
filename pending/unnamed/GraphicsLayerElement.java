/*
 * Carries the full set of graphics layer properties and turns them into a GraphicsLayerNode.
 * create builds a node with a copy of every property, plus a DrawableSupplier linked back to that
 * node. update overwrites an existing node's properties. When the node's parent is attached, it
 * also pushes that same supplier to the layer found from the node. equals and hashCode compare by
 * value, so elements with equal properties count as the same, and toString lists every property.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class GraphicsLayerElement extends NodeElement {
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    /**
     * Packed into a long, compared with TransformOrigin.equalsPacked and printed with
     * TransformOrigin.toText.
     */
    public long transformOrigin;
    public ViewportConfig shape;
    public boolean clip;
    /**
     * Both shadow colors are packed longs, compared with ColorUtils.equalsPacked and printed by
     * name through Constants.colorName.
     */
    public long ambientShadowColor;
    public long spotShadowColor;
    /**
     * A plain int that toString wraps as CompositingStrategy(value=...).
     */
    public int compositingStrategy;
    public int blendMode;
    /**
     * May be null; hashCode counts a null filter as 0.
     */
    public ColorFilter colorFilter;
    /**
     * Compared in equals but left out of hashCode, so equal elements still get equal hashes and
     * the pair stays consistent.
     */
    public Outsets outsets;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so only another GraphicsLayerElement passes this test.
        if (!(other instanceof GraphicsLayerElement)) {
            return false;
        }
        GraphicsLayerElement graphicsLayerElement = (GraphicsLayerElement) other;
        // All nineteen properties must match; their order only decides which mismatch ends the
        // check first.
        if (Float.compare(this.scaleX, graphicsLayerElement.scaleX) == 0 && Float.compare(this.scaleY, graphicsLayerElement.scaleY) == 0 && Float.compare(this.alpha, graphicsLayerElement.alpha) == 0 && Float.compare(this.translationX, graphicsLayerElement.translationX) == 0 && Float.compare(this.translationY, graphicsLayerElement.translationY) == 0 && Float.compare(this.shadowElevation, graphicsLayerElement.shadowElevation) == 0 && Float.compare(this.rotationX, graphicsLayerElement.rotationX) == 0 && Float.compare(this.rotationY, graphicsLayerElement.rotationY) == 0 && Float.compare(this.rotationZ, graphicsLayerElement.rotationZ) == 0 && Float.compare(this.cameraDistance, graphicsLayerElement.cameraDistance) == 0 && TransformOrigin.equalsPacked(this.transformOrigin, graphicsLayerElement.transformOrigin) && Strings.objectsEqual(this.shape, graphicsLayerElement.shape) && this.clip == graphicsLayerElement.clip && ColorUtils.equalsPacked(this.ambientShadowColor, graphicsLayerElement.ambientShadowColor) && ColorUtils.equalsPacked(this.spotShadowColor, graphicsLayerElement.spotShadowColor) && this.compositingStrategy == graphicsLayerElement.compositingStrategy && this.blendMode == graphicsLayerElement.blendMode && Strings.objectsEqual(this.colorFilter, graphicsLayerElement.colorFilter) && Strings.objectsEqual(this.outsets, graphicsLayerElement.outsets)) {
            return true;
        }
        return false;
    }

    @Override
    public final Node create() {
        // Every property is copied into the new node, so reassigning this element's fields later
        // does not affect the node until update runs.
        float f = this.scaleX;
        float f2 = this.scaleY;
        float f3 = this.alpha;
        float f4 = this.translationX;
        float f5 = this.translationY;
        float f6 = this.shadowElevation;
        float f7 = this.rotationX;
        float f8 = this.rotationY;
        float f9 = this.rotationZ;
        float f10 = this.cameraDistance;
        long j = this.transformOrigin;
        ViewportConfig viewportConfig = this.shape;
        boolean z = this.clip;
        long j2 = this.ambientShadowColor;
        long j3 = this.spotShadowColor;
        int i = this.compositingStrategy;
        int i2 = this.blendMode;
        ColorFilter colorFilter = this.colorFilter;
        Outsets outsets = this.outsets;
        GraphicsLayerNode graphicsLayerNode = new GraphicsLayerNode();
        graphicsLayerNode.scaleX = f;
        graphicsLayerNode.scaleY = f2;
        graphicsLayerNode.alpha = f3;
        graphicsLayerNode.translationX = f4;
        graphicsLayerNode.translationY = f5;
        graphicsLayerNode.shadowElevation = f6;
        graphicsLayerNode.rotationX = f7;
        graphicsLayerNode.rotationY = f8;
        graphicsLayerNode.rotationZ = f9;
        graphicsLayerNode.cameraDistance = f10;
        graphicsLayerNode.transformOrigin = j;
        graphicsLayerNode.shape = viewportConfig;
        graphicsLayerNode.clip = z;
        graphicsLayerNode.ambientShadowColor = j2;
        graphicsLayerNode.spotShadowColor = j3;
        graphicsLayerNode.compositingStrategy = i;
        graphicsLayerNode.blendMode = i2;
        graphicsLayerNode.colorFilter = colorFilter;
        graphicsLayerNode.outsets = outsets;
        // The supplier has its node set before it is published on the node; it is created once
        // here and reused by every later update.
        DrawableSupplier drawableSupplier = new DrawableSupplier((byte) 6);
        drawableSupplier.node = graphicsLayerNode;
        // The fence keeps the supplier's node field write ahead of storing the supplier in
        // layerSupplier.
        VarHandle.storeStoreFence();
        graphicsLayerNode.layerSupplier = drawableSupplier;
        return graphicsLayerNode;
    }

    @Override
    public final void update(Node node) {
        // Assumes the node came from create; any other type fails the cast.
        GraphicsLayerNode graphicsLayerNode = (GraphicsLayerNode) node;
        graphicsLayerNode.scaleX = this.scaleX;
        graphicsLayerNode.scaleY = this.scaleY;
        graphicsLayerNode.alpha = this.alpha;
        graphicsLayerNode.translationX = this.translationX;
        graphicsLayerNode.translationY = this.translationY;
        graphicsLayerNode.shadowElevation = this.shadowElevation;
        graphicsLayerNode.rotationX = this.rotationX;
        graphicsLayerNode.rotationY = this.rotationY;
        graphicsLayerNode.rotationZ = this.rotationZ;
        graphicsLayerNode.cameraDistance = this.cameraDistance;
        graphicsLayerNode.transformOrigin = this.transformOrigin;
        graphicsLayerNode.shape = this.shape;
        graphicsLayerNode.clip = this.clip;
        graphicsLayerNode.ambientShadowColor = this.ambientShadowColor;
        graphicsLayerNode.spotShadowColor = this.spotShadowColor;
        graphicsLayerNode.compositingStrategy = this.compositingStrategy;
        graphicsLayerNode.blendMode = this.blendMode;
        graphicsLayerNode.colorFilter = this.colorFilter;
        graphicsLayerNode.outsets = this.outsets;
        // The supplier is reused rather than rebuilt.
        DrawableSupplier drawableSupplier = graphicsLayerNode.layerSupplier;
        // A node whose parent is detached only gets its fields updated, and no layer is touched.
        if (graphicsLayerNode.parent.attached) {
            // NodeLookup.nodeAt with 2 gives the node whose layer is updated; if that layer is
            // null, the new values are only stored.
            Layer layer = NodeLookup.nodeAt(graphicsLayerNode, 2).layer;
            if (layer != null) {
                layer.updateLayer(drawableSupplier, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The running hash is folded with each field through HashUtils, using 31 as the
        // multiplier, in field order.
        int hashCode = Float.hashCode(this.scaleX) * 31;
        int m = HashUtils.floatHash(this.scaleY, hashCode, 31);
        int m2 = HashUtils.floatHash(this.alpha, m, 31);
        int m3 = HashUtils.floatHash(this.translationX, m2, 31);
        int m4 = HashUtils.floatHash(this.translationY, m3, 31);
        int m5 = HashUtils.floatHash(this.shadowElevation, m4, 31);
        int m6 = HashUtils.floatHash(this.rotationX, m5, 31);
        int m7 = HashUtils.floatHash(this.rotationY, m6, 31);
        int m8 = HashUtils.floatHash(this.rotationZ, m7, 31);
        int m9 = HashUtils.floatHash(this.cameraDistance, m8, 31);
        int m10 = HashUtils.longHash(this.transformOrigin, m9, 31);
        // shape is hashed directly, and clip is folded in by boolHash.
        int m11 = HashUtils.boolHash((this.shape.hashCode() + m10) * 31, 961, this.clip);
        int m12 = HashUtils.longHash(this.ambientShadowColor, m11, 31);
        int m13 = HashUtils.longHash(this.spotShadowColor, m12, 31);
        int m14 = HashUtils.intHash(this.compositingStrategy, m13, 31);
        int m15 = HashUtils.intHash(this.blendMode, m14, 31);
        ColorFilter colorFilter = this.colorFilter;
        // A null colorFilter adds 0, and outsets is not hashed.
        return (m15 + (colorFilter == null ? 0 : colorFilter.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        float f = this.scaleX;
        float f2 = this.scaleY;
        float f3 = this.alpha;
        float f4 = this.translationX;
        float f5 = this.translationY;
        float f6 = this.shadowElevation;
        float f7 = this.rotationX;
        float f8 = this.rotationY;
        float f9 = this.rotationZ;
        float f10 = this.cameraDistance;
        // Packed values are turned into readable text before the builder starts.
        String text = TransformOrigin.toText(this.transformOrigin);
        ViewportConfig viewportConfig = this.shape;
        boolean z = this.clip;
        String name = Constants.colorName(this.ambientShadowColor);
        String name2 = Constants.colorName(this.spotShadowColor);
        String wrapName = HashUtils.wrapName(this.compositingStrategy, "CompositingStrategy(value=", ")");
        String blendModeName = ScopeFactory.blendModeName(this.blendMode);
        ColorFilter colorFilter = this.colorFilter;
        Outsets outsets = this.outsets;
        // startBuilder begins the text with scaleX and scaleY; the remaining fields follow in
        // declaration order.
        StringBuilder m = HashUtils.startBuilder("GraphicsLayerElement(scaleX=", f, ", scaleY=", f2, ", alpha=");
        m.append(f3);
        m.append(", translationX=");
        m.append(f4);
        m.append(", translationY=");
        m.append(f5);
        m.append(", shadowElevation=");
        m.append(f6);
        m.append(", rotationX=");
        m.append(f7);
        m.append(", rotationY=");
        m.append(f8);
        m.append(", rotationZ=");
        m.append(f9);
        m.append(", cameraDistance=");
        m.append(f10);
        m.append(", transformOrigin=");
        m.append(text);
        m.append(", shape=");
        m.append(viewportConfig);
        m.append(", clip=");
        m.append(z);
        // renderEffect is always printed as null; the class has no field for it.
        m.append(", renderEffect=null, ambientShadowColor=");
        m.append(name);
        m.append(", spotShadowColor=");
        m.append(name2);
        m.append(", compositingStrategy=");
        m.append(wrapName);
        m.append(", blendMode=");
        m.append(blendModeName);
        m.append(", colorFilter=");
        m.append(colorFilter);
        m.append(", outsets=");
        m.append(outsets);
        m.append(")");
        return m.toString();
    }

    public GraphicsLayerElement() {
    }
}
