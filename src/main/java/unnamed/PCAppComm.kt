/*
 * Keeps the phone's link to the PC receiver as the SocketClient.ClientListener, whose callbacks
 * report connects, failures, losses and received lines. It updates the connection state and turns
 * each event into a ReceiverEventListener call on the main thread. Outgoing requests are JSON
 * objects built from the backup folders and written through the current client. A scan's failed
 * connections are counted so that an unanswered scan ends in onReceiverNotFound.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import siva.app.backuptopc.BackUpToPC
import siva.app.backuptopc.controls.room.BackupFolderEntity

/**
 * The app's side of the talk with the PC receiver: one JSON object per line over the connected
 * SocketClient. It keeps the connection state and hands the receiver's events to the listener on
 * the main thread.
 */
object PCAppComm : SocketClient.ClientListener {
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread, whatever thread
     * the socket event came from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    val isDatabaseReady = MutableLiveData<Boolean>()
    var isInitialDataSent = false
    var isConnectedToReceiver = false
        private set
    var lastConnection = ""

    private var listener: ReceiverEventListener? = null
    private var client: SocketClient? = null
    private var onLastConnectionFailed: (() -> Unit)? = null
    @Volatile private var connectionCount = 0
    @Volatile private var checkedCount = 0

    fun setListener(listener: ReceiverEventListener) {
        this.listener = listener
    }

    fun setReceiverConnected(connected: Boolean) {
        isConnectedToReceiver = connected
    }

    /** The number of addresses a scan found; each one's failed connection is counted against it. */
    fun setConnectionCount(count: Int) {
        connectionCount = count
    }

    fun setCheckedCount(count: Int) {
        checkedCount = count
    }

    /** Takes the saved address as the last connection; if connecting to it fails, onFail runs. */
    fun restoreLastConnection(ip: String, onFail: () -> Unit) {
        // An empty address is ignored, which leaves lastConnection and any earlier fallback as
        // they were.
        if (ip.isNotEmpty()) {
            lastConnection = ip
            onLastConnectionFailed = onFail
        }
    }

    override fun onClientConnected(ip: String, client: SocketClient) {
        this.client = client
        lastConnection = ip
        // A new connection has received nothing yet, so the init message must be sent again for
        // it.
        isInitialDataSent = false
        setReceiverConnected(true)
        post { it.onConnected(ip) }
    }

    override fun onConnectionFailed(ip: String) {
        // A failure of the restored address runs its fallback once and is not counted. The
        // callback and lastConnection are cleared first, so a later failure of that address is
        // counted like any other.
        if (ip == lastConnection && onLastConnectionFailed != null) {
            val fallback = onLastConnectionFailed
            onLastConnectionFailed = null
            lastConnection = ""
            fallback?.invoke()
            return
        }
        synchronized(this) { checkedCount++ }
        // This fires only when the count lands exactly on the scan size. With 3 addresses and none
        // connected, the third counted failure reports the receiver as not found.
        if (checkedCount == connectionCount && !isConnectedToReceiver) {
            post { it.onReceiverNotFound() }
        }
    }

    override fun onConnectionLost(ip: String) {
        setReceiverConnected(false)
        isInitialDataSent = false
        post { it.onConnectionLost() }
    }

    override fun onMessageReceived(message: String) {
        val json = try {
            // Invalid JSON or a value that is not an object makes Gson throw a runtime exception,
            // and the line is then logged and dropped.
            JsonParser.parseString(message).asJsonObject
        } catch (e: RuntimeException) {
            Logger.error("Not a receiver message: $message")
            return
        }
        when (json.get("type")?.asString) {
            "info" -> {
                val name = json.get("name")?.asString ?: ""
                // Gson reads each array element into a BackupFolderEntity. A missing name gives an
                // empty string, and a missing folders array gives an empty list.
                val folders = json.getAsJsonArray("folders")
                    ?.map { Gson().fromJson(it, BackupFolderEntity::class.java) } ?: emptyList()
                post { it.onReceiverInfo(name, folders) }
            }
            "progress" -> {
                val progress = json.get("progress")?.asFloat ?: 0f
                post { it.onProgress(progress) }
            }
            "completed" -> {
                val path = json.get("path")?.asString
                // A missing success field counts as failure, and path is passed on as null when it
                // is absent.
                val success = json.get("success")?.asBoolean ?: false
                post { it.onBackupCompleted(path, success) }
            }
            "paused" -> post { it.onTransferPaused() }
            "resumed" -> post { it.onTransferResumed() }
            "cancelled" -> post { it.onTransferCancelled() }
            "idle" -> post { it.onReceiverIdle() }
            "busy" -> post { it.onReceiverBusy() }
            "disconnect" -> post { it.onDisconnected(lastConnection) }
            else -> Logger.error("Unknown receiver message: $message")
        }
    }

    /** The device name and every folder; sent once per connection. */
    fun sendInitialData() {
        val message = JsonObject()
        message.addProperty("type", "init")
        message.addProperty("deviceName", Prefs.getString(BackUpToPC.context, "device_name"))
        message.add("folders", folders(StorageHelper.getBackupFolders()))
        send(message)
        isInitialDataSent = true
    }

    fun syncFolders() {
        val message = JsonObject()
        message.addProperty("type", "sync")
        message.add("folders", folders(StorageHelper.getBackupFolders()))
        send(message)
    }

    fun removeFolder(folder: BackupFolderEntity) {
        val message = JsonObject()
        message.addProperty("type", "remove")
        message.add("folder", folder.toJsonObject())
        send(message)
    }

    /** Asks the receiver to fetch the folder from the phone's FTP server, whose home is the storage root. */
    fun sendFolder(folder: BackupFolderEntity) {
        val message = JsonObject()
        message.addProperty("type", "backup")
        message.add("folder", folder.toJsonObject())
        message.addProperty("ftpPort", FtpServerController.INSTANCE.port)
        // The path is made relative to the storage root. With a root of /storage/emulated/0, an
        // appPath of /storage/emulated/0/DCIM gives /DCIM, and a path outside the root is sent
        // unchanged.
        message.addProperty("ftpPath", folder.appPath.removePrefix(StorageHelper.INSTANCE.externalStoragePath))
        send(message)
    }

    private fun folders(folders: List<BackupFolderEntity>): JsonArray {
        val array = JsonArray()
        folders.toList().forEach { array.add(it.toJsonObject()) }
        return array
    }

    private fun send(message: JsonObject) {
        // With no client yet, the message is dropped.
        client?.sendData(message.toString())
    }

    private fun post(event: (ReceiverEventListener) -> Unit) {
        // The listener is read when the block runs, and with none set the event is dropped.
        mainHandler.post { listener?.let(event) }
    }
}
