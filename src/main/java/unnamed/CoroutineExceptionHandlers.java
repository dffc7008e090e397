/*
 * Sends a coroutine exception to every CoroutineExceptionHandler that ServiceLoader found when the
 * class loaded, and then to the current thread's uncaught-exception handler.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineExceptionHandlers {

	public static final List<CoroutineExceptionHandler> handlers;

	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		Iterator<CoroutineExceptionHandler> handlerIterator = handlers.iterator();

		while (handlerIterator.hasNext()) {
			CoroutineExceptionHandler handler = handlerIterator.next();

			try {
				handler.handleException(context, exception);
			} catch (Throwable handlerException) {
				Thread currentThread = Thread.currentThread();
				currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, CoroutineExceptionHandlerKt.handlerException(exception, handlerException));
			}
		}

		// This runs even after handlers ran, so the thread's handler always receives the original
		// exception last.
		Thread currentThread = Thread.currentThread();
		currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
	}

	static {
		// The list is built once in the static initializer using this class's class loader and
		// doesn't change afterwards.
		handlers = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
	}
}
