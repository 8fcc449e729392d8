/*
 * Runs one of three coroutine bodies, picked by the branch byte. Branch 0 opens a content URI
 * through the importer's application ContentResolver and parses annotations from it, returning
 * either the parsed value or a wrapped failure. Branch 1 prunes candidates from a selection store.
 * Branch 2 launches two SyncTask coroutines in the given scope. invoke calls create, which copies
 * the captured first and second into a fresh instance and, for branches 0 and 2, puts the
 * CoroutineScope into stateHolder; invoke then runs invokeSuspend on that copy.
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

// Branches 0-2 (annotations parse, candidate pruning, sync launch) and their constructors: nothing constructs them, so they wait here.
public final class ContentInfoResolver extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Picks which body create and invokeSuspend run; only 0, 1 and 2 have cases.
    */
   public final byte branch;
   public final Object first;
   public final Object second;
   /**
    * For branches 0 and 2, create fills this with the CoroutineScope passed to invoke; for branch
    * 1 it instead holds the Holder whose set value invokeSuspend walks.
    */
   public Object stateHolder;

   /**
    * Fixes branch to 1 and keeps the tracker in stateHolder, so create can hand it on to each
    * copy.
    */
   public ContentInfoResolver(Holder syncTracker, SelectionController selectionController, ExclusionSet exclusionSet, Continuation continuation) {
      super(2, continuation);
      this.branch = 1;
      this.stateHolder = syncTracker;
      this.first = selectionController;
      this.second = exclusionSet;
   }

   /**
    * Used for branches 0 and 2; stateHolder stays null here and is set by create.
    */
   public ContentInfoResolver(Object first, Object second, Continuation continuation, byte branch) {
      super(2, continuation);
      this.branch = branch;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte branch = this.branch;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope)p1;
      Continuation continuation = (Continuation)p2;
      switch (branch) {
         case 0:
            return ((ContentInfoResolver)this.create(scope, continuation)).invokeSuspend(unit);
         // Branch 1 discards whatever its body returns and always answers Unit; branches 0 and 2
         // pass invokeSuspend's value through.
         case 1:
            ((ContentInfoResolver)this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            return ((ContentInfoResolver)this.create(scope, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte branch = this.branch;
      Object first = this.first;
      Object second = this.second;
      switch (branch) {
         case 0: {
            ContentInfoResolver continuation = new ContentInfoResolver((TileImporter)first, (Uri)second, completion, (byte)0);
            continuation.stateHolder = value;
            return continuation;
         }
         case 1:
            return new ContentInfoResolver((Holder)this.stateHolder, (SelectionController)first, (ExclusionSet)second, completion);
         case 2: {
            ContentInfoResolver continuation = new ContentInfoResolver((Repository)first, (SyncState)second, completion, (byte)2);
            continuation.stateHolder = value;
            return continuation;
         }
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
         case 0: {
            CoroutineScope scope = (CoroutineScope)this.stateHolder;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is rethrown before any work starts.
            ResultKt.throwOnFailure(result);
            TileImporter importer = (TileImporter)first;
            Uri uri = (Uri)second;
            Object annotations;
            try {
               InputStream stream = importer.application.getContentResolver().openInputStream(uri);
               // A null stream is turned into an IOException so the outer catch reports it like
               // any other open or parse error.
               if (stream == null) {
                  throw new IOException("cannot open");
               }
               try {
                  annotations = UiHelpers.parseAnnotations(stream);
               } catch (Throwable error) {
                  // The stream is closed with the parse error passed along for suppression, then
                  // the error goes on to the outer catch; on success the stream is closed at 112.
                  ResourceUtil.closeSuppressed(stream, error);
                  throw error;
               }
               stream.close();
            } catch (Throwable error) {
               // Any Throwable from opening, parsing or closing becomes a failure value returned
               // in place of the annotations, so callers receive a result rather than an
               // exception.
               annotations = ResultUtil.failure(error);
            }
            return annotations;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Iterable selected = (Iterable)(Set)((Holder)this.stateHolder).getValue();
            SelectionStore store = (SelectionController)first;
            ExclusionSet exclusions = (ExclusionSet)second;
            for (Candidate candidate : (Iterable<Candidate>)selected) {
               // The store's item list is read again for each candidate. A candidate is removed
               // only when it is absent from that list and not excluded; e.g. set {a,b,c}, items
               // [a], exclusions {b} removes only c.
               if (!((List)store.state().selection.items.getValue()).contains(candidate) && !exclusions.contains(candidate)) {
                  store.state().remove(candidate);
               }
            }
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.stateHolder;
            StartMode startMode = StartMode.DEFAULT;
            Repository repository = (Repository)first;
            SyncState syncState = (SyncState)second;
            // Two SyncTask kinds, 1 and 2, share the same repository and sync state and run
            // independently; only the second launch's result is returned.
            CoroutineUtil.launch(scope, null, new SyncTask(repository, syncState, null, (byte)1), 1);
            return CoroutineUtil.launch(scope, null, new SyncTask(repository, syncState, null, (byte)2), 1);
         }
      }
   }
}
