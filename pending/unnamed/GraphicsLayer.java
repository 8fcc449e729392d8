/*
 * Builds a 4x4 transform from the translation, X/Y/Z rotations, scales and pivot held in
 * layerState, and caches it together with an inverse that getInverseMatrix derives from it. Dirty
 * flags decide when computeMatrix and getInverseMatrix redo their work; otherwise they return the
 * cached arrays themselves. invalidate and setRegistered add this layer to, or remove it from,
 * lists held by tileView. applyProperties acts only while the layer is registered: it pushes
 * pivot, size, scale, layout direction and dispatcher into layerState, then unregisters.
 */
package unnamed;

import android.view.ViewParent;

import java.lang.invoke.VarHandle;

public final class GraphicsLayer implements rk1 {
    public final mp outlinePath;
    public final float[] transformMatrix;
    public final u dispatcher;
    public float[] inverseMatrix;
    public gi0 layerState;
    public final fi0 tileSource;
    public final q5 tileView;
    public tg0 viewConfig;
    public wf1 renderer;
    public fe1 clipShape;
    public boolean isRegistered;
    public boolean isClipped;
    public int drawOrder;
    public boolean isInverseDirty;
    public n20 scale;
    public ps0 layoutDirection;
    public boolean isDrawing;
    public boolean isMatrixDirty;
    /**
     * Packed value: applyProperties reads the high 32 bits as one int and the low 32 bits as the
     * other.
     */
    public long size;
    /**
     * Two floats packed high and low; applyProperties multiplies each by the matching half of size
     * to get an absolute pivot.
     */
    public long pivotOffset;
    public boolean isInvertible;

    public GraphicsLayer(gi0 layerState, fi0 tileSource, q5 tileView, tg0 viewConfig, wf1 renderer) {
        this.layerState = layerState;
        this.tileSource = tileSource;
        this.tileView = tileView;
        this.viewConfig = viewConfig;
        this.renderer = renderer;
        this.size = 9223372034707292159L;
        this.transformMatrix = v71.b();
        u layerDispatcher = new u((byte) 24);
        layerDispatcher.f = this;
        // Orders the store to f before the dispatcher reference is published in the final field.
        VarHandle.storeStoreFence();
        this.dispatcher = layerDispatcher;
        this.scale = wi.d(1.0F, 1.0F);
        this.layoutDirection = ps0.Ltr;
        this.outlinePath = new mp();
        this.pivotOffset = wj2.b;
        this.isInvertible = true;
    }

    public final float[] getInverseMatrix() {
        float[] inverseMatrix = this.inverseMatrix;
        if(inverseMatrix == null) {
            inverseMatrix = v71.b();
            this.inverseMatrix = inverseMatrix;
        }

        boolean isInverseDirty = this.isInverseDirty;
        float[] result = inverseMatrix;
        if(!isInverseDirty) {
            // NaN in the first cell marks a matrix that could not be inverted
            if(Float.isNaN(inverseMatrix[0])) {
                return null;
            }

            result = inverseMatrix;
        } else {
            // Clearing the flag first means the next call takes the cached path, even if inversion
            // fails below.
            this.isInverseDirty = false;
            float[] sourceMatrix = this.computeMatrix();
            // When isInvertible is set, the forward matrix array itself is returned; otherwise
            // uj.P writes into inverseMatrix, and a false result stamps the NaN marker so later
            // cached calls also return null.
            if(this.isInvertible) {
                result = sourceMatrix;
            } else {
                if(!uj.P(sourceMatrix, inverseMatrix)) {
                    inverseMatrix[0] = Float.NaN;
                    return null;
                }

                result = inverseMatrix;
            }
        }

        return result;
    }

    /**
     * Returns the transformMatrix array itself, not a copy, so callers share the cached values; it
     * is rebuilt only while isMatrixDirty is set.
     */
    public final float[] computeMatrix() {
        if(this.isMatrixDirty) {
            gi0 state = this.layerState;
            long graphicLayerPivotPoint = state.z;
            // When the pivot, with both sign bits cleared by the mask, equals this constant, the
            // pivot is derived from size through oi.Y and jd1.v instead.
            if((0x7FFFFFFF7FFFFFFFL & graphicLayerPivotPoint) == 9205357640488583168L) {
                graphicLayerPivotPoint = jd1.v(oi.Y(this.size));
            }

            // The pivot long holds X as float bits in the high 32 bits and Y in the low 32 bits.
            float pivotX = Float.intBitsToFloat((int) (graphicLayerPivotPoint >> 32));
            float pivotY = Float.intBitsToFloat((int) (graphicLayerPivotPoint & 0xFFFFFFFFL));
            ki0 tempLayerParams = state.a;
            float transX = tempLayerParams.n;
            float transY = tempLayerParams.o;
            float rotationXVal = tempLayerParams.s;
            float rotationYVal = tempLayerParams.t;
            float rotationZVal = tempLayerParams.u;
            float scaleXVal = tempLayerParams.l;
            float scaleYVal = tempLayerParams.m;
            // Angles are given in degrees
            double angleInRadians = rotationXVal * 0.017453292519943295;
            float sinX = (float)Math.sin(angleInRadians);
            float cosX = (float)Math.cos(angleInRadians);
            float nsinX = -sinX;
            float rotatedY = transY * cosX - 0.0f * sinX;
            float rotatedZ = 0.0f * cosX + transY * sinX;
            angleInRadians = rotationYVal * 0.017453292519943295;
            float sinY = (float)Math.sin(angleInRadians);
            float cosY = (float)Math.cos(angleInRadians);
            float nsinY = -sinY;
            float sinXsinY = sinX * sinY;
            float sinXcosY = sinX * cosY;
            float cosXsinY = cosX * sinY;
            float cosXcosY = cosX * cosY;
            float rotatedX = rotatedZ * sinY + transX * cosY;
            float finalZ = rotatedZ * cosY + -transX * sinY;
            angleInRadians = rotationZVal * 0.017453292519943295;
            float sinZ = (float)Math.sin(angleInRadians);
            float cosZ = (float)Math.cos(angleInRadians);
            float nsinZ = -sinZ;
            float m00 = (sinXsinY * sinZ + cosY * cosZ) * scaleXVal;
            float m01 = sinZ * cosX * scaleXVal;
            float m02 = (sinZ * sinXcosY + cosZ * nsinY) * scaleXVal;
            float m10 = (cosZ * sinXsinY + nsinZ * cosY) * scaleYVal;
            float m11 = cosX * cosZ * scaleYVal;
            float m12 = (cosZ * sinXcosY + nsinZ * nsinY) * scaleYVal;
            final float[] matrix = this.transformMatrix;
            // A shorter array is left untouched, yet the dirty flag is still cleared below.
            if(matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0f;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0f;
                matrix[8] = cosXsinY;
                matrix[9] = nsinX;
                matrix[10] = cosXcosY;
                matrix[11] = 0.0f;
                // Translation moves the pivot to the origin through the linear part, adds the
                // rotated translation, then moves X and Y back; with no rotation, scale 2 and
                // pivotX 10, matrix[12] is 2*-10 + 0 + 10 = -10, so x = 10 maps to 20 - 10 = 10
                // and the pivot stays fixed.
                float negPivotX = -pivotX;
                matrix[12] = m00 * negPivotX - pivotY * m10 + rotatedX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + rotatedY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + finalZ;
                matrix[15] = 1.0f;
            }

            this.isMatrixDirty = false;
            this.isInvertible = rk.H(matrix);
            return matrix;
        } else {
            return this.transformMatrix;
        }
    }

