package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Singleton writing text lines to the connected socket, one line per message. Like SocketReader it
 * serves one connection at a time: a reset ends the writing for the previous one.
 */
public final class SocketWriter implements Runnable {
    public static final SocketWriter INSTANCE = new SocketWriter();

    private volatile BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private volatile int connection;
    private volatile Socket socket;
    private volatile Function0<Unit> onFinished;

    private SocketWriter() {
    }

    /** The next connection gets a queue of its own, so a writer still ending takes none of its lines. */
    public void reset() {
        connection++;
        lines = new LinkedBlockingQueue<>();
    }

    public void attach(Socket socket, Function0<Unit> onFinished) {
        this.socket = socket;
        this.onFinished = onFinished;
    }

    /** Queues the message; the write thread sends it. */
    public void send(String data) {
        lines.add(data);
    }

    @Override
    public void run() {
        int current = connection;
        BlockingQueue<String> queue = lines;
        Socket target = socket;
        Function0<Unit> finished = onFinished;
        try {
            Writer writer = new OutputStreamWriter(target.getOutputStream(), StandardCharsets.UTF_8);
            while (current == connection) {
                String line = queue.poll(100, TimeUnit.MILLISECONDS);
                if (line != null) {
                    writer.write(line + "\n");
                    writer.flush();
                }
            }
        } catch (IOException e) {
            finished.invoke();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
