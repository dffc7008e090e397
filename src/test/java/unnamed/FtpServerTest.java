/*
 * Robolectric tests of the app's FTP server, reached over loopback with the Apache Commons Net
 * FTPClient. One test registers a backup listener through BackupService, then downloads a file
 * from external storage as the backup user. The other starts FtpServerManager with no user manager
 * so it reads a properties file from the working directory. tearDown unregisters BackupController
 * and deletes that file.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.ftpserver.usermanager.SaltedPasswordEncryptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import siva.app.backuptopc.controls.receiver.BackupService;

/** The phone's FTP server, as a backup starts it. */
@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
    /**
     * The path is relative, so it resolves against the process's working directory.
     */
    private final File usersFile = new File("ftpusers.properties");

    @After
    public void tearDown() throws Exception {
        BackupController.INSTANCE.unregister();
        Files.deleteIfExists(usersFile.toPath());
    }

    /**
     * Each login result is recorded rather than asserted, so a test can check a sequence of logins
     * in one list.
     */
    private static FTPClient login(String user, String password, List<Boolean> loggedIn) throws Exception {
        FTPClient ftp = new FTPClient();
        ftp.connect("127.0.0.1", 7170);
        loggedIn.add(ftp.login(user, password));
        return ftp;
    }

    @Test
    public void backupListenerRunsOnceTheServerServesTheStorage() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertTrue(dcim.mkdirs());
        byte[] photo = "not really a photo".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(dcim, "a.jpg").toPath(), photo);

        List<Boolean> loggedIn = new ArrayList<>();
        List<String> heard = new ArrayList<>();
        new BackupService().registerListener(() -> {
            heard.add("started");
            return Unit.INSTANCE;
        });
        // The listener has run by the time registerListener returns, before any client connects.
        assertEquals(List.of("started"), heard);

        FTPClient ftp = login("backupuser", "backupuser", loggedIn);
        // Passive mode makes the client open the data connection. Binary type keeps bytes
        // unchanged, so the download matches exactly.
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        ByteArrayOutputStream download = new ByteArrayOutputStream();
        assertTrue(ftp.retrieveFile("/DCIM/a.jpg", download));
        assertArrayEquals(photo, download.toByteArray());
        ftp.disconnect();

        FTPClient intruder = login("backupuser", "wrong", loggedIn);
        intruder.disconnect();
        assertEquals(List.of(true, false), loggedIn);
    }

    @Test
    public void serverWithoutAUserManagerReadsItsUsersFile() throws Exception {
        // The password is stored salted and hashed by SaltedPasswordEncryptor. Only the file's
        // user logs in here; the backup user is refused.
        String password = new SaltedPasswordEncryptor().encrypt("secret");
        Files.write(usersFile.toPath(), List.of(
                "ftpserver.user.reader.userpassword=" + password,
                "ftpserver.user.reader.homedirectory=" + Environment.getExternalStorageDirectory(),
                "ftpserver.user.reader.enableflag=true"));

        new FtpServerManager().startServer(null);

        List<Boolean> loggedIn = new ArrayList<>();
        login("reader", "secret", loggedIn).disconnect();
        login("backupuser", "backupuser", loggedIn).disconnect();
        assertEquals(List.of(true, false), loggedIn);
        assertFalse(FtpServerManager.server.isStopped());
    }
}
