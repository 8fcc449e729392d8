/*
 * Coroutine body that works out what a content Uri holds. It returns a FileInfo with the display
 * name, MIME type, file kind and any matching tile manifest. It first asks the content resolver
 * for a display name, then picks the kind from the extension or the MIME type. When neither
 * decides, it probes the stream in turn as an archive, a tile library and annotations JSON. Last,
 * it looks up a cached manifest by name, or a thumbnail by content hash for plain files.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentInfoResolver extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Always 3 from the only constructor. Every switch on it has just a default case, so it never
    * changes the path taken.
    */
   public final byte branch;
   public final Object first;
   public final Object second;
   public Object stateHolder;

   public ContentInfoResolver(LibraryTreeViewModel viewerState, Uri uri, Application application, Continuation continuation) {
      super(2, continuation);
      this.branch = 3;
      this.stateHolder = viewerState;
      this.second = uri;
      this.first = application;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte branch = this.branch;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope)p1;
      Continuation continuation = (Continuation)p2;
      switch (branch) {
         default:
            // Each call runs a new instance from create rather than this one, with Unit as the
            // result argument.
            return ((ContentInfoResolver)this.create(scope, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte branch = this.branch;
      Object first = this.first;
      Object second = this.second;
      switch (branch) {
         default:
            return new ContentInfoResolver((LibraryTreeViewModel)this.stateHolder, (Uri)second, (Application)first, completion);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte branch = this.branch;
      TileManifest tile = null;
      boolean isLibrary = true;
      Object second = this.second;
      Object first = this.first;
      switch (branch) {
         default: {
            Context app = (Application)first;
            Uri uri = (Uri)second;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure. The body has no suspension
            // points, so it runs to the end in one call.
            ResultKt.throwOnFailure(result);
            LibraryTreeViewModel viewerState = (LibraryTreeViewModel)this.stateHolder;
            Context context = viewerState.getApplication();

            Object queriedName;
            try {
               context.getClass();
               // Only the display-name column is requested; a null cursor leaves the name null.
               Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
               if (cursor == null) {
                  queriedName = null;
               } else {
                  try {
                     int column = cursor.getColumnIndex("_display_name");
                     // A missing column gives a negative index, and an empty cursor fails
                     // moveToFirst; either way the name is null.
                     if (column >= 0 && cursor.moveToFirst()) {
                        queriedName = cursor.getString(column);
                     } else {
                        queriedName = null;
                     }
                  } catch (Throwable error) {
                     // The cursor is closed with the error attached as suppressed. The outer catch
                     // then turns any error into a failure value.
                     ResourceUtil.closeSuppressed(cursor, error);
                     throw error;
                  }
                  cursor.close();
               }
            } catch (Throwable error) {
               queriedName = ResultUtil.failure(error);
            }

            // A failed query counts the same as no name, so displayName falls back to the Uri's
            // last path segment, which may itself be null.
            String name = (String)(queriedName instanceof Result.Failure ? null : queriedName);
            String displayName = name == null ? uri.getLastPathSegment() : name;
            // The MIME type can be null; each check below then relies on the name alone.
            String mime = app.getContentResolver().getType(uri);
            MapFileType type;
            // Checks run in order and the first hit wins. The match ignores case, so "Trip.OMT" is
            // an archive, while "city.omtl" fails this test because it ends in "omtl", not ".omt".
            if (displayName != null && TextUtil.endsWithIgnoreCase(displayName, ".omt", true)
                  || Strings.objectsEqual(mime, "application/x-offlinemaptiles-map")) {
               type = MapFileType.ARCHIVE;
            } else if (displayName != null && TextUtil.endsWithIgnoreCase(displayName, ".omtl", true)
                  || Strings.objectsEqual(mime, "application/x-offlinemaptiles-library")) {
               type = MapFileType.LIBRARY;
            } else if (displayName != null && TextUtil.endsWithIgnoreCase(displayName, ".omta", true)
                  || Strings.objectsEqual(mime, "application/x-offlinemaptiles-annotations")) {
               type = MapFileType.ANNOTATIONS;
            } else if (displayName != null && TextUtil.endsWithIgnoreCase(displayName, ".pdf", true)
                  || Strings.objectsEqual(mime, "application/pdf")) {
               // PDFs and images are marked OTHER at once, without opening the stream.
               type = MapFileType.OTHER;
            } else if (ImageFileUtils.isImageMimeType(displayName, mime)) {
               type = MapFileType.OTHER;
            } else {
               // Neither the name nor the MIME type tells the kind, so probe the content itself.
               context.getClass();
               // Each probe opens its own stream, so the content is read again from the start for
               // every test.
               ContentResolver resolver = context.getContentResolver();
               Object archiveResult;
               try {
                  InputStream stream = resolver.openInputStream(uri);
                  boolean isArchive;
                  if (stream != null) {
                     try {
                        // Both a clean validation and an InvalidArchiveException set the flag.
                        // Only a MalformedStreamException, an IOException or a null stream clears
                        // it.
                        ArchiveValidator.validate(stream);
                        isArchive = true;
                     } catch (InvalidArchiveException ignored) {
                        isArchive = true;
                     } catch (MalformedStreamException | IOException ignored) {
                        isArchive = false;
                     } catch (Throwable error) {
                        // Any other error closes the stream with that error suppressed and escapes
                        // to the outer catch. The catch records a failure, which is then read as
                        // false.
                        ResourceUtil.closeSuppressed(stream, error);
                        throw error;
                     }
                     stream.close();
                  } else {
                     isArchive = false;
                  }
                  archiveResult = isArchive;
               } catch (Throwable error) {
                  archiveResult = ResultUtil.failure(error);
               }

               if ((Boolean)(archiveResult instanceof Result.Failure ? Boolean.FALSE : archiveResult)) {
                  type = MapFileType.ARCHIVE;
               } else {
                  Object libraryResult;
                  try {
                     InputStream stream = resolver.openInputStream(uri);
                     if (stream != null) {
                        try {
                           // isLibrary starts true at the top of the method, so the same rule
                           // holds: only a MalformedStreamException, an IOException or a null
                           // stream clears it.
                           TileValidator.validate(stream);
                        } catch (InvalidArchiveException ignored) {
                        } catch (MalformedStreamException | IOException ignored) {
                           isLibrary = false;
                        } catch (Throwable error) {
                           ResourceUtil.closeSuppressed(stream, error);
                           throw error;
                        }
                        stream.close();
                     } else {
                        isLibrary = false;
                     }
                     libraryResult = isLibrary;
                  } catch (Throwable error) {
                     libraryResult = ResultUtil.failure(error);
                  }

                  if ((Boolean)(libraryResult instanceof Result.Failure ? Boolean.FALSE : libraryResult)) {
                     type = MapFileType.LIBRARY;
                  } else {
                     Object annotationsResult;
                     try {
                        InputStream stream = resolver.openInputStream(uri);
                        boolean isAnnotations;
                        if (stream == null) {
                           isAnnotations = false;
                        } else {
                           try {
                              // This is the last probe; its answer comes straight from the
                              // helper's return value.
                              isAnnotations = UiHelpers.looksLikeAnnotationsJson(stream);
                           } catch (Throwable error) {
                              ResourceUtil.closeSuppressed(stream, error);
                              throw error;
                           }
                           stream.close();
                        }
                        annotationsResult = isAnnotations;
                     } catch (Throwable error) {
                        annotationsResult = ResultUtil.failure(error);
                     }

                     if ((Boolean)(annotationsResult instanceof Result.Failure ? Boolean.FALSE : annotationsResult)) {
                        type = MapFileType.ANNOTATIONS;
                     } else {
                        // Content that passes no probe, or whose probes all failed with errors, is
                        // OTHER.
                        type = MapFileType.OTHER;
                     }
                  }
               }
            }

            // The manifest search normalises both names and ignores case. It stops at the first
            // manifest whose original name matches.
            lookup: {
               if (displayName != null) {
                  ManifestSet catalog = CacheDirs.manifests(app);
                  String normalized = ResourceUtil.normalize(displayName);
                  Iterator iterator = catalog.all().iterator();
                  Object match;
                  do {
                     if (!iterator.hasNext()) {
                        match = null;
                        break;
                     }
                     match = iterator.next();
                  } while (!ResourceUtil.normalize(((TileManifest)match).originalName).equalsIgnoreCase(normalized));

                  TileManifest found = (TileManifest)match;
                  if (found != null) {
                     tile = found;
                     break lookup;
                  }
               }

               // This is reached when the name is null or no manifest matched. Only non-image
               // OTHER files get a thumbnail, keyed by the hash from sha256Of, and a null hash
               // leaves tile null.
               if (type == MapFileType.OTHER && !ImageFileUtils.isImageMimeType(displayName, mime)) {
                  String hash = viewerState.sha256Of(uri);
                  if (hash != null) {
                     tile = CacheDirs.cacheThumbnail(app, hash, 0);
                  }
               }
            }

            FileInfo info = new FileInfo();
            info.name = displayName;
            info.mimeType = mime;
            info.tile = tile;
            info.kind = type;
            VarHandle.storeStoreFence();
            return info;
         }
      }
   }
}
