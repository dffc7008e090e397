/*
 * Starts and stops the shared FTP server controller. start sets the port, registers a fixed
 * account rooted at the external storage path, then launches the server with the success and error
 * callbacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FtpServerManager2 {

    public static final FtpServerManager2 INSTANCE = new FtpServerManager2();

    public final void start(int port, Function0<Unit> onStarted) {
        Intrinsics.checkNotNullParameter(onStarted, "onStarted");
        try {
            FtpServerController manager = FtpServerController.INSTANCE;
            manager.setPort(port);
            manager.addUser("backupuser", "backupuser", StorageHelper.INSTANCE.getExternalStoragePath(), AddUserErrorHandler.INSTANCE);
            manager.start(onStarted, StartErrorHandler.INSTANCE);
        } catch (Exception e) {
            Logger.INSTANCE.logException(e);
            e.printStackTrace();
        }
    }

    public final void stop() {
        FtpServerController.INSTANCE.stop();
    }
}
