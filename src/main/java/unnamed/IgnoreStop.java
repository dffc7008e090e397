/*
 * A zero-argument Kotlin function object that does nothing and returns Unit, with a shared
 * INSTANCE that stands in for a stop callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStop extends Lambda<Unit> implements Function0<Unit> {
    public static final IgnoreStop INSTANCE = new IgnoreStop();

    public IgnoreStop() {
        super(0);
    }

    @Override
    public Unit invoke() {
        invokeStop();

        return Unit.INSTANCE;
    }

    public final void invokeStop() {
    }
}
