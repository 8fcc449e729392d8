package unnamed;

import java.util.Map;

/**
 * A symbol category of symbols.json: its id and its name per language.
 */
public final class SymbolCategory {
    public String id;
    public Map names;
}
