/*
 * SocketClient attaches this to SocketWriter. Invoking it runs the constructor's stop callback,
 * the same one DisconnectHandler runs, but it leaves PCAppComm's receiver-connected flag
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Handed to the socket writer, fires the stop listener
public final class ReadFinishedHandler extends Lambda implements Function0 {

    public final Function0<Unit> onFinished;

    public ReadFinishedHandler(Function0<Unit> onStop) {
        super(0);
        this.onFinished = onStop;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        Logger.INSTANCE.e();
        onFinished.invoke();
    }
}
