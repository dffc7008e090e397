/*
 * Zero-argument function that blocks its calling thread for 5000 ms and returns Unit;
 * BaseActivity2 passes its singleton to DelayedTask as the pause before the back-press reset.
 */
package siva.app.backuptopc.controls.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Waits before the back-press counter is reset
public final class DelayAction extends Lambda implements Function0 {
    public static final DelayAction INSTANCE = new DelayAction();

    @Override
    public Object invoke() {
        sleep();
        return Unit.INSTANCE;
    }

    public final void sleep() {
        try {
            Thread.sleep(5000L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DelayAction() {
        super(0);
    }

    /**
     * The generic cast lets a checked exception such as InterruptedException leave sleep without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
