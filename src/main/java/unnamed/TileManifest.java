/*
 * Holds a tile set's manifest fields, with page data in MapMetadata, as an immutable value. copy
 * and withMaxZoom produce altered instances. writeManifest serializes an instance as indented JSON
 * to manifest.json inside a directory, leaving optional keys out when they hold null, zero or
 * false. equals, hashCode and toString cover all fourteen fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TileManifest {
  public final String tileId;

  public final String title;

  public final String originalName;

  public final long importedAt;

  public final int tileSize;

  public final String format;

  public final MapMetadata page;

  public final int allowedMaxZoom;

  public final boolean favorite;

  public final List menuSymbols;

  public final String sourceSha256;

  public final int northDegrees;

  public final boolean northDeclared;

  public final int sourcePage;

  public TileManifest(String tileId, String title, String originalName, long importedAt, int tileSize, String format, MapMetadata page, int allowedMaxZoom, boolean favorite, List menuSymbols, String sourceSha256, int northDegrees, boolean northDeclared, int sourcePage) {
    this.tileId = tileId;
    this.title = title;
    this.originalName = originalName;
    this.importedAt = importedAt;
    this.tileSize = tileSize;
    this.format = format;
    this.page = page;
    this.allowedMaxZoom = allowedMaxZoom;
    this.favorite = favorite;
    this.menuSymbols = menuSymbols;
    this.sourceSha256 = sourceSha256;
    this.northDegrees = northDegrees;
    this.northDeclared = northDeclared;
    this.sourcePage = sourcePage;
  }

  // A set bit in mask keeps the manifest's value instead of the argument
  public static TileManifest copy(TileManifest manifest, String nextTitle, String originalName, long importedAt, MapMetadata page, int allowedMaxZoom, boolean favorite, List menuSymbols, String sourceSha256, int northDegrees, int mask) {
    // tileId, tileSize, format and sourcePage always come from the manifest, so bits 1, 16, 32 and
    // 8192 have no effect.
    String id = manifest.tileId;
    nextTitle = (mask & 2) != 0 ? manifest.title : nextTitle;
    originalName = (mask & 4) != 0 ? manifest.originalName : originalName;
    importedAt = (mask & 8) != 0 ? manifest.importedAt : importedAt;
    int tileSize = manifest.tileSize;
    String format = manifest.format;
    page = (mask & 64) != 0 ? manifest.page : page;
    allowedMaxZoom = (mask & 128) != 0 ? manifest.allowedMaxZoom : allowedMaxZoom;
    favorite = (mask & 256) != 0 ? manifest.favorite : favorite;
    menuSymbols = (mask & 512) != 0 ? manifest.menuSymbols : menuSymbols;
    sourceSha256 = (mask & 1024) != 0 ? manifest.sourceSha256 : sourceSha256;
    northDegrees = (mask & 2048) != 0 ? manifest.northDegrees : northDegrees;
    // northDeclared has no argument: a clear 4096 bit forces it to true.
    boolean northDeclared = (mask & 4096) != 0 ? manifest.northDeclared : true;
    int sourcePage = manifest.sourcePage;
    return new TileManifest(id, nextTitle, originalName, importedAt, tileSize, format, page, allowedMaxZoom, favorite, menuSymbols, sourceSha256, northDegrees, northDeclared, sourcePage);
  }

  /**
   * Any Throwable, including checked ones from put or writeText, is rethrown unchanged through
   * rethrow rather than wrapped.
   */
  public final void writeManifest(File directory) {
    try {
      // The boolean result of mkdirs is ignored; if the directory still does not exist, writeText
      // fails and that error is rethrown.
      directory.mkdirs();
      JSONObject json = new JSONObject();
      json.put("id", this.tileId);
      json.put("title", this.title);
      json.put("originalName", this.originalName);
      json.put("importedAt", this.importedAt);
      json.put("tileSize", this.tileSize);
      json.put("format", this.format);
      json.put("allowedMaxZoom", this.allowedMaxZoom);
      json.put("favorite", this.favorite);
      List menuSymbols = this.menuSymbols;
      // menuSymbols and sourceSha256 are written only when non-null, northDegrees and sourcePage
      // only when non-zero, and northDeclared only when true.
      if (menuSymbols != null) {
        json.put("menuSymbols", new JSONArray(menuSymbols));
      }
      String sourceSha256 = this.sourceSha256;
      if (sourceSha256 != null) {
        json.put("sourceSha256", sourceSha256);
      }
      int northDegrees = this.northDegrees;
      if (northDegrees != 0) {
        json.put("northDegrees", northDegrees);
      }
      if (this.northDeclared) {
        json.put("northDeclared", true);
      }
      int sourcePage = this.sourcePage;
      if (sourcePage != 0) {
        json.put("sourcePage", sourcePage);
      }
      JSONObject pageJson = new JSONObject();
      pageJson.put("width", this.page.width);
      pageJson.put("height", this.page.height);
      pageJson.put("maxZoom", this.page.maxZoom);
      pageJson.put("pixelWidth", this.page.pixelWidth);
      pageJson.put("pixelHeight", this.page.pixelHeight);
      pageJson.put("tiledMaxZoom", this.page.tiledMaxZoom);
      // Written only when positive, so zero and negative values leave the key out.
      int msPerTile = this.page.retileMsPerTile;
      if (msPerTile > 0) {
        pageJson.put("retileMsPerTile", msPerTile);
      }
      json.put("page", pageJson);
      File manifestFile = new File(directory, "manifest.json");
      // toString(2) indents each nesting level by two spaces, and writeText replaces any existing
      // file.
      String content = json.toString(2);
      FilesKt.writeText(manifestFile, content, Charsets.UTF_8);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Mask 16191 sets every copy bit except 64 and 128, so only page and allowedMaxZoom change; with
   * tiledMaxZoom 18 and maxZoom 20, the page copy is built with min(18, 20) = 18 while
   * allowedMaxZoom becomes 20.
   */
  public final TileManifest withMaxZoom(int maxZoom) {
    return copy(this, null, null, 0L, MapMetadata.copy(this.page, Math.min(this.page.tiledMaxZoom, maxZoom), 0, 95), maxZoom, false, null, null, 0, 16191);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof TileManifest)) {
        return false;
      }
      TileManifest that = (TileManifest) other;
      // menuSymbols and sourceSha256 may be null and go through Intrinsics.areEqual; the other
      // reference fields are called with equals directly, so they must be non-null.
      if (!this.tileId.equals(that.tileId) || !this.title.equals(that.title) || !this.originalName.equals(that.originalName) || this.importedAt != that.importedAt || this.tileSize != that.tileSize || !this.format.equals(that.format) || !this.page.equals(that.page) || this.allowedMaxZoom != that.allowedMaxZoom || this.favorite != that.favorite || !Intrinsics.areEqual(this.menuSymbols, that.menuSymbols) || !Intrinsics.areEqual(this.sourceSha256, that.sourceSha256) || this.northDegrees != that.northDegrees || this.northDeclared != that.northDeclared || this.sourcePage != that.sourcePage) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Fields are combined in declaration order, each step using 31, with null fields counting as
    // 0; sourcePage is added last without a further multiply.
    int result = this.tileId.hashCode() * 31;
    result = (this.title.hashCode() + result) * 31;
    result = (this.originalName.hashCode() + result) * 31;
    result = HashUtils.hashLong(this.importedAt, result, 31);
    result = HashUtils.hashInt(this.tileSize, result, 31);
    result = (this.format.hashCode() + result) * 31;
    result = (this.page.hashCode() + result) * 31;
    result = HashUtils.hashBoolean(HashUtils.hashInt(this.allowedMaxZoom, result, 31), 31, this.favorite);
    List menuSymbols = this.menuSymbols;
    result = (result + (menuSymbols == null ? 0 : menuSymbols.hashCode())) * 31;
    String sourceSha256 = this.sourceSha256;
    result = (result + (sourceSha256 != null ? sourceSha256.hashCode() : 0)) * 31;
    result = HashUtils.hashBoolean(HashUtils.hashInt(this.northDegrees, result, 31), 31, this.northDeclared);
    return Integer.hashCode(this.sourcePage) + result;
  }

  @Override
  public final String toString() {
    return HashUtils.builderOf("TileManifest(id=", this.tileId, ", title=", this.title, ", originalName=") + this.originalName + ", importedAt=" + this.importedAt + ", tileSize=" + this.tileSize + ", format=" + this.format + ", page=" + this.page + ", allowedMaxZoom=" + this.allowedMaxZoom + ", favorite=" + this.favorite + ", menuSymbols=" + this.menuSymbols + ", sourceSha256=" + this.sourceSha256 + ", northDegrees=" + this.northDegrees + ", northDeclared=" + this.northDeclared + ", sourcePage=" + this.sourcePage + ")";
  }

  /**
   * The cast to T is erased at runtime, so the original throwable propagates unchanged, and the
   * generic T spares callers a throws clause; the return type only lets callers write throw
   * rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
