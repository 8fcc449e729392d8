/*
 * Static helpers for colors, fonts, JSON, pointer types and symbol loading, plus a key object
 * whose text label depends on kind. loadSymbols reads the symbols.json asset once and passes the
 * text to parseSymbols. That builds categories, symbols and an id lookup, which are cached in
 * ItemIndex.instance for later calls. The font helpers stand apart: buildFontFamily gathers every
 * loadable font into one family, and pickClosestFont uses styleDistance to choose the member
 * nearest a regular upright style.
 */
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

import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class SymbolCatalog implements CreationExtras.Key {
    public static SymbolCatalog instance;
    public final byte kind;

    public SymbolCatalog(byte b) {
        this.kind = b;
    }

    @Override
    public final String toString() {
        // Kinds 0, 16 and 17 build a key label from the identity hash in hex followed by a class's
        // simple name. Kinds 2, 3 and 5 return fixed names. Every other kind, including 1 and 4,
        // falls back to Object's text.
        switch (this.kind) {
            case 0: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                return "CreationExtras.Key" + '@' + Integer.toString(hashCode, 16) + '<' + Reflection.getOrCreateKotlinClass(Bundle.class).getSimpleName() + '>';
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
                CharsKt.checkRadix(16);
                return "CreationExtras.Key" + '@' + Integer.toString(hashCode, 16) + '<' + Reflection.getOrCreateKotlinClass(Application.class).getSimpleName() + '>';
            }
            case 17: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                return "CreationExtras.Key" + '@' + Integer.toString(hashCode, 16) + '<' + Reflection.getOrCreateKotlinClass(String.class).getSimpleName() + '>';
            }
        }
    }

    /**
     * Strips one leading '#', parses the rest as hex and sets the top eight bits, so "#3366CC"
     * becomes 0xFF3366CC and any alpha in the string is replaced. A value above 0x7FFFFFFF, such
     * as "FFFFFFFF", is out of int range, and Integer.parseInt throws NumberFormatException.
     */
    public static int parseColor(String str) {
        String hex = StringsKt.removePrefix(str, "#");
        CharsKt.checkRadix(16);
        return Integer.parseInt(hex, 16) | (-16777216);
    }

    /**
     * The family must hold at least one font. The search targets weight 400 upright, and the
     * strict comparison keeps the earlier font on ties. For example, 700 upright scores 3 and 400
     * italic scores 2, so the italic font wins.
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
     * Each entry becomes a font either from a named system family or from the file behind its URI.
     * Entries that cannot be loaded are skipped, and null is returned when none load.
     */
    public static FontFamily buildFontFamily(FontsContractCompat.FontInfo[] fontInfos, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        for (FontsContractCompat.FontInfo fontInfo : fontInfos) {
            boolean isSystemFontUri = Objects.equals(fontInfo.getUri().getScheme(), "systemfont");
            Uri uri = fontInfo.getUri();
            String variationSettings = null; // the FontInfo of androidx.core 1.13 has no variation settings
            Font font = null;
            if (isSystemFontUri) {
                // For a systemfont URI, the authority holds the family name to look up.
                String systemFontFamilyName = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
                if (systemFontFamilyName != null) {
                    Typeface typeface = Typeface.create(systemFontFamilyName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    // A family that resolves to the default typeface is not installed.
                    if (typeface != null && !typeface.equals(defaultTypeface)) {
                        font = TypefaceHelper.fontOf(typeface);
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
                // The descriptor is opened read-only and closed by try-with-resources whether or
                // not building succeeds. Weight, slant and collection index come from the
                // provider's font info.
                try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
                    if (descriptor != null) {
                        Font.Builder fontBuilder = new Font.Builder(descriptor)
                                .setWeight(fontInfo.getWeight())
                                .setSlant(fontInfo.isItalic() ? 1 : 0)
                                .setTtcIndex(fontInfo.getTtcIndex());
                        if (!TextUtils.isEmpty(variationSettings)) {
                            fontBuilder.setFontVariationSettings(variationSettings);
                        }
                        font = fontBuilder.build();
                    }
                } catch (IOException e) {
                    // An I/O failure drops only this entry; the loop moves on to the next one.
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }
            if (font != null) {
                // FontFamily.Builder takes its first font in the constructor, so the first loaded
                // font creates the builder and later ones are appended.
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
     * The weight difference counts whole hundreds, rounded down, and a slant mismatch adds 2.
     * Weight 700 italic against 400 upright gives 300 / 100 + 2 = 5, while 450 upright gives 0.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle otherStyle) {
        return Math.abs(fontStyle.getWeight() - otherStyle.getWeight()) / 100 + (fontStyle.getSlant() == otherStyle.getSlant() ? 0 : 2);
    }

    /**
     * Copies every key with its value read as a string, in the order the object's key iterator
     * yields them; a missing value makes getString throw JSONException.
     */
    public static LinkedHashMap<String, String> parseStringMap(JSONObject jsonObject) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        Sequence sequence = SequencesKt.asSequence(keys);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (Iterator it = sequence.iterator(); it.hasNext();) {
            String key = (String) it.next();
            map.put(key, jsonObject.getString(key));
        }
        return map;
    }

    /**
     * Codes 1 to 4 map to finger, stylus, mouse and eraser; any other value, including 0 and
     * negatives, maps to OTHER.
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
     * Categories are read in array order, each with its id and name map. A required key that is
     * missing or of the wrong type throws JSONException and aborts the whole parse.
     */
    public static ItemIndex parseSymbols(String str) throws JSONException {
        JSONObject root = new JSONObject(str);
        JSONArray categoriesJson = root.getJSONArray("categories");
        IntRange categoryRange = RangesKt.until(0, categoriesJson.length());
        ArrayList categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryRange, 10));
        Iterator it = categoryRange.iterator();
        while (it.hasNext()) {
            JSONObject categoryJson = categoriesJson.getJSONObject(((IntIterator) it).nextInt());
            String id = categoryJson.getString("id");
            JSONObject namesJson = categoryJson.getJSONObject("name");
            LinkedHashMap<String, String> names = parseStringMap(namesJson);
            SymbolCategory category = new SymbolCategory();
            category.id = id;
            category.names = names;
            categories.add(category);
        }
        JSONArray symbolsJson = root.getJSONArray("symbols");
        IntRange symbolRange = RangesKt.until(0, symbolsJson.length());
        ArrayList symbols = new ArrayList();
        Iterator it2 = symbolRange.iterator();
        while (it2.hasNext()) {
            JSONObject symbolJson = symbolsJson.getJSONObject(((IntIterator) it2).nextInt());
            // Linear search of SymbolShape.all for the first shape whose key equals the symbol's
            // shape string.
            String shapeKey = symbolJson.getString("shape");
            Object obj;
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
            // A symbol with an unknown shape key is dropped before its other fields are read, so
            // bad values in those fields raise no error for it.
            if (shape == null) {
                symbol = null;
            } else {
                String id = symbolJson.getString("id");
                String categoryId = symbolJson.getString("category");
                JSONObject namesJson = symbolJson.getJSONObject("name");
                LinkedHashMap<String, String> names = parseStringMap(namesJson);
                JSONObject shortJson = symbolJson.optJSONObject("short");
                // Optional fields fall back as follows: short names to an empty map, points to 5,
                // a missing or empty letter or glyph to null, and glyph color to -1.
                Map shortNames = shortJson != null ? parseStringMap(shortJson) : MapsKt.emptyMap();
                int fill = parseColor(symbolJson.getString("fill"));
                int stroke = parseColor(symbolJson.getString("stroke"));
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
        itemIndex.items = categories;
        itemIndex.records = symbols;
        // The map is sized from the symbol count with a floor of 16, so 3 symbols still get 16
        // buckets. A duplicate id keeps the later symbol in the map, while the list holds both.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(symbols, 10));
        LinkedHashMap recordsByKey = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object record : symbols) {
            recordsByKey.put(((SymbolDef) record).id, record);
        }
        itemIndex.recordsByKey = recordsByKey;
        return itemIndex;
    }

    /**
     * Returns the cached index when one exists. Otherwise it locks on this catalog and checks the
     * cache again, so a caller that waited on the lock reuses the stored result. Failing that, it
     * reads symbols.json from the application assets as UTF-8, parses it and stores the result.
     * Any exception, including IOException and JSONException, is rethrown unchanged without being
     * declared.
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
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, Charsets.UTF_8), 8192);
                    // On failure, closeFinally closes the reader, attaching any close error to the
                    // original, and the original is rethrown. On success the reader is closed
                    // before the result is cached.
                    try {
                        loaded = parseSymbols(TextStreamsKt.readText(bufferedReader));
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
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
