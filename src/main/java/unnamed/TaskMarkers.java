/*
 * Holds two named Symbol sentinels and a millisecond-to-nanosecond conversion.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class TaskMarkers {
	public static final Symbol removedTask = new Symbol("REMOVED_TASK");
	public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

	public static final Symbol getClosedEmpty() {
		return closedEmpty;
	}

	public static final Symbol getRemovedTask() {
		return removedTask;
	}

	public static final long millisToNanos(long millis) {
		if (millis > 0)
		{
			// 9223372036854 is Long.MAX_VALUE / 1000000 rounded down, so inputs at or above it
			// saturate to Long.MAX_VALUE instead of overflowing; zero or negative input gives 0.
			if (millis < 9223372036854L)
				return millis * (long) 1000000;
			else
				return Long.MAX_VALUE;
		} else {
			return 0L;
		}
	}
}
