/*
 * Runs a task as soon as it is constructed and passes its result to a callback on the main
 * dispatcher; the secondary constructor defaults the context to Dispatchers.Default.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DelayedTask<T>(
    coroutineContext: CoroutineContext,
    val task: () -> T,
    onTaskComplete: (T) -> Unit
) {
    constructor(task: () -> T, onTaskComplete: (T) -> Unit) : this(
        Dispatchers.Default,
        task,
        onTaskComplete
    )

    init {
        // The scope is not stored, so nothing here can cancel the launched job.
        CoroutineScope(coroutineContext).launch {
            val result = task()
            // deliver the result on the main thread
            withContext(Dispatchers.Main) {
                onTaskComplete(result)
            }
        }
    }
}
