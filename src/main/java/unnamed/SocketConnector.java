package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Opens client sockets. Each connect request waits in a queue until a connect thread runs this
 * connector; each such thread takes one request, so several clients can connect at once.
 */
public final class SocketConnector implements Runnable {
    public static final SocketConnector INSTANCE = new SocketConnector();
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static final class Request {
        final String ip;
        final int port;
        final Function1<Socket, Unit> onConnected;
        final Function0<Unit> onFailed;

        Request(String ip, int port, Function1<Socket, Unit> onConnected, Function0<Unit> onFailed) {
            this.ip = ip;
            this.port = port;
            this.onConnected = onConnected;
            this.onFailed = onFailed;
        }
    }

    private final Queue<Request> requests = new ConcurrentLinkedQueue<>();

    private SocketConnector() {
    }

    public void connect(String ip, int port, Function1<Socket, Unit> onConnected, Function0<Unit> onFailed) {
        requests.add(new Request(ip, port, onConnected, onFailed));
    }

    /** True while a request waits for a connect thread. */
    public boolean isReady() {
        return !requests.isEmpty();
    }

    @Override
    public void run() {
        Request request = requests.poll();
        if (request == null) {
            return;
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(request.ip, request.port), CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException e) {
            request.onFailed.invoke();
            return;
        }
        request.onConnected.invoke(socket);
    }
}
