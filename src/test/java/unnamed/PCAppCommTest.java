/*
 * Robolectric tests of the PCAppComm singleton's link to a ReceiverStandIn on a loopback address.
 * A SocketClient opens the socket for PCAppComm, which turns received lines into
 * ReceiverEventListener calls. recorder writes those calls as text into events, which tests poll
 * with await. Clients start either directly through connect or through scan, which feeds
 * NetworkConn's address list into a thread pool. The socket reader and writer are shared, so
 * tearDown closes the receiver, drains the pool, joins the read threads and resets shared state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import pcreceiver.ReceiverStandIn;
import siva.app.backuptopc.controls.room.BackupFolderEntity;

/**
 * The app's talk with the receiver, against the receiver stand-in on a loopback address. The main
 * screen's tests scan 127.0.0.0/24; these use other loopback subnets, so no search of theirs that
 * is still going can reach this stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PCAppCommTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Copy-on-write lists take additions from other threads, such as connect running in the scan's
     * pool, while the test thread iterates them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<List<BackupFolderEntity>> infos = new CopyOnWriteArrayList<>();
    private ReceiverStandIn receiver;
    private static final List<SocketClient> clients = new CopyOnWriteArrayList<>();
    private static ExecutorService checks;

    /** What the presenter hears, as text. */
    private final ReceiverEventListener recorder = new ReceiverEventListener() {
        public void onConnected(String ip) { events.add("connected " + ip); }
        public void onDisconnected(String ip) { events.add("disconnected"); }
        public void onConnectionLost() { events.add("lost"); }
        public void onReceiverNotFound() { events.add("not found"); }
        public void onReceiverInfo(String name, List<BackupFolderEntity> folders) {
            events.add("info " + name);
            infos.add(folders);
        }
        public void onUploadStarted() { events.add("upload started"); }
        public void onProgress(float progress) { events.add("progress"); }
        public void onBackupCompleted(String path, boolean state) { events.add("completed " + path); }
        public void onTransferPaused() { events.add("paused"); }
        public void onTransferResumed() { events.add("resumed"); }
        public void onTransferCancelled() { events.add("cancelled"); }
        public void onReceiverIdle() { events.add("idle"); }
        public void onReceiverBusy() { events.add("busy"); }
    };

    @After
    public void tearDown() throws Exception {
        if (receiver != null) {
            receiver.close();
        }
        // A client still being made, or a reader still running, would end the next test's
        // connection: the reader and the writer are one for all clients.
        if (checks != null) {
            checks.shutdown();
            checks.awaitTermination(10, TimeUnit.SECONDS);
            checks = null;
        }
        for (SocketClient client : clients) {
            // Each started read thread is joined for up to 5 seconds, so none is running when the
            // shared reader stops.
            if (client.getReadThread().getState() != Thread.State.NEW) {
                client.getReadThread().join(5000);
            }
        }
        clients.clear();
        SocketReader.INSTANCE.stop();
        SocketWriter.INSTANCE.reset();
        PCAppComm.INSTANCE.setLastConnection("");
        PCAppComm.INSTANCE.setReceiverConnected(false);
        StorageHelper.getBackupFolders().clear();
    }

    private static void await(BooleanSupplier condition, String what) throws InterruptedException {
        // Up to 1500 rounds with a 10 ms pause, idling the main looper each round so posted work
        // runs.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static SocketClient connect(String ip) {
        // Each client targets the port the receiver is reached on, with PCAppComm as handler and a
        // no-op callback. It is kept in clients for tearDown.
        SocketClient client = new SocketClient(ip, 7007, PCAppComm.INSTANCE, () -> Unit.INSTANCE);
        clients.add(client);
        return client;
    }

    /** The scan as the presenter runs it: every address the Wi-Fi's /24 answers from is tried. */
    private static void scan(String wifiAddress) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(wifiAddress));
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        // Two threads try the addresses. Both counts are set before any check starts; with nothing
        // listening, the failed checks end in a single "not found".
        checks = Executors.newFixedThreadPool(2);
        NetworkConn.INSTANCE.getConnectedIPs(context, ips -> {
            PCAppComm.INSTANCE.setConnectionCount(ips.size());
            PCAppComm.INSTANCE.setCheckedCount(0);
            for (String ip : ips) {
                checks.execute(() -> connect(ip));
            }
            return Unit.INSTANCE;
        });
    }

    private void startReceiver(String address) throws Exception {
        receiver = new ReceiverStandIn(address, tmp.newFolder("pc"), "Office PC");
        // The listener is set before any client exists, so no event is missed.
        PCAppComm.INSTANCE.setListener(recorder);
    }

    @Test
    public void savedAddressConnectsSendsTheFoldersAndHearsThemAvailable() throws Exception {
        startReceiver("127.0.1.2");
        Context context = RuntimeEnvironment.getApplication();
        Prefs.Companion.putString(context, "device_name", "Pixel");
        StorageHelper.getBackupFolders().add(BackupFolderEntity.CREATOR.fromRvBackupFolder(
                new BackupFolderRow("Camera", "/sdcard/DCIM", 0, 4, 0, "empty", "")));
        // The saved address becomes lastConnection. The fallback runs only if connecting to it
        // fails.
        PCAppComm.INSTANCE.restoreLastConnection("127.0.1.2", () -> {
            events.add("fallback");
            return Unit.INSTANCE;
        });

        connect(PCAppComm.INSTANCE.getLastConnection());
        await(() -> events.contains("connected 127.0.1.2"), "connected");
        assertTrue(PCAppComm.INSTANCE.isConnectedToReceiver());
        // Initial data is sent only after the connection is heard. The receiver answers with its
        // name and each folder marked available, with count and progress as strings.
        PCAppComm.INSTANCE.sendInitialData();
        await(() -> events.contains("info Office PC"), "info");

        assertTrue(receiver.received.get(0).contains("\"type\":\"init\""));
        assertTrue(receiver.received.get(0).contains("\"deviceName\":\"Pixel\""));
        BackupFolderEntity folder = infos.get(0).get(0);
        assertEquals("available", folder.status);
        assertEquals("/sdcard/DCIM", folder.id);
        assertEquals("4", folder.count);
        assertEquals("0", folder.progress);
        assertTrue(folder.receiverPath.endsWith("Camera"));
    }

    @Test
    public void failedSavedAddressRunsTheFallbackSearch() throws Exception {
        PCAppComm.INSTANCE.setListener(recorder);
        // Nothing listens here, so the connect fails, the fallback runs and the saved address is
        // cleared.
        PCAppComm.INSTANCE.restoreLastConnection("127.0.1.3", () -> {
            events.add("fallback");
            return Unit.INSTANCE;
        });
        connect(PCAppComm.INSTANCE.getLastConnection());
        await(() -> events.contains("fallback"), "fallback");
        assertEquals("", PCAppComm.INSTANCE.getLastConnection());
    }

    @Test
    public void scanOfTheWifiSubnetFindsTheReceiver() throws Exception {
        // The receiver is on the Wi-Fi address's /24 but at another host, so only the scan finds
        // it.
        startReceiver("127.0.2.254");
        scan("127.0.2.1");
        await(() -> events.contains("connected 127.0.2.254"), "connected");
        assertTrue(PCAppComm.INSTANCE.isConnectedToReceiver());
    }

    @Test
    public void scanWithNothingListeningFindsNoReceiver() throws Exception {
        PCAppComm.INSTANCE.setListener(recorder);
        scan("127.0.3.1");
        await(() -> events.contains("not found"), "not found");
        assertEquals(List.of("not found"), events);
    }

    @Test
    public void linesSentTogetherAllArriveAndAClosedSocketIsALostConnection() throws Exception {
        startReceiver("127.0.1.4");
        connect("127.0.1.4");
        await(receiver::hasPhone, "the phone at the receiver");
        // Two messages in one write check that the reader splits on newlines. Awaiting the second,
        // then checking the first, shows both were handled.
        receiver.send("{\"type\":\"idle\"}\n{\"type\":\"busy\"}\n");
        await(() -> events.contains("busy"), "busy");
        assertTrue(events.contains("idle"));

        // Dropping the phone closes the socket from the receiver's side. PCAppComm reports that as
        // lost and marks itself disconnected.
        receiver.dropPhone();
        await(() -> events.contains("lost"), "lost");
        assertTrue(!PCAppComm.INSTANCE.isConnectedToReceiver());
    }
}
