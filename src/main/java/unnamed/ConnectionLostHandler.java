/*
 * Kotlin zero-argument function object that SocketClient passes to SocketReader.start as its
 * connection-lost callback. Invoking it reports the loss to the client's listener with that
 * client's IP address.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handler of connection lost event
 */
public final class ConnectionLostHandler extends Lambda implements Function0 {
    public final SocketClient client;

    public ConnectionLostHandler(SocketClient client) {
        super(0);
        this.client = client;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        Logger.INSTANCE.e();
        this.client.getListener().onConnectionLost(SocketClient.getIp(this.client));
    }
}
