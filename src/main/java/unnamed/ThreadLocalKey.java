/*
 * Serves as the coroutine context key for a ThreadLocalElement, so two elements over the same
 * ThreadLocal share one slot in a context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadLocalElement;

/**
 * [ThreadLocal] does not implement equals/hashCode, so we compare the references.
 */
public final class ThreadLocalKey implements CoroutineContext.Key<ThreadLocalElement<?>> {
    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThreadLocalKey)) return false;
        ThreadLocalKey otherKey = (ThreadLocalKey) other;
        // areEqual also treats two null thread locals as equal.
        if (!Intrinsics.areEqual(this.threadLocal, otherKey.threadLocal)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        ThreadLocal<?> tl = this.threadLocal;
        // Null maps to 0, which keeps hashCode consistent with equals.
        return tl != null ? tl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
