/*
 * Sends a dispatched coroutine task on to its next run: through its dispatcher, through this
 * thread's event loop, or by resuming its continuation directly. dispatch chooses the path, and
 * the other two functions unwrap the task's state into a Result and resume it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.MODE_UNDISPATCHED
import kotlinx.coroutines.MODE_UNINITIALIZED
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.assert
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    assert { mode != MODE_UNINITIALIZED } // invalid mode value for this method
    val delegate = this.delegate
    val undispatched = mode == MODE_UNDISPATCHED
    // The dispatcher path needs the requested mode and the task's own resumeMode to agree on
    // cancellability; a cancellable request against a non-cancellable task falls through to
    // resumeWithResult.
    if (!undispatched && delegate is DispatchedContinuation<*> && isCancellableMode(mode) == isCancellableMode(resumeMode)) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeInEventLoop(this)
        }
    } else {
        resumeWithResult(this, delegate, undispatched)
    }
}

internal fun <T> resumeWithResult(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result = if (exception != null) {
        Result.failure<T>(exception)
    }
    else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    when {
        undispatched -> {
            // resume directly on this stack frame
            val continuation = delegate as DispatchedContinuation<T>
            val context = continuation.context
            val oldValue = updateThreadContext(context, continuation.countOrElement)
            try {
                continuation.continuation.resumeWith(result)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }
        else -> delegate.resumeWith(result)
    }
}

internal fun resumeInEventLoop(task: DispatchedTask<*>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    when {
        // If an unconfined loop is already running on this thread, the task is only queued, so it
        // runs after the current one instead of deepening the stack.
        eventLoop.isUnconfinedLoopActive -> eventLoop.dispatchUnconfined(task) // when in unconfined loop -- just queue
        else -> {
            eventLoop.incrementUseCount(unconfined = true)
            try {
                resumeWithResult(task, task.delegate, undispatched = true)
                // Queued unconfined events are drained until none remain; the use count raised
                // before is lowered in finally, so it stays balanced on failure.
                while (eventLoop.processUnconfinedEvent()) {
                }
            }
            catch (e: Throwable) {
                task.handleFatalException(e, null)
            } finally {
                eventLoop.decrementUseCount(unconfined = true)
            }
        }
    }
}

internal fun isCancellableMode(mode: Int): Boolean = mode == MODE_CANCELLABLE || mode == MODE_CANCELLABLE_REUSABLE

internal fun isReusableMode(mode: Int): Boolean = mode == MODE_CANCELLABLE_REUSABLE
