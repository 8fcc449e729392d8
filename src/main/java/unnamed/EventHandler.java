/*
 * Declares a lifecycle observer with one callback that receives the lifecycle owner and the event
 * it emitted.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface EventHandler extends LifecycleObserver {
    void onEvent(LifecycleOwner source, Lifecycle.Event event);
}
