package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A byte `kind` picks the text toString reports. The static parsing and font helpers below do not
 * read it.
 */
public final class SymbolCatalog implements KeyMarker {
    public static SymbolCatalog instance;
    public final byte kind;

    public SymbolCatalog(byte b) {
        this.kind = b;
    }

    @Override
    public final String toString() {
        // Kinds 0, 16 and 17 print a key label: the identity hash in base 16, then the simple name
        // of Bundle, Application or String. Kind 4 and any unlisted kind fall back to
        // Object.toString.
        switch (this.kind) {
            case 0: {
                int hashCode = hashCode();
                ResourceUtil.checkRadix(16);
                return "CreationExtras.Key" + '@' + Integer.toString(hashCode, 16) + '<' + ClassRef.of(Bundle.class).simpleName() + '>';
            }
            case 2:
                return "SharingStarted.Eagerly";
            case 3:
                return "SharingStarted.Lazily";
            case 4:
            default:
                return super.toString();
            case 5:
                return "ReusedSlotId";
            case 16: {
                int hashCode = hashCode();
                ResourceUtil.checkRadix(16);
                return "CreationExtras.Key" + '@' + Integer.toString(hashCode, 16) + '<' + ClassRef.of(Application.class).simpleName() + '>';
            }
            case 17: {
                int hashCode = hashCode();
                ResourceUtil.checkRadix(16);
                return "CreationExtras.Key" + '@' + Integer.toString(hashCode, 16) + '<' + ClassRef.of(String.class).simpleName() + '>';
            }
        }
    }

