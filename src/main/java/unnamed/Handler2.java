/*
 * Callback taking a value and a continuation, returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Handler2 {
   Object handle(Object value, Continuation continuation);
}
