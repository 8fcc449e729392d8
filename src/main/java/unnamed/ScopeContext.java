/*
 * Declares a context abstraction keyed by coroutine context keys, supporting merging, element
 * lookup by key, folding with an operation from an initial value, and deriving by key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ScopeContext {
    ScopeContext combine(ScopeContext other);

    CoroutineContext.Element wrap(CoroutineContext.Key key);

    Object apply(Function2 operation, Object initial);

    ScopeContext chain(CoroutineContext.Key key);
}
