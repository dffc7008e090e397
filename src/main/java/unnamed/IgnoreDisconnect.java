/*
 * A zero-argument Kotlin function object that does nothing and returns Unit. Its shared INSTANCE
 * stands in for a disconnect callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IgnoreDisconnect extends Lambda<Unit> implements Function0<Unit> {
    public static final IgnoreDisconnect INSTANCE = new IgnoreDisconnect();

    public IgnoreDisconnect() {
        // Lambda takes the function's arity, zero here.
        super(0);
    }

    @Override
    public Unit invoke() {
        invokeDisconnect();

        return Unit.INSTANCE;
    }

    public final void invokeDisconnect() {

    }
}
