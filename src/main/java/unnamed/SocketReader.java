/*
 * Reads text lines from a socket on whichever thread calls run, passing each line to a callback
 * and reporting end of stream and exit through two others. The socket, reader, three callbacks and
 * loop flag all live in static fields behind the INSTANCE singleton, so one connection is handled
 * at a time. start stores the socket and callbacks and must come before run, since every getter
 * throws on a field that was never set. stop closes the reader and puts in a fresh socket and the
 * no-op IgnoreReceived, IgnoreStop and IgnoreDisconnect callbacks.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.SocketException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SocketReader implements Runnable {
    public static BufferedReader br;
    /**
     * run keeps reading only while this is false.
     */
    public static boolean loop;
    public static Function0<Unit> onDisconnect;
    public static Function1<? super String, Unit> onReceived;
    public static Function0<Unit> onStop;
    public static Socket socket;
    public static final SocketReader INSTANCE = new SocketReader();

    /**
     * Throws UninitializedPropertyAccessException naming the field when it is unset; the trailing
     * throw null is never reached. The other getters follow the same pattern.
     */
    public final BufferedReader getBr() {
        BufferedReader bufferedReader = br;
        if (bufferedReader != null) {
            return bufferedReader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("br");
        throw null;
    }

    public final Function0<Unit> getOnDisconnect() {
        Function0<Unit> function0 = onDisconnect;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onDisconnect");
        throw null;
    }

    public final Function1<String, Unit> getOnReceived() {
        Function1 function1 = onReceived;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onReceived");
        throw null;
    }

    public final Function0<Unit> getOnStop() {
        Function0<Unit> function0 = onStop;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onStop");
        throw null;
    }

    public final Socket getSocket() {
        Socket currentSocket = socket;
        if (currentSocket != null) {
            return currentSocket;
        }
        Intrinsics.throwUninitializedPropertyAccessException("socket");
        throw null;
    }

    public final void start(Socket socket, Function1<? super String, Unit> onReceived, Function0<Unit> onStop, Function0<Unit> onDisconnect) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        Intrinsics.checkNotNullParameter(onReceived, "onReceived");
        Intrinsics.checkNotNullParameter(onStop, "onStop");
        Intrinsics.checkNotNullParameter(onDisconnect, "onDisconnect");
        // Runs before any field is stored. start does not call run, which needs its own thread or
        // call.
        AppSettings.INSTANCE.setEnabled(false);
        setSocket(socket);
        setOnReceived(onReceived);
        setOnStop(onStop);
        setOnDisconnect(onDisconnect);
    }

    public final void stop() {
        try {
            loop = false;
            // Tests the field directly because getBr would throw if run never created a reader.
            if (br != null) {
                getBr().close();
            }
            // A new socket rather than null keeps getSocket from throwing after stop; this socket
            // is not connected.
            setSocket(new Socket());
            // No-op callbacks mean later invocations do nothing instead of reaching the previous
            // caller.
            setOnReceived(IgnoreReceived.INSTANCE);
            setOnStop(IgnoreStop.INSTANCE);
            setOnDisconnect(IgnoreDisconnect.INSTANCE);
        } catch (Throwable throwable) {
            // Rethrows whatever close threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public final void setBr(BufferedReader bufferedReader) {
        br = bufferedReader;
    }

    public final void setOnDisconnect(Function0<Unit> function0) {
        onDisconnect = function0;
    }

    public final void setOnReceived(Function1<? super String, Unit> function1) {
        onReceived = function1;
    }

    public final void setOnStop(Function0<Unit> function0) {
        onStop = function0;
    }

    public final void setSocket(Socket newSocket) {
        socket = newSocket;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            try {
                // Repeats while loop is false. End of stream sets it true after calling
                // onDisconnect, and onStop runs once the loop exits.
                // One reader for the whole connection: a new one per line would drop the
                // lines the previous one had already buffered.
                InputStream inputStream = getSocket().getInputStream();
                setBr(new BufferedReader(new InputStreamReader(inputStream)));
                while (!loop) {
                    // readLine blocks until a full line arrives or the stream ends; null means the
                    // peer closed its side.
                    String line = getBr().readLine();
                    if (line == null) {
                        // Set before onDisconnect runs, so this pass is the last one.
                        loop = true;
                        getOnDisconnect().invoke();
                    } else {
                        Logger.INSTANCE.e(Intrinsics.stringPlus("Received :: ", line));
                        getOnReceived().invoke(line);
                    }
                    // Every pass waits a second, the last included, and lines already buffered
                    // wait too. A burst of five lines therefore takes at least five seconds to
                    // deliver.
                    Thread.sleep(1000L);
                }
                // Reached after end of stream, so onStop always follows onDisconnect on this path.
                getOnStop().invoke();
            } catch (SocketException e) {
                Logger.INSTANCE.e();
                getOnStop().invoke();
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
