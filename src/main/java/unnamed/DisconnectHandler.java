/*
 * Zero-argument function that SocketClient passes to SocketReader. Invoking it clears PCAppComm's
 * receiver-connected flag before running the stop callback given to the SocketClient constructor,
 * so that callback already sees the disconnected state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Marks the connection as closed and fires the 'onStopListener'
public final class DisconnectHandler extends Lambda implements Function0 {
    public final Function0<Unit> onDisconnect;

    public DisconnectHandler(Function0<Unit> onDisconnect) {
        super(0);
        this.onDisconnect = onDisconnect;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        Logger.INSTANCE.e();
        PCAppComm.INSTANCE.setReceiverConnected(false);
        this.onDisconnect.invoke();
    }
}
