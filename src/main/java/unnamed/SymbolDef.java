package unnamed;

import java.util.Map;

/**
 * A symbol of symbols.json. names and shortNames are keyed by language; letter is the text of a
 * star, glyph the path data (24×24 grid) of a glyph disc.
 */
public final class SymbolDef {
    public String id;
    public String category;
    public Map names;
    public Map shortNames;
    public SymbolShape shape;
    public int fill;
    public int stroke;
    public int points;
    public String letter;
    public String glyph;
    public int glyphColor;

    /**
     * The name in language, else in English, else the first one, else the id.
     */
    public final String localizedName(String language) {
        return pick(names, language);
    }

    /**
     * The short name in language (as localizedName picks), else the name.
     */
    public final String localizedNote(String language) {
        return shortNames.isEmpty() ? localizedName(language) : pick(shortNames, language);
    }

    private String pick(Map map, String language) {
        Object value = map.get(language);
        if (value == null) {
            value = map.get("en");
        }
        if (value == null && !map.isEmpty()) {
            value = map.values().iterator().next();
        }
        return value != null ? (String) value : id;
    }
}
