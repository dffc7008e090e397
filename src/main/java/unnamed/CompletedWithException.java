/*
 * Pairs a throwable with a handled flag that goes from 0 to 1 at most once across threads;
 * tryMarkHandled does an atomic compare-and-set on the volatile int, so only the first caller gets
 * true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DebugStringsKt;

public class CompletedWithException {
	public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedWithException.class, "_handled");
	public final Throwable exception;
	public volatile int _handled;

	public CompletedWithException(Throwable exception, boolean handled) {
		this.exception = exception;
		_handled = handled ? 1 : 0;
	}

	public final boolean isHandled() {
		return _handled != 0;
	}

	public final boolean tryMarkHandled() {
		return handledUpdater.compareAndSet(this, 0, 1);
	}

	@Override
	public String toString() {
		return DebugStringsKt.getClassSimpleName(this) + '[' + exception + ']';
	}

	/**
	 * When bit 2 of mask is set, handled falls back to false whatever value was passed in.
	 */
	public CompletedWithException(Throwable exception, boolean handled, int mask, DefaultConstructorMarker marker) {
		this(exception, (mask & 2) != 0 ? false : handled);
	}
}
