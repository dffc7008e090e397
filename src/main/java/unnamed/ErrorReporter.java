/*
 * Logs a caught exception and, once the application exists, opens the exception screen in a new
 * task, passing the exception's text and stack trace as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import siva.app.backuptopc.BackUpToPC;
import siva.app.backuptopc.ui.activities.ExceptionView;

/** Reports a caught exception of the app: logs it and opens the exception log screen. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.e("ErrorReporter", String.valueOf(e.getMessage()), e);
        Context context = BackUpToPC.Companion.getContextOrNull();
        // Before the application's onCreate sets the context, only the log entry is written.
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, ExceptionView.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("Action", "EXCEPTION_VIEW")
                .putExtra("LOG_TITLE", e.toString())
                .putExtra("LOG_EXTRA", Log.getStackTraceString(e)));
    }
}
