/*
 * Drives the backup-folder screen. At construction it registers itself with the UI, the host and
 * the PC connection, mirrors every database change into StorageHelper's in-memory folder list, and
 * looks for a receiver either at a remembered IP or by probing each connected IP on port 7007. Two
 * events gate PCAppComm.sendInitialData: the database becoming ready and a receiver connecting.
 * Each event checks for the other, so the data goes out when the second one arrives. Without a
 * subscription only one folder can be added, and losing a subscription can delete every folder
 * after the first. Backups run one at a time through FileUploadWorker.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import siva.app.backuptopc.R
import siva.app.backuptopc.controls.receiver.BackupService
import siva.app.backuptopc.controls.room.BackupFolderEntity
import siva.app.backuptopc.controls.task.FileUploadWorker
import siva.app.backuptopc.ui.activities.B2PC

class BackupFoldersPresenter(
    private val uio: BackupUi,
    val app: AppHost,
    private val comm: PCAppComm,
    private val backupFoldersVM: BackupFoldersViewModel
) : BackupFolderListener, ReceiverEventListener {
    /**
     * Action handed to SubscriptionFragment. It starts the subscription flow for the host
     * activity.
     */
    val onBackupAction: () -> Unit = { AppSettings.subscribe(app.activity) }
    val onCancelAction: () -> Unit = { AppSettings.cancelSubscription(app.activity) }
    /**
     * Runs after the subscription flow. If the user is still not subscribed, everything but the
     * first folder is deleted, because removeFoldersFrom(1) keeps only index 0.
     */
    val onSubscriptionCheck: () -> Unit = {
        if (AppSettings.isSubscribed().not()) {
            removeFoldersFrom(1)
        }
    }

    /**
     * Set after the first full count and never reset in this class, so counts are computed at most
     * once per presenter.
     */
    private var sizesComputed = false    //To avoid multiple calculations
    /**
     * The folder whose backup was enqueued last. onUploadStarted reads it to tell the receiver
     * which folder is coming. It is not cleared here.
     */
    private var pendingFolder: BackupFolderEntity? = null

    /**
     * The ops and listener are registered before initView, so the view can call back into this
     * presenter. The searchForReceiver call comes only after both observers are attached.
     */
    init {
        uio.setAppOps(this)
        app.setAppOps(this)
        comm.setListener(this)
        uio.initView()
        // Each emission from the database replaces the in-memory folder list and refreshes the UI.
        backupFoldersVM.getAllFolders().observe(app.activity) { backupFolder ->
            onDbFoldersChanged(backupFolder)
        }
        PCAppComm.isDatabaseReady.observe(app.activity) { isDatabaseReady ->
            onDatabaseReadyChanged(isDatabaseReady)
        }
        searchForReceiver()
    }

    /**
     * Only warns the user; callers keep going whether or not Wi-Fi is connected.
     */
    private fun checkWifi() {
        if (!NetworkUtils.isWifiConnected(app.activity)) {
            Toaster.showError("Not connected to WIFI")
        }
    }

    //Deletes every folder from the given position on
    private fun removeFoldersFrom(index: Int) {
        // Deletes go through the view model, so StorageHelper's list changes only when the folder
        // observer fires onDbFoldersChanged. Example: folders A, B, C with index 1 delete B and C
        // and keep A.
        StorageHelper.getBackupFolders().forEachIndexed { i, backupFolder ->
            if (index <= i) {
                backupFoldersVM.delete(backupFolder)
            }
        }
    }

    /**
     * The callback given to restoreLastConnection starts its own search. A second search starts
     * right away without waiting for it, so two searches can overlap.
     */
    private fun searchForReceiver() {
        Logger.log()
        PCAppComm.restoreLastConnection(Prefs.getString(app.activity, "last_connected_ip")) {
            searchAndConnectToReceiver {
                app.activity.runOnUiThread {
                    Logger.log()
                    uio.showDisconnected()
                }
            }
        }
        searchAndConnectToReceiver {
            Logger.log()
            app.activity.runOnUiThread {
                uio.showDisconnected()
            }
        }
    }

    //Get the no of files in each folder
    fun updateFolderSizes(backupFolders: List<BackupFolderEntity>) {
        Logger.log()
        if (sizesComputed) {
            return
        } else {
            for (backupFolder in backupFolders) {
                // A missing path or a listing that returns null gives 0. Example: 3 files and 2
                // subfolders store "5".
                val files = if (File(backupFolder.appPath).exists()) File(backupFolder.appPath).listFiles()?.size ?: 0 else 0
                backupFolder.count = files.toString()
                backupFoldersVM.update(backupFolder)
            }
            sizesComputed = true
        }
    }

    /**
     * First marks the receiver as not connected. With no last connection it scans the connected
     * IPs; with a stored last connection it probes that one directly.
     */
    fun searchAndConnectToReceiver(onNotFound: (() -> Unit)?) {
        Logger.log()
        PCAppComm.setReceiverConnected(false)
        LiveDataHelper.runIfEmpty(PCAppComm.lastConnection) {
            Logger.log("LastConnection.isEmpty Searching connections...")
            NetworkConn.getConnectedIPs(app.activity) { ipList ->
                Logger.log("Connections found ${ipList.size} : $ipList")
                // Both counters are reset before any probe starts, so the counts in PCAppComm
                // belong to this scan.
                PCAppComm.setConnectionCount(ipList.size)
                PCAppComm.setCheckedCount(0)
                if (ipList.isEmpty()) {
                    // onNotFound runs only when the scan finds no IPs at all. A probe that fails
                    // instead runs the SocketClient callback.
                    onNotFound?.invoke()
                    checkWifi()
                } else {
                    for (ip in ipList) {
                        // One coroutine per IP, all probing at once. They run on GlobalScope, so
                        // they are not tied to the activity's lifecycle.
                        GlobalScope.launch {
                            Logger.log("Checking connection with $ip")
                            SocketClient(ip, 7007, PCAppComm) {
                                Logger.log()
                                // The SocketClient callback can run off the main thread, so it
                                // switches to Dispatchers.Main before touching the UI.
                                GlobalScope.launch(Dispatchers.Main) {
                                    uio.showDisconnected()
                                }
                            }
                        }
                    }
                }
            }
        }

        LiveDataHelper.runIfNotEmpty(PCAppComm.lastConnection) {
            // The service status shows the address being tried before the probe starts.
            BackupService.setStatusText(PCAppComm.lastConnection)
            Logger.log("Last Connection found Checking connection with ${PCAppComm.lastConnection}")
            GlobalScope.launch {
                SocketClient(PCAppComm.lastConnection, 7007, PCAppComm) {
                    Logger.log()
                    GlobalScope.launch(Dispatchers.Main) {
                        uio.showDisconnected()
                    }
                }
            }
        }
    }

    private fun onDbFoldersChanged(backupFolders: List<BackupFolderEntity>) {
        Logger.log("DB changes Backup Folders :: ${backupFolders.size}")
        // The list is cleared and refilled in place rather than replaced.
        StorageHelper.getBackupFolders().clear()
        StorageHelper.getBackupFolders().addAll(backupFolders)
        // Posted on every change, even when already true. postValue delivers it later on the main
        // thread, where onDatabaseReadyChanged handles it.
        PCAppComm.isDatabaseReady.postValue(true)
        uio.showFolders(backupFolders)
        updateFolderSizes(backupFolders)
    }

    private fun onDatabaseReadyChanged(isDatabaseReady: Boolean?) {
        Logger.log(
            "Live Data :: isDatabaseReady $isDatabaseReady",
            "PCAppComm.isInitialDataSent.not() ${PCAppComm.isInitialDataSent.not()}",
            "PCAppComm.isConnectedToReceiver ${PCAppComm.isConnectedToReceiver}"
        )
        // Covers the case where the database becomes ready after the receiver has connected.
        // onConnected covers the opposite order.
        if (isDatabaseReady == true && PCAppComm.isInitialDataSent.not() && PCAppComm.isConnectedToReceiver) {
            PCAppComm.sendInitialData()
        }
    }

    override fun onAddFolder() {
        // Example: unsubscribed with one folder opens the subscription dialog; with zero folders
        // the chooser opens. The dialog is added to app.dialogList, but only when getDrawerBinding
        // is not null.
        if (StorageHelper.getBackupFolders().isNotEmpty() && AppSettings.isSubscribed().not()) {
            uio.getDrawerBinding()?.let {
                app.dialogList.add(
                    SubscriptionFragment.Factory.INSTANCE.show(
                        app.activity.supportFragmentManager,
                        it,
                        onBackupAction,
                        onCancelAction,
                        onSubscriptionCheck
                    )
                )
            }
        } else {
            DirectoryChooser(
                app.activity,
                app.activity.supportFragmentManager,
                File(StorageHelper.INSTANCE.externalStoragePath)
            ) { selectedFolder ->
                if (StorageHelper.getBackupFolders().any { it.appPath.equals(selectedFolder.absolutePath, false) }) {
                    Toaster.showError("${selectedFolder.name} already exist")
                } else {
                    // A folder named "0", such as the emulated storage root, is shown under the
                    // internal-storage label.
                    val name =
                        if (selectedFolder.name.equals("0", true)) app.activity.getString(R.string.internal_storage) else selectedFolder.name
                    val backupFolder = BackupFolderEntity.CREATOR.fromRvBackupFolder(
                        BackupFolderRow(
                            name,
                            selectedFolder.absolutePath,
                            0,
                            selectedFolder.listFiles()?.size ?: 0,
                            0,
                            "empty",
                            ""
                        )
                    )
                    // The folder is also added to the in-memory list right away. A quick second
                    // add then sees it in the duplicate and subscription checks before the
                    // observer refreshes the list.
                    backupFoldersVM.insert(backupFolder)
                    StorageHelper.getBackupFolders().add(backupFolder)
                    // The receiver is only told about the new folder while it is connected;
                    // otherwise nothing is synced here.
                    LiveDataHelper.runIf(PCAppComm.isConnectedToReceiver) {
                        comm.syncFolders()
                    }
                }
            }
        }
    }

    override fun onBackupCompleted(absolutePath: String?, state: Boolean) {
        Logger.log("$absolutePath - $state")
        // A null or empty path is ignored entirely, and the running flag stays set. state is only
        // logged.
        if (absolutePath.isNullOrEmpty().not()) {
            BackupService.setRunning(false)
            // progress becomes the folder's current entry count. If no stored folder matches,
            // nothing is persisted.
            val backupFolder = StorageHelper.getBackupFolders().find { it.appPath.equals(absolutePath ?: "", false) }?.apply {
                progress = File(absolutePath ?: "").listFiles()?.size.toString()
                backupFoldersVM.update(this)
            }
            // The UI is marked complete even when no folder matched, and the dialog then shows an
            // empty name.
            uio.markBackupCompleted(absolutePath ?: "")

            MessageDialog(
                app.activity,
                app.activity.supportFragmentManager,
                false
            )
                .setMessage(
                    app.activity.getString(R.string.backup_completed),
                    app.activity.getString(R.string.backup_completed_desc, backupFolder?.name ?: "")
                )
                .setRightButton(app.activity.getString(R.string.ok))
        }
    }

    override fun onRefresh() {
        // The timeout is lowered before the new search. onConnected later sets it to 50.
        NetworkConn.timeout = 100
        searchForReceiver()
    }

    override fun onFolderClick(rvBackupFolder: BackupFolderRow) {
        FolderDetailsDialogController(app.activity, app.activity.supportFragmentManager, File(rvBackupFolder.path))
    }

    override fun onBackupClick(backupFolderEntity: BackupFolderEntity) {
        Logger.log()
        // BackupService's running flag allows one backup at a time. It is set before enqueueing
        // and cleared in onBackupCompleted.
        if (BackupService.getRunning().not()) {
            pendingFolder = backupFolderEntity
            BackupService.setRunning(true)
            // The worker receives only the folder's appPath.
            FileUploadWorker.Companion().enqueueWork(app.activity.applicationContext, FileUploadWorker.Companion().createInputData(backupFolderEntity.appPath))
        } else {
            Toaster.show(app.activity.baseContext.getString(R.string.backup_in_progress))
        }
    }

    override fun onFolderChanged(backupFolderEntity: BackupFolderEntity) {
        Logger.log()
        backupFoldersVM.update(backupFolderEntity)
    }

    override fun onDeleteFolder(backupFolderEntity: BackupFolderEntity) {
        // The folder is removed locally and the receiver is told to drop it too.
        backupFoldersVM.delete(backupFolderEntity)
        comm.removeFolder(backupFolderEntity)
    }

    override fun onHostReady() {
        Logger.log()
        // setup runs before the listener is added and before checkSubscription, which reads the
        // settings.
        AppSettings.setup(app.activity)
        AppSettings.getListeners().add(SubscriptionListener())
        Logger.log("Saved subscription isSubscribed :: ${AppSettings.isSubscribed()}")
        AppSettings.checkSubscription {
            Logger.log("Subscription status isSubscribed :: ${AppSettings.isSubscribed()}")
            // Only warns when more than one folder exists and the network is up. Example: 3
            // folders after the subscription lapses, then Cancel, keeps only the first folder.
            if (AppSettings.isSubscribed().not() && StorageHelper.getBackupFolders().size > 1) {
                Logger.log("User lost subscription. Asking to get subscription.")
                if (NetworkUtils.isNetworkAvailable(app.activity)) {
                    MessageDialog(
                        app.activity,
                        app.activity.supportFragmentManager,
                        false
                    )
                        .setMessage(
                            "Subscription Expired..!",
                            "Current subscription has ended please renewal or get subscription."
                        )
                        .setLeftButton("Get") {
                            uio.getDrawerBinding()?.let {
                                SubscriptionFragment.Factory.INSTANCE.show(
                                    app.activity.supportFragmentManager,
                                    it,
                                    onBackupAction,
                                    onCancelAction,
                                    onSubscriptionCheck
                                )
                            }
                        }
                        .setRightButton(app.activity.getString(R.string.cancel)) {
                            removeFoldersFrom(1)
                        }
                }
            }
        }
        // Runs right away, without waiting for the subscription check to finish.
        checkWifi()
    }

    override fun onUploadStarted() {
        Logger.log()
        // Sends nothing if no backup has been started by this presenter.
        pendingFolder?.run { comm.sendFolder(this) }
    }

    /**
     * Progress values are ignored apart from logging.
     */
    override fun onProgress(progress: Float) {
        Logger.log()
    }

    override fun onDisconnected(ip: String) {
        Logger.log()
        uio.showDisconnected()
        if (!NetworkUtils.isWifiConnected(app.activity)) {
            Toaster.showError("Not connected to WIFI")
        }
    }

    override fun onConnectionLost() {
        Logger.log()
        uio.showDisconnected()
        MessageDialog(
            app.activity,
            app.activity.supportFragmentManager
        )
            .setMessage(app.activity.getString(R.string.connection_lost), app.activity.getString(R.string.connection_lost_desc))
            .setLeftButton(app.activity.getString(R.string.cancel))
            .setRightButton(app.activity.getString(R.string.retry)) {
                B2PC.Companion().start(app.activity)
                app.activity.finishAffinity()
            }
    }

    override fun onReceiverNotFound() {
        Logger.log()
        uio.showDisconnected()
        if (NetworkUtils.isWifiConnected(app.activity)) {
            Toaster.show(app.activity.getString(R.string.no_receiver))
        } else {
            Toaster.showError("Not connected to WIFI")
        }
    }

    override fun onTransferCancelled() {
        Logger.log()
    }

    override fun onTransferResumed() {
        Logger.log()
    }

    override fun onReceiverIdle() {
        Logger.log()
    }

    override fun onTransferPaused() {
        Logger.log()
    }

    override fun onConnected(ip: String) {
        Logger.log()
        // A shorter timeout once a receiver answers; onRefresh sets 100 before searching again.
        NetworkConn.timeout = 50
        // Counterpart of the check in onDatabaseReadyChanged. The data is only sent if the
        // database is already ready and nothing has been sent yet.
        if (PCAppComm.isDatabaseReady.value == true && PCAppComm.isInitialDataSent.not()) {
            PCAppComm.sendInitialData()
        } else {
            Logger.log(
                "Not able to send initial data to receiver.",
                "PCAppComm.isDatabaseReady.value : ${PCAppComm.isDatabaseReady.value}",
                "PCAppComm.isInitialDataSent : ${PCAppComm.isInitialDataSent}"
            )
        }

        // Saved for restoreLastConnection on the next searchForReceiver.
        Prefs.putString(app.activity, "last_connected_ip", ip)
    }

    override fun onReceiverInfo(
        receiverName: String,
        rvBackupFolders: List<BackupFolderEntity>
    ) {
        Logger.log()
        uio.showReceiverName(receiverName)
        // Each folder reported by the receiver is written back through the view model as an
        // update.
        for (backupFolder in rvBackupFolders) {
            backupFoldersVM.update(backupFolder)
        }
    }

    override fun onReceiverBusy() {
        Logger.log()
    }
}
