/*
 * Opens one client connection through the shared SocketConnector, SocketReader and SocketWriter
 * singletons and reports its progress to a ClientListener. The constructor resets the reader and
 * writer, registers success and failure callbacks with the connector, and starts the connect
 * thread only when the connector is ready. On success the socket goes to the reader and writer,
 * each wired to the handler objects in this package, and then the read and write threads start.
 * sendData goes straight to the shared writer.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.net.Socket;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Client connection to a server over a socket.
 */
public final class SocketClient {

    public final String ip;
    public final ClientListener listener;
    public Thread connectThread;
    public Thread writeThread;
    public Thread readThread;

    public interface ClientListener {
        void onConnectionFailed(String ip);

        void onClientConnected(String ip, SocketClient client);

        void onConnectionLost(String ip);

        void onMessageReceived(String message);
    }

    // This takes IP address, and the server's port as arguments
    public SocketClient(@NonNull final String ip,
                        final int port,
                        @NonNull final ClientListener clientListener,
                        @NonNull final Function0<Unit> onStop) {

        super();

        this.ip = ip;
        this.listener = clientListener;

        // Create the connect thread
        this.connectThread = new Thread(SocketConnector.INSTANCE);
        // Create the writing thread
        this.writeThread = new Thread(SocketWriter.INSTANCE);
        // Create the reader thread
        this.readThread = new Thread(SocketReader.INSTANCE);

        // The reader and writer are singletons, so they are reset here, before the connector can
        // deliver a new socket.
        SocketReader.INSTANCE.stop();
        SocketWriter.INSTANCE.reset();

        // Call the connect service
        SocketConnector.INSTANCE.connect(ip, port,
                (Function1<Socket, Unit>) socket -> {
                    Logger.INSTANCE.e("Client connected :: " + this.ip);
                    // This sets the shared PCAppComm flag; DisconnectHandler clears it again when
                    // the reader reports a disconnect.
                    this.setConnected(true);
                    getListener().onClientConnected(this.ip, this);

                    SocketReader.INSTANCE.start(socket,
                            new MessageForwarder(this),
                            new DisconnectHandler(onStop),
                            new ConnectionLostHandler(this)
                    );

                    SocketWriter.INSTANCE.attach(socket, new ReadFinishedHandler(onStop));

                    Logger.INSTANCE.e("Starting Threads");
                    // Each client creates its own Thread objects. If they fail to start, the error
                    // is only printed, and the listener has already been told that the client
                    // connected.
                    try {
                        getReadThread().start();
                        getWriteThread().start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return Unit.INSTANCE;
                },
                (Function0<Unit>) () -> {
                    Logger.INSTANCE.e("onFailedToConnect");
                    getListener().onConnectionFailed(this.ip);
                    return Unit.INSTANCE;
                });

        // If the connector is not ready, the connect thread is created but never started.
        if (SocketConnector.INSTANCE.isReady()) {
            Logger.INSTANCE.e("Starting Connection Thread.");
            connectThread.start();
        }
        Logger.INSTANCE.e("Initialized..");
    }

    public static final String getIp(SocketClient client) {
        return client.ip;
    }

    public final void setConnected(boolean b) {
        PCAppComm.INSTANCE.setReceiverConnected(b);
    }

    public final ClientListener getListener() {
        return listener;
    }

    public final Thread getReadThread() {
        return readThread;
    }

    public final Thread getWriteThread() {
        return writeThread;
    }

    public final void sendData(String data) {
        Logger.INSTANCE.e(data);

        SocketWriter.INSTANCE.send(data);
    }

}
