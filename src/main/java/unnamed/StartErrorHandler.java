/*
 * A shared two-argument callback for a failed FTP server start. It logs a fixed headline together
 * with the extra text, then logs the exception itself.
 */
package unnamed;

import org.apache.ftpserver.ftplet.FtpException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StartErrorHandler extends Lambda implements Function2 {
    public static final StartErrorHandler INSTANCE = new StartErrorHandler();

    public StartErrorHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object ftpException, Object str) {
        handle((FtpException) ftpException, (String) str);
        return Unit.INSTANCE;
    }

    public final void handle(FtpException e, String str) {
        Logger appLogger = Logger.INSTANCE;
        // A null detail becomes an empty string, so the logger is never handed null for it.
        if (str == null) {
            str = "";
        }
        appLogger.error("Error while starting FTP server..!", str);
        appLogger.error(e);
    }
}
