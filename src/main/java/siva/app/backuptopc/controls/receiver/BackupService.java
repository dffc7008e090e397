/*
 * Holds backup state for the whole process in two static fields, running and statusText. Companion
 * reads and writes them by forwarding to the static accessors, so both paths see the same values.
 * Each instance logs itself when it is created and on every broadcast. It can also hand a start
 * callback to BackupController under a fixed request code, and onReceive does nothing beyond
 * logging.
 */
package siva.app.backuptopc.controls.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BackupController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.Logger;
import kotlin.Unit;

public final class BackupService extends BroadcastReceiver {
    /**
     * Static, so every instance and Companion share one value, which starts as false.
     */
    public static boolean running = false;
    public static String statusText = "";
    public final int requestCode = 7117;
    public static final @NonNull Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getRunning() {
            return BackupService.getRunning();
        }

        public final @NonNull String getStatusText() {
            return BackupService.getStatusText();
        }

        public final void setRunning(boolean z) {
            BackupService.setRunning(z);
        }

        /**
         * The Companion path rejects null before forwarding, while the static setter below stores
         * whatever it is given.
         */
        public final void setStatusText(@NonNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            BackupService.setStatusText(value);
        }
    }

    public static final boolean getRunning() {
        return running;
    }

    public static final @NonNull String getStatusText() {
        return statusText;
    }

    public static final void setRunning(boolean z) {
        running = z;
    }

    public static final void setStatusText(@NonNull String str) {
        statusText = str;
    }

    public BackupService() {
        Logger.instance.logInstance(this);
    }

    /**
     * Registers the callback under requestCode, so it is always keyed by that fixed value, and
     * unregisterListener passes no key at all.
     */
    public final void registerListener(@NonNull Function0<Unit> onStarted) {
        Intrinsics.checkNotNullParameter(onStarted, "onStarted");
        BackupController.INSTANCE.register(requestCode, onStarted);
    }

    public final void unregisterListener() {
        BackupController.INSTANCE.unregister();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        Logger.instance.logInstance(this);
    }
}
