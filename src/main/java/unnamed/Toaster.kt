package unnamed

import android.widget.Toast
import siva.app.backuptopc.BackUpToPC

/** Short messages to the user, shown over any screen of the app. */
object Toaster {
    fun show(message: String) {
        Toast.makeText(BackUpToPC.context, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String) {
        Toast.makeText(BackUpToPC.context, message, Toast.LENGTH_LONG).show()
    }
}
