package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Passes the backup's events from the worker to the main screen's presenter. */
class BackupServiceReceiver(private val presenter: BackupFoldersPresenter) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra(EXTRA_ACTION) == "ACTION_FTP_STARTED") {
            presenter.onUploadStarted()
        }
    }

    companion object {
        /** The broadcast the main screen registers this receiver for. */
        const val ACTION = "demo.app.backuptopc.BackupServiceBCR"
        private const val EXTRA_ACTION = "action"

        fun sendAction(context: Context, action: String) {
            context.sendBroadcast(Intent(ACTION).setPackage(context.packageName).putExtra(EXTRA_ACTION, action))
        }
    }
}
