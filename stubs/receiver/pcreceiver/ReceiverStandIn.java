/*
 * Stand-in for the PC receiver program, the app's partner on the PC, which cannot be had here.
 * Written from the app's side of the talk (one JSON object per line on TCP port 7007): it serves
 * one phone at a time, answers "init", "sync" and "remove" with "info", and on "backup" logs in to
 * the phone's FTP server, downloads the folder into its output directory and reports "progress",
 * "completed" and a new "info". Tests start it in-process; main() runs it alone.
 */
package pcreceiver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReceiverStandIn implements Closeable {
    public static final int PORT = 7007;

    private final ServerSocket server = new ServerSocket();
    private final File outputDir;
    private final String name;
    private final Map<String, JsonObject> folders = new ConcurrentHashMap<>();
    /** Every line the phone sent, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private volatile Socket phone;
    private volatile Writer out;

    public ReceiverStandIn(String address, File outputDir, String name) throws IOException {
        this.outputDir = outputDir;
        this.name = name;
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, PORT));
        Thread thread = new Thread(this::serve, "receiver-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                phone = socket;
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    received.add(line);
                    handle(JsonParser.parseString(line).getAsJsonObject());
                }
            } catch (IOException | RuntimeException e) {
                // The phone went away or sent something else: wait for the next one.
            }
        }
    }

    private void handle(JsonObject message) throws IOException {
        switch (message.get("type").getAsString()) {
            case "init":
            case "sync":
                for (JsonElement folder : message.getAsJsonArray("folders")) {
                    JsonObject known = folders.get(path(folder.getAsJsonObject()));
                    String progress = known == null ? "0" : known.get("progress").getAsString();
                    JsonObject copy = folder.getAsJsonObject().deepCopy();
                    copy.addProperty("progress", progress);
                    folders.put(path(copy), copy);
                }
                sendInfo();
                break;
            case "remove":
                folders.remove(path(message.getAsJsonObject("folder")));
                sendInfo();
                break;
            case "backup":
                backup(message);
                break;
            default:
                break;
        }
    }

    private static String path(JsonObject folder) {
        return folder.get("appPath").getAsString();
    }

    private File target(JsonObject folder) {
        return new File(outputDir, folder.get("name").getAsString());
    }

    /** Every folder, available for backup, with its counts as numbers and its place on this PC. */
    private void sendInfo() throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject folder : folders.values()) {
            JsonObject copy = folder.deepCopy();
            copy.addProperty("id", path(folder));
            copy.addProperty("status", "available");
            copy.addProperty("receiverPath", target(folder).getAbsolutePath());
            copy.addProperty("count", folder.get("count").getAsInt());
            copy.addProperty("progress", folder.get("progress").getAsInt());
            list.add(copy);
        }
        JsonObject info = new JsonObject();
        info.addProperty("type", "info");
        info.addProperty("name", name);
        info.add("folders", list);
        send(info + "\n");
    }

    private void backup(JsonObject message) throws IOException {
        JsonObject folder = message.getAsJsonObject("folder");
        String appPath = path(folder);
        FTPClient ftp = new FTPClient();
        boolean success = false;
        try {
            ftp.connect(phone.getInetAddress(), message.get("ftpPort").getAsInt());
            if (ftp.login("backupuser", "backupuser")) {
                ftp.enterLocalPassiveMode();
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
                int total = Math.max(1, folder.get("count").getAsInt());
                int[] done = {0};
                success = download(ftp, message.get("ftpPath").getAsString(), target(folder), appPath, total, done);
                ftp.logout();
            }
        } catch (IOException e) {
            success = false;
        } finally {
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        }
        JsonObject completed = new JsonObject();
        completed.addProperty("type", "completed");
        completed.addProperty("path", appPath);
        completed.addProperty("success", success);
        send(completed + "\n");
        if (success && folders.containsKey(appPath)) {
            folders.get(appPath).addProperty("progress", folders.get(appPath).get("count").getAsString());
        }
        sendInfo();
    }

    /** Copies the remote folder into target; a progress line follows each of its direct entries. */
    private boolean download(FTPClient ftp, String remote, File target, String appPath, int total, int[] done)
            throws IOException {
        if (!target.isDirectory() && !target.mkdirs()) {
            return false;
        }
        FTPFile[] entries = ftp.listFiles(remote);
        boolean ok = entries != null;
        for (FTPFile entry : entries == null ? new FTPFile[0] : entries) {
            String child = remote + "/" + entry.getName();
            if (entry.isDirectory()) {
                ok &= download(ftp, child, new File(target, entry.getName()), null, total, done);
            } else {
                try (OutputStream file = new FileOutputStream(new File(target, entry.getName()))) {
                    ok &= ftp.retrieveFile(child, file);
                }
            }
            if (appPath != null) {
                JsonObject progress = new JsonObject();
                progress.addProperty("type", "progress");
                progress.addProperty("path", appPath);
                progress.addProperty("progress", 100f * ++done[0] / total);
                send(progress + "\n");
            }
        }
        return ok;
    }

    /** Writes the text to the phone as it is, in one write. */
    public synchronized void send(String text) throws IOException {
        out.write(text);
        out.flush();
    }

    /** Closes the phone's connection; the stand-in waits for the next one. */
    public void dropPhone() throws IOException {
        phone.close();
    }

    public boolean hasPhone() {
        return phone != null && !phone.isClosed();
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (phone != null) {
            phone.close();
        }
    }

    /** Runs the stand-in alone: [address, default 127.0.0.1] [output directory, default ./received]. */
    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : "127.0.0.1";
        File output = new File(args.length > 1 ? args[1] : "received");
        try (ReceiverStandIn receiver = new ReceiverStandIn(address, output, "PC receiver stand-in")) {
            System.out.println("Receiver stand-in listening on " + address + ":" + PORT + ", saving to " + output);
            Thread.currentThread().join();
        }
    }
}
