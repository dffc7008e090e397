/*
 * Shared Robolectric setup for main-screen tests. Each test starts with a stored device name and a
 * Wi-Fi connection on a loopback address, so the screen's receiver search runs locally and ends
 * without a receiver. Subclasses create data with folderWithFiles and storeFolder, open the screen
 * with launch, and poll with await. tearDownMainScreen resets the singletons the screen leaves
 * set, so the next test starts unconnected and unpaid.
 */
package siva.app.backuptopc.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import billing.BillingService;
import siva.app.backuptopc.controls.receiver.BackupService;
import siva.app.backuptopc.controls.room.BackupFolderEntity;
import siva.app.backuptopc.controls.room.BackupFoldersDB;
import unnamed.BackupFolderRow;
import unnamed.PCAppComm;
import unnamed.Prefs;
import unnamed.SocketReader;
import unnamed.SocketWriter;
import unnamed.StorageHelper;

/** The main screen under Robolectric, on a Wi-Fi whose /24 is loopback, with a named device. */
public abstract class MainScreenTestBase {
    protected Application app;
    protected File storage;

    @Before
    public void setUpMainScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        Prefs.Companion.putString(app, "device_name", "Pixel");
        // The shadowed Wi-Fi manager reports a connection info with the loopback address and an
        // empty DhcpInfo to any code reading the Wi-Fi state.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
    }

    @After
    public void tearDownMainScreen() {
        // These singletons outlive each activity. The reader is stopped and the writer reset so
        // that a connection left by one test does not carry into the next.
        BillingService.setPaidForTest(false);
        BackupService.setRunning(false);
        SocketReader.INSTANCE.stop();
        SocketWriter.INSTANCE.reset();
        PCAppComm.INSTANCE.setLastConnection("");
        PCAppComm.INSTANCE.setReceiverConnected(false);
        PCAppComm.INSTANCE.setInitialDataSent(false);
        StorageHelper.getBackupFolders().clear();
        PCAppComm.INSTANCE.isDatabaseReady().setValue(null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void await(BooleanSupplier condition, String what) throws InterruptedException {
        // 1500 rounds of idling then sleeping 10 ms allow about 15 seconds before the
        // AssertionError. The main looper is idled each round because background results are
        // posted to it.
        for (int i = 0; i < 1500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A folder in the storage with the given number of files. */
    protected File folderWithFiles(String name, int files) throws Exception {
        File folder = new File(storage, name);
        folder.mkdirs();
        for (int i = 0; i < files; i++) {
            // Each file holds 10 zero bytes, so 4 files make 40 bytes.
            Files.write(new File(folder, "file" + i + ".txt").toPath(), new byte[10]);
        }
        return folder;
    }

    /** Stores the folder in the app's database as adding it would, with its backed-up count. */
    protected void storeFolder(File folder, int backedUp) throws Exception {
        // The total is the folder's current entry count, so fill the folder first. The insert runs
        // on another thread, and get() waits for it and rethrows any failure.
        BackupFolderEntity entity = BackupFolderEntity.CREATOR.fromRvBackupFolder(new BackupFolderRow(
                folder.getName(), folder.getAbsolutePath(), backedUp, folder.list().length, 0, "empty", ""));
        Executors.newSingleThreadExecutor().submit(
                () -> BackupFoldersDB.getDatabase(app).getBackupFolderDao().insert(entity)).get();
    }

    /** The main screen, once its first search for the receiver has ended. */
    protected B2PC launch() throws InterruptedException {
        B2PC activity = Robolectric.buildActivity(B2PC.class).setup().get();
        // The "No connection found" status marks the end of the first search. Returning earlier
        // would let that search change the screen mid-test.
        await(() -> activity.getUio().getBinding().tvStatus.getText().toString().equals("No connection found"),
                "the search to end");
        return activity;
    }

    protected static void layOut(View view) {
        // Measuring and laying out at a fixed 1080 by 1920 gives the list a size, so it binds its
        // visible rows before findViewHolderForAdapterPosition looks. An unbound position gives
        // null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }
}
