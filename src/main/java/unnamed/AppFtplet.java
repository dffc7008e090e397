package unnamed;

import org.apache.ftpserver.ftplet.DefaultFtplet;

/**
 * The app's ftplet, handed to the FTP server by FtpServerManager: it keeps the server's default
 * handling of every session and command.
 */
public class AppFtplet extends DefaultFtplet {
}
