package unnamed;

import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs the phone's FTP server through FtpServerManager: the port it listens on, the users it
 * knows (kept in memory) and starting and stopping it.
 */
public final class FtpServerController {
    public static final FtpServerController INSTANCE = new FtpServerController();

    private final UserManager userManager = new PropertiesUserManagerFactory().createUserManager();
    private int port = 7170;

    private FtpServerController() {
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** A user with FtpServerManager's permissions, whose files are those under home. */
    public void addUser(String name, String password, String home, Function1<? super FtpException, Unit> onError) {
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(password);
        user.setHomeDirectory(home);
        user.setAuthorities(FtpServerManager.defaultPermissions);
        try {
            userManager.save(user);
        } catch (FtpException e) {
            onError.invoke(e);
        }
    }

    /** Starts the server unless it already runs; onStarted runs once it does. */
    public synchronized void start(Function0<Unit> onStarted, Function2<? super FtpException, ? super String, Unit> onError) {
        if (FtpServerManager.server == null || FtpServerManager.server.isStopped()) {
            try {
                new FtpServerManager().startServer(userManager);
            } catch (FtpException e) {
                onError.invoke(e, e.getMessage());
                return;
            }
        }
        onStarted.invoke();
    }

    public synchronized void stop() {
        if (FtpServerManager.server != null && !FtpServerManager.server.isStopped()) {
            FtpServerManager.server.stop();
        }
    }
}
