/*
 * Brush that always supplies one Shader chosen at construction.
 */
package unnamed;

import android.graphics.Shader;

public final class FixedShaderBrush extends BrushBase {
    public final Shader shader;

    public FixedShaderBrush(Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }
}
