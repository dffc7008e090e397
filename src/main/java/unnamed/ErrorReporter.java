package unnamed;

import android.util.Log;

/** Reports a caught exception of the app. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.e("ErrorReporter", String.valueOf(e.getMessage()), e);
    }
}
