/*
 * Builds and starts an Apache FtpServer on the port taken from FtpServerController, with one
 * listener and an AppFtplet attached. startServer uses the UserManager it is given. When that
 * argument is null, it instead creates one from a properties file with salted password encryption.
 * The factory, the created user manager and the running server live in static fields, so each call
 * replaces what the previous call stored. The listener factory is kept per instance.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.SaltedPasswordEncryptor;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpServerManager {
    public static FtpServerFactory serverFactory;
    public static UserManager userManager;
    public static FtpServer server;
    public ListenerFactory listenerFactory;

    /**
     * Authorities: write access, at most one concurrent login in total and one per IP, and a
     * transfer rate of Integer.MAX_VALUE for download and upload, which sets no practical cap.
     */
    public static final List<Authority> defaultPermissions = new ArrayList();

    static {
        defaultPermissions.add(new WritePermission());
        defaultPermissions.add(new ConcurrentLoginPermission(1, 1));
        defaultPermissions.add(new TransferRatePermission(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    public void startServer(UserManager userManager) throws FtpException {
        serverFactory = new FtpServerFactory();
        listenerFactory = new ListenerFactory();
        listenerFactory.setPort(FtpServerController.INSTANCE.getPort());
        // The listener is created from the factory here, so the port has to be set before this
        // line.
        serverFactory.addListener("default", listenerFactory.createListener());

        Map<String, Ftplet> ftplets = serverFactory.getFtplets();

        // Keyed by class name, so putting another AppFtplet under the same name replaces the entry
        // rather than adding one.
        ftplets.put(AppFtplet.class.getName(), new AppFtplet());

        // A null argument selects a file-based user manager. The relative path is resolved against
        // the process working directory.
        if (userManager == null) {
            PropertiesUserManagerFactory userManagerFactory = new PropertiesUserManagerFactory();
            userManagerFactory.setFile(new File("ftpusers.properties"));
            userManagerFactory.setPasswordEncryptor(new SaltedPasswordEncryptor());
            FtpServerManager.userManager = userManagerFactory.createUserManager();
            serverFactory.setUserManager(FtpServerManager.userManager);
        } else {
            // A supplied manager is not written to the static userManager field, which keeps
            // whatever an earlier call stored.
            serverFactory.setUserManager(userManager);
        }
        server = serverFactory.createServer();

        server.start();

    }
}
