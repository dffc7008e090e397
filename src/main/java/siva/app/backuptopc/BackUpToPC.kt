package siva.app.backuptopc

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import androidx.work.Configuration
import siva.app.backuptopc.controls.room.BackupFoldersDB
import siva.app.backuptopc.ui.activities.CrashView
import unnamed.BackupFolderRepository

/**
 * The application: holds the app context and the folder repository, gives WorkManager its
 * configuration (the library's own initializer is not merged into this manifest) and opens the
 * crash log screen on an uncaught exception.
 */
class BackUpToPC : Application(), Configuration.Provider {

    val repository by lazy { BackupFolderRepository(BackupFoldersDB.getDatabase(this).getBackupFolderDao()) }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        contextOrNull = this
        Thread.setDefaultUncaughtExceptionHandler { _, e -> onCrash(e) }
    }

    private fun onCrash(e: Throwable) {
        startActivity(
            Intent(this, CrashView::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("Action", "CRASH_VIEW")
                .putExtra("LOG_TITLE", e.toString())
                .putExtra("LOG_EXTRA", Log.getStackTraceString(e))
        )
        // The crashed process ends; the crash log screen opens in a new one.
        Process.killProcess(Process.myPid())
    }

    companion object {
        var contextOrNull: Context? = null
            private set

        val context: Context
            get() = checkNotNull(contextOrNull)

        fun getInstance(context: Context): BackUpToPC = context.applicationContext as BackUpToPC
    }
}
