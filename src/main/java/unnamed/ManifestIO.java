/*
 * Turns manifest.json text into a TileManifest. readTileManifest reads the file as UTF-8, parse
 * builds a JSONObject, and fromJson maps the "page" object to MapMetadata and the top-level keys
 * to the manifest. Missing required keys (id, title, and the page's width, height, maxZoom,
 * pixelWidth and pixelHeight) throw a JSONException, while the other keys fall back to defaults.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManifestIO {
    private ManifestIO() {
    }

    /** Reads a manifest.json as TileManifest.writeManifest writes it; absent optional keys read as null, 0 or false. */
    public static TileManifest readTileManifest(File file) throws Exception {
        return parse(FilesKt.readText(file, Charsets.UTF_8));
    }

    /** Parses manifest.json text (from a map directory or a map archive). */
    public static TileManifest parse(String text) throws Exception {
        return fromJson(new JSONObject(text));
    }

    public static TileManifest fromJson(JSONObject json) throws Exception {
        JSONObject page = json.getJSONObject("page");
        // tiledMaxZoom defaults to maxZoom, so a page without it counts as tiled to its deepest
        // level: maxZoom 5 gives tiledMaxZoom 5.
        MapMetadata metadata = new MapMetadata(page.getInt("width"), page.getInt("height"), page.getInt("maxZoom"),
                page.getInt("pixelWidth"), page.getInt("pixelHeight"), page.optInt("tiledMaxZoom", page.getInt("maxZoom")),
                page.optInt("retileMsPerTile", 0));
        // Stays null when the key is absent, unlike an empty array, which gives an empty list.
        List<String> menuSymbols = null;
        JSONArray symbols = json.optJSONArray("menuSymbols");
        if (symbols != null) {
            menuSymbols = new ArrayList<>();
            for (int i = 0; i < symbols.length(); i++) {
                menuSymbols.add(symbols.getString(i));
            }
        }
        String id = json.getString("id");
        String title = json.getString("title");
        // originalName defaults to the title, tileSize to 512, format to "jpg" and allowedMaxZoom
        // to 4. sourceSha256 is read only when the key exists.
        return new TileManifest(id, title, json.optString("originalName", title), json.optLong("importedAt", 0L),
                json.optInt("tileSize", 512), json.optString("format", "jpg"), metadata, json.optInt("allowedMaxZoom", 4),
                json.optBoolean("favorite", false), menuSymbols, json.has("sourceSha256") ? json.getString("sourceSha256") : null,
                json.optInt("northDegrees", 0), json.optBoolean("northDeclared", false), json.optInt("sourcePage", 0));
    }
}