    public final void invalidate() {
        // Skips work while already registered or drawing, so repeated calls before applyProperties
        // invalidate the view only once.
        if(!this.isRegistered && !this.isDrawing) {
            this.tileView.invalidate();
            this.setRegistered(true);
        }
    }

    public final void setPosition(long value) {
        q5 view = this.tileView;
        if(q5.o()) {
            view.O(-4.0F);
        }

        gi0 state = this.layerState;
        // State is written only when wo0.c reports a change, and state.h receives the new position
        // with the current stored size state.u.
        if(!wo0.c(state.t, value)) {
            state.t = value;
            state.h(value, state.u);
        }

        // The parent is notified even when the position did not change.
        ViewParent parent = view.getParent();
        if(parent != null) {
            parent.onDescendantInvalidated(view, view);
        }

    }

    public final void setSize(long value) {
        // Sizes that ep0.b reports as equal are ignored; a new size also queues this layer through
        // invalidate.
        if(!ep0.b(value, this.size)) {
            if(q5.o()) {
                this.tileView.O(-4.0F);
            }

            this.size = value;
            this.invalidate();
        }

    }

    /**
     * Does nothing when the value is unchanged. Registering adds this layer to view.E, or to
     * view.F (created on first need) while view.G is true; unregistering removes it from both, but
     * only while view.G is false.
     */
    public final void setRegistered(boolean value) {
        if(value != this.isRegistered) {
            this.isRegistered = value;
            q5 view = this.tileView;
            kb1 dirtyLayers = view.E;
            boolean isDrawingContent = view.G;
            if(!value) {
                if(!isDrawingContent) {
                    dirtyLayers.k(this);
                    kb1 postponedLayers = view.F;
                    if(postponedLayers != null) {
                        postponedLayers.k(this);
                    }
                }
            } else if(!isDrawingContent) {
                dirtyLayers.a(this);
            } else {
                kb1 postponedLayers = view.F;
                if(postponedLayers == null) {
                    postponedLayers = new kb1();
                    view.F = postponedLayers;
                }

                postponedLayers.a(this);
            }

        }
    }

    public final void applyProperties() {
        q5.o();
        if(this.isRegistered) {
            boolean hasPivotOffset;
            if(!wj2.b(this.pivotOffset, wj2.b)) {
                hasPivotOffset = true;
            } else {
                hasPivotOffset = false;
            }

            // This compares against state.u before that field is overwritten below, so the pivot
            // is recomputed only on a size change; pivotOffset (0.5, 0.5) with size 200 by 100
            // gives a pivot of (100, 50).
            if(hasPivotOffset && !ep0.b(this.layerState.u, this.size)) {
                gi0 pivotState = this.layerState;
                float pivotX = Float.intBitsToFloat((int) (this.pivotOffset >> 32)) * (int) (this.size >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.pivotOffset & 0xFFFFFFFFL)) * (int) (this.size & 0xFFFFFFFFL);
                pivotState.g((long) Float.floatToRawIntBits(pivotX) << 32 | (long) Float.floatToRawIntBits(pivotY) & 0xFFFFFFFFL);
            }

            gi0 state = this.layerState;
            n20 density = this.scale;
            ps0 layoutDirection = this.layoutDirection;
            long size = this.size;
            if(!ep0.b(state.u, size)) {
                state.u = size;
                state.h(state.t, size);
                if(state.i == 9205357640488583168L) {
                    state.g = true;
                    state.a();
                }
            }

            state.b = density;
            state.c = layoutDirection;
            state.d = this.dispatcher;
            // Runs after state.b, state.c and state.d are set from scale, layoutDirection and
            // dispatcher, so it sees all three.
            state.e();
            this.setRegistered(false);
        }
    }
}
