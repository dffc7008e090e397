package siva.app.backuptopc.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import pcreceiver.ReceiverStandIn;
import siva.app.backuptopc.MainActivity;
import siva.app.backuptopc.R;
import siva.app.backuptopc.controls.receiver.RetryWorkReceiver;
import unnamed.BackupController;
import unnamed.BackupFolderItemBinding;
import unnamed.ListBindingAdapter;
import unnamed.NotificationHelper;
import unnamed.Prefs;

/** A folder backed up from the main screen to the receiver stand-in, and what goes with it. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class BackupEndToEndTest extends MainScreenTestBase {
    /**
     * JUnit deletes the temporary folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReceiverStandIn receiver;
    private File received;

    /** WorkManager keeps one instance per process; each test's application gets its own. */
    private static void forgetWorkManager() throws Exception {
        // Clearing both static fields by reflection makes the next WorkManager.getInstance create
        // an instance for the current test's application; otherwise it would keep the previous
        // test's application and database.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUpReceiver() throws Exception {
        // Done first, before anything in the test reaches WorkManager.
        forgetWorkManager();
        received = tmp.newFolder("pc");
        // The name "Office PC" is what connectedScreen expects in the status text.
        receiver = new ReceiverStandIn("127.0.0.1", received, "Office PC");
        Prefs.Companion.putString(app, "last_connected_ip", "127.0.0.1");
    }

    @After
    public void tearDownReceiver() throws Exception {
        // Closed first, so that the app's end of the connection can finish.
        receiver.close();
        // The app's socket reader is one for all connections: let this one's end before the next.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                // Threads are matched by a run frame of the socket reader; each one is joined for
                // at most five seconds.
                if (frame.getClassName().equals("unnamed.SocketReader") && frame.getMethodName().equals("run")) {
                    thread.join(5000);
                }
            }
        }
        // BackupController is a single instance for the whole JVM, so its registration is undone
        // here.
        BackupController.INSTANCE.unregister();
        WorkManager.getInstance(app).cancelAllWork();
    }

    private static BackupFolderItemBinding firstRow(B2PC activity) {
        ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder holder =
                (ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder) row(activity.getUio().getBinding().rvBackupFolders, 0);
        // Null until the list has created its first row, which lets await keep polling.
        return holder == null ? null : holder.getBinding();
    }

    /** The main screen once the receiver has said the folder is available. */
    private B2PC connectedScreen() throws Exception {
        B2PC activity = Robolectric.buildActivity(B2PC.class).setup().get();
        await(() -> activity.getUio().getBinding().tvStatus.getText().toString().equals("Connected to Office PC"),
                "the receiver's name");
        // An available folder's backup button takes the positive look (button type 2).
        await(() -> firstRow(activity) != null && shadowOf(firstRow(activity).btnBackup.getBackground())
                .getCreatedFromResId() == R.drawable.btn_positive, "an available folder");
        return activity;
    }

    /**
     * Blocks on the query's future and returns every work item in the given state.
     */
    private List<WorkInfo> work(WorkInfo.State state) throws Exception {
        return WorkManager.getInstance(app).getWorkInfos(WorkQuery.Builder.fromStates(List.of(state)).build()).get();
    }

    @Test
    public void backupFromTheMainScreenCopiesTheFolderToTheReceiver() throws Exception {
        File dcim = folderWithFiles("DCIM", 3);
        // file1.txt is given known contents, which the received copy is compared against.
        Files.write(new File(dcim, "file1.txt").toPath(), "photo one".getBytes());
        storeFolder(dcim, 0);
        B2PC activity = connectedScreen();
        assertEquals("Backup", firstRow(activity).btnBackup.getText().toString());

        // The second tap comes while the first backup runs, and it only shows a toast.
        firstRow(activity).btnBackup.performClick();
        firstRow(activity).btnBackup.performClick();
        assertEquals("A backup is in progress.", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The progress notification uses id 1.
        await(() -> shadowOf(notifications).getNotification(1) != null
                && "Uploading".equals(shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle()),
                "the progress notification");

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Backup completed".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()),
                "the backup completed dialog");
        // Each file in the folder must match its copy under DCIM in the receiver's folder, byte
        // for byte.
        for (String name : dcim.list()) {
            assertArrayEquals(Files.readAllBytes(new File(dcim, name).toPath()),
                    Files.readAllBytes(new File(received, "DCIM/" + name).toPath()));
        }
        await(() -> firstRow(activity).btnBackup.getText().toString().equals("Completed"), "the completed row");
        // All three files are counted as backed up.
        assertEquals("3/3", firstRow(activity).tvFileCount.getText().toString());

        // The same id 1 now carries the finished title, replacing the progress notification.
        await(() -> shadowOf(notifications).getNotification(1) != null
                && "The folder was uploaded to the PC.".equals(shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle()),
                "the uploaded notification");
        Notification uploaded = shadowOf(notifications).getNotification(1);
        // Tapping the finished notification opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(uploaded.contentIntent).getSavedIntent().getComponent().getClassName());
        // work() throws checked exceptions, which this condition rethrows as an AssertionError.
        await(() -> {
            try {
                return work(WorkInfo.State.SUCCEEDED).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "the worker to succeed");
    }

    @Test
    public void lostConnectionOffersARetryThatRestartsTheMainScreen() throws Exception {
        storeFolder(folderWithFiles("DCIM", 1), 0);
        B2PC activity = connectedScreen();

        receiver.dropPhone();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Connection lost".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()),
                "the connection lost dialog");
        assertEquals("No connection found", activity.getUio().getBinding().tvStatus.getText().toString());
        // The positive button restarts the main screen and finishes this one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(B2PC.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationRetryRequeuesTheWorkWhichFailsForAMissingPathAndClearCancels() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper helper = new NotificationHelper(app);
        // A progress notification at 40 percent, for the retry to clear.
        helper.showNotification(1, helper.createProgressNotification("Uploading", "In progress", 40));

        // An explicit broadcast to RetryWorkReceiver with the retry action and a path under
        // storage that does not exist; the receiver removes the notification and queues a worker,
        // which then fails.
        app.sendBroadcast(new Intent(RetryWorkReceiver.retryAction).setClass(app, RetryWorkReceiver.class)
                .putExtra("notificationId", 1).putExtra("file_path", new File(storage, "gone").getPath()));
        idle();
        assertNull(shadowOf(notifications).getNotification(1));
        await(() -> {
            try {
                return work(WorkInfo.State.FAILED).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "the retried worker to fail");

        helper.showNotification(2, helper.createProgressNotification("Uploading", "In progress", 40));
        // The clear action with id 2 removes only that notification.
        app.sendBroadcast(new Intent(RetryWorkReceiver.clearAction).setClass(app, RetryWorkReceiver.class)
                .putExtra("notificationId", 2));
        idle();
        assertNull(shadowOf(notifications).getNotification(2));
        // Still one failed item, so clearing queued no new work.
        assertEquals(1, work(WorkInfo.State.FAILED).size());
    }
}
