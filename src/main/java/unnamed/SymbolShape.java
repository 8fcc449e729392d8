package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * How a symbol is drawn (SymbolRenderer.drawSymbol): a star with points, a plain disc, or a disc
 * with a glyph path. key is the "shape" value in symbols.json.
 */
public enum SymbolShape {
    STAR("star"),
    CIRCLE("circle"),
    GLYPH("glyph");

    public static final List<SymbolShape> all = ArraysKt.asList(values());
    public final String key;

    SymbolShape(String key) {
        this.key = key;
    }
}
