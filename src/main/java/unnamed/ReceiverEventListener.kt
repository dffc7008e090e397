package unnamed

import siva.app.backuptopc.controls.room.BackupFolderEntity

/** Events of the PC receiver and of a backup, heard by the main screen's presenter. */
interface ReceiverEventListener {
    fun onConnected(ip: String)
    fun onDisconnected(ip: String)
    fun onConnectionLost()
    fun onReceiverNotFound()
    fun onReceiverInfo(receiverName: String, rvBackupFolders: List<BackupFolderEntity>)
    fun onUploadStarted()
    fun onProgress(progress: Float)
    fun onBackupCompleted(absolutePath: String?, state: Boolean)
    fun onTransferPaused()
    fun onTransferResumed()
    fun onTransferCancelled()
    fun onReceiverIdle()
    fun onReceiverBusy()
}
