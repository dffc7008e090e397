/*
 * One-argument function that SocketClient passes to SocketReader.start as its message callback. It
 * casts the argument to String and hands it to the owning client's listener through
 * onMessageReceived.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageForwarder extends Lambda implements Function1 {

    public final SocketClient client;

    public MessageForwarder(SocketClient client) {
        super(1);
        this.client = client;
    }

    public final void forwardMessage(String it) {
        this.client.getListener().onMessageReceived(it);
    }

    @Override
    public Object invoke(Object o) {
        forwardMessage((String)o);
        return Unit.INSTANCE;
    }
}