    /**
     * A leading "#" is optional. The alpha byte is always forced to FF, so "#FF8800" gives
     * 0xFFFF8800. Input above 7FFFFFFF, or empty input, makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int parseColor(String str) {
        String hex = StringExt.removePrefix(str, "#");
        ResourceUtil.checkRadix(16);
        return Integer.parseInt(hex, 16) | (-16777216);
    }

    /**
     * Starts from the first font and keeps the one closest to upright weight 400. A tie keeps the
     * earlier font because the comparison is strict.
     */
    public static Font pickClosestFont(FontFamily fontFamily) {
        FontStyle fontStyle = new FontStyle(400, 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        int size = fontFamily.getSize();
        for (int i = 1; i < size; i++) {
            Font candidate = fontFamily.getFont(i);
            int candidateDistance = styleDistance(fontStyle, candidate.getStyle());
            if (candidateDistance < styleDistance) {
                font = candidate;
                styleDistance = candidateDistance;
            }
        }
        return font;
    }

    /**
     * A font that fails to load or clone is skipped, not fatal. Returns null when no font loaded,
     * so callers must handle an empty result.
     */
    public static FontFamily buildFontFamily(FontInfo[] fontInfos, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        for (FontInfo fontInfo : fontInfos) {
            boolean isSystemFontUri = Objects.equals(fontInfo.uri.getScheme(), "systemfont");
            Uri uri = fontInfo.uri;
            String variationSettings = fontInfo.variationSettings;
            Font font = null;
            if (isSystemFontUri) {
                String systemFontFamilyName = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
                if (systemFontFamilyName != null) {
                    Typeface typeface = Typeface.create(systemFontFamilyName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    // A family that resolves to the default typeface is not installed.
                    if (typeface != null && !typeface.equals(defaultTypeface)) {
                        font = TypefaceHelper.fontOf(typeface);
                        // Variation settings need a cloned Font. If cloning fails, this entry is
                        // dropped rather than kept without the settings.
                        if (font != null && !TextUtils.isEmpty(variationSettings)) {
                            try {
                                font = new Font.Builder(font).setFontVariationSettings(variationSettings).build();
                            } catch (IOException e) {
                                Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                                font = null;
                            }
                        }
                    }
                }
            } else {
                // The descriptor is closed when this block exits. A null descriptor yields no font
                // for this entry.
                try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
                    if (descriptor != null) {
                        Font.Builder fontBuilder = new Font.Builder(descriptor)
                                .setWeight(fontInfo.weight)
                                .setSlant(fontInfo.italic ? 1 : 0)
                                .setTtcIndex(fontInfo.ttcIndex);
                        if (!TextUtils.isEmpty(variationSettings)) {
                            fontBuilder.setFontVariationSettings(variationSettings);
                        }
                        font = fontBuilder.build();
                    }
                } catch (IOException e) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }
            if (font != null) {
                // The first loaded font seeds the builder, and later ones are added to it.
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    /**
     * Weight gap in whole hundreds, plus 2 if the slants differ. For 700 italic against 400
     * upright this is 3 + 2 = 5. Weights less than 100 apart score 0.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle otherStyle) {
        return Math.abs(fontStyle.getWeight() - otherStyle.getWeight()) / 100 + (fontStyle.getSlant() == otherStyle.getSlant() ? 0 : 2);
    }

    /**
     * Entries keep the key order of the JSON object's iterator. Values are read with getString,
     * which throws JSONException for a missing key.
     */
    public static LinkedHashMap<String, String> parseStringMap(JSONObject jsonObject) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        ValueSequence sequence = SequenceUtil.asSequence(keys);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (Iterator it = ((IteratorSequence) sequence).iterator(); it.hasNext();) {
            String key = (String) it.next();
            map.put(key, jsonObject.getString(key));
        }
        return map;
    }

    /**
     * Codes 1 to 4 match MotionEvent tool types finger, stylus, mouse and eraser. 0 and any other
     * code map to OTHER.
     */
    public static ToolType pointerType(int i) {
        if (i == 1) {
            return ToolType.FINGER;
        }
        if (i == 2) {
            return ToolType.STYLUS;
        }
        if (i == 3) {
            return ToolType.MOUSE;
        }
        if (i != 4) {
            return ToolType.OTHER;
        }
        return ToolType.ERASER;
    }

    /**
     * "categories", "symbols" and each required field must be present, or JSONException is thrown.
     * A symbol whose "shape" matches no SymbolShape key is dropped before its other fields are
     * read, so its bad fields cannot throw.
     */
    public static ItemIndex parseSymbols(String str) throws JSONException {
        JSONObject root = new JSONObject(str);
        JSONArray categoriesJson = root.getJSONArray("categories");
        IndexRange categoryRange = CommonUtil.until(0, categoriesJson.length());
        ArrayList categories = new ArrayList(CollectionUtil.sizeOrDefault(categoryRange, 10));
        Iterator it = categoryRange.iterator();
        while (((IndexRangeIterator) it).hasMore) {
            JSONObject categoryJson = categoriesJson.getJSONObject(((IntValueIterator) it).nextInt());
            String id = categoryJson.getString("id");
            JSONObject namesJson = categoryJson.getJSONObject("name");
            LinkedHashMap<String, String> names = parseStringMap(namesJson);
            SymbolCategory category = new SymbolCategory();
            category.id = id;
            category.names = names;
            categories.add(category);
        }
        JSONArray symbolsJson = root.getJSONArray("symbols");
        IndexRange symbolRange = CommonUtil.until(0, symbolsJson.length());
        ArrayList symbols = new ArrayList();
        Iterator it2 = symbolRange.iterator();
        while (((IndexRangeIterator) it2).hasMore) {
            JSONObject symbolJson = symbolsJson.getJSONObject(((IntValueIterator) it2).nextInt());
            String shapeKey = symbolJson.getString("shape");
            Object obj;
            // Linear search that takes the first shape with an equal key.
            Iterator it3 = SymbolShape.all.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it3.next();
                if (((SymbolShape) obj).key.equals(shapeKey)) {
                    break;
                }
            }
            SymbolShape shape = (SymbolShape) obj;
            SymbolDef symbol;
            if (shape == null) {
                symbol = null;
            } else {
                String id = symbolJson.getString("id");
                String categoryId = symbolJson.getString("category");
                JSONObject namesJson = symbolJson.getJSONObject("name");
                LinkedHashMap<String, String> names = parseStringMap(namesJson);
                JSONObject shortJson = symbolJson.optJSONObject("short");
                Map shortNames = shortJson != null ? parseStringMap(shortJson) : EmptyMapValue.instance;
                int fill = parseColor(symbolJson.getString("fill"));
                int stroke = parseColor(symbolJson.getString("stroke"));
                // Optional fields default as follows: points to 5, an empty or absent letter or
                // glyph to null, and a missing "short" to an empty map.
                int points = symbolJson.optInt("points", 5);
                String letter = symbolJson.optString("letter", "");
                if (letter.length() == 0) {
                    letter = null;
                }
                String glyph = symbolJson.optString("glyph", "");
                if (glyph.length() == 0) {
                    glyph = null;
                }
                int glyphColor;
                if (symbolJson.has("glyphColor")) {
                    glyphColor = parseColor(symbolJson.getString("glyphColor"));
                } else {
                    // -1 has the same bits parseColor returns for "FFFFFF".
                    glyphColor = -1;
                }
                symbol = new SymbolDef();
                symbol.id = id;
                symbol.category = categoryId;
                symbol.names = names;
                symbol.shortNames = shortNames;
                symbol.shape = shape;
                symbol.fill = fill;
                symbol.stroke = stroke;
                symbol.points = points;
                symbol.letter = letter;
                symbol.glyph = glyph;
                symbol.glyphColor = glyphColor;
            }
            if (symbol != null) {
                symbols.add(symbol);
            }
        }
        ItemIndex itemIndex = new ItemIndex();
        itemIndex.categories = categories;
        itemIndex.records = symbols;
        // For duplicate ids, the later symbol wins in recordsByKey, while records keeps both. The
        // initial map capacity never drops below 16.
        int capacity = MapSizing.capacityFor(CollectionUtil.sizeOrDefault(symbols, 10));
        LinkedHashMap recordsByKey = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object record : symbols) {
            recordsByKey.put(((SymbolDef) record).id, record);
        }
        itemIndex.recordsByKey = recordsByKey;
        return itemIndex;
    }

    /**
     * Lazy load with a double check: the fast path skips the lock once the index is cached. Parse
     * or IO failures propagate unchecked and cache nothing, so the next call retries.
     */
    public final ItemIndex loadSymbols(Context context) {
        try {
            ItemIndex itemIndex = ItemIndex.instance;
            if (itemIndex != null) {
                return itemIndex;
            }
            ItemIndex loaded;
            synchronized (this) {
                loaded = ItemIndex.instance;
                if (loaded == null) {
                    InputStream open = context.getApplicationContext().getAssets().open("symbols.json");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, TextCharsets.defaultCharset), 8192);
                    try {
                        loaded = parseSymbols(CommonUtil.readText(bufferedReader));
                    } catch (Throwable e) {
                        // Closes the reader with the parse error attached before rethrowing it.
                        ResourceUtil.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
                    // Published only after a successful parse and close.
                    ItemIndex.instance = loaded;
                }
            }
            return loaded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
