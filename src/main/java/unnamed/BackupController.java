package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the phone's FTP server for a backup and tells the one registered listener once the server
 * runs.
 */
public final class BackupController {
    public static final BackupController INSTANCE = new BackupController();
    private static final int FTP_PORT = 7170;

    private Function0<Unit> listener;

    private BackupController() {
    }

    public synchronized void register(int key, Function0<Unit> onStarted) {
        listener = onStarted;
        FtpServerManager2.INSTANCE.start(FTP_PORT, () -> {
            Function0<Unit> current = listener;
            if (current != null) {
                current.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /** Drops the listener and stops the server. */
    public synchronized void unregister() {
        listener = null;
        FtpServerManager2.INSTANCE.stop();
    }
}
