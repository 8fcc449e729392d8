/*
 * Loads typefaces through a shared FontCache. A cached entry that finished loading is returned at
 * once, and an unfinished one is evicted. Otherwise a Typeface is created outside the lock and
 * cached only if no other thread stored one meanwhile. A null or default family uses the platform
 * default and a sans-serif family the named one; any other family fails with
 * IllegalStateException. resolveFont first lets the platform adjust the variant, then builds the
 * key.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.invoke.VarHandle;

public final class TypefaceLoader implements FontSource {
    public FontPlatform platform;
    public FontCache fontCache;
    public WeightMapper weightMapper;

    public final LoadedFont loadFont(FontKey fontKey) {
        FontCache fontCache = this.fontCache;
        // The cache is read under the FontCache lock, but loading happens after the lock is
        // released, so two threads may load the same key at once.
        synchronized ((SyncLock) fontCache.lock) {
            LoadedFont loadedFontA = (LoadedFont) ((BoundedCache) fontCache.cache).get(fontKey);
            if (loadedFontA != null) {
                if (loadedFontA.loaded) {
                    return loadedFontA;
                }
                // Drop an entry that never finished loading.
                BoundedCache cacheFontCache = (BoundedCache) fontCache.cache;
                synchronized (cacheFontCache.lock) {
                    CacheMap cacheMap = cacheFontCache.map;
                    Object removed = cacheMap.entries.remove(fontKey);
                    if (removed != null) {
                        // The size count drops only when an entry was really removed, keeping it
                        // in step with the map.
                        cacheFontCache.size--;
                    }
                }
            }
        }
        LoadedFont loadedFont;
        try {
            FontFamily family = fontKey.family;
            int weight = fontKey.weight;
            FontVariant variant = fontKey.variant;
            loadedFont = null;
            resolve:
            {
                Typeface typeface;
                if (family != null && !(family instanceof DefaultFamily)) {
                    if (!(family instanceof SansSerifFamily)) {
                        // Any other family type leaves loadedFont null, which becomes the
                        // exception below.
                        break resolve;
                    }
                    typeface = AppHelper.createTypeface("sans-serif", variant, weight);
                } else {
                    typeface = AppHelper.createTypeface(null, variant, weight);
                }
                loadedFont = new LoadedFont();
                loadedFont.typeface = typeface;
                loadedFont.loaded = true;
                VarHandle.storeStoreFence();
            }
            if (loadedFont == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized ((SyncLock) fontCache.lock) {
            // If another thread cached a font for this key first, its entry is kept; this call
            // still returns the font it loaded itself.
            if (((BoundedCache) fontCache.cache).get(fontKey) == null && loadedFont.loaded) {
                ((BoundedCache) fontCache.cache).put(fontKey, loadedFont);
            }
        }
        return loadedFont;
    }

    public final LoadedFont resolveFont(FontFamily fontFamily, FontVariant fontVariant, int weight, int style) {
        FontPlatform fontPlatform = platform;
        FontVariant adjusted = fontPlatform.adjust(fontVariant);
        return loadFont(new FontKey(fontFamily, adjusted, weight, style));
    }
}
