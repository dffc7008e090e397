/*
 * Returns Kotlin's COROUTINE_SUSPENDED marker, the value a suspending function returns when it has
 * suspended.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineUtils {
    public static final Object getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
