/*
 * Interface for anything that exposes a CoroutineContext through getCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScoped {
    CoroutineContext getCoroutineContext();
}
