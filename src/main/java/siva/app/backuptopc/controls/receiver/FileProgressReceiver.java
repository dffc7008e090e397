/*
 * Turns upload broadcasts into status-bar notifications through NotificationHelper. Each onReceive
 * call builds a fresh helper and reads a notification id and a progress value from the intent
 * extras. It then picks a branch by action: cancel a notification, post a success notification
 * that opens MainActivity, or post a progress notification. The helper and the last builder are
 * kept in fields, so the getters return whatever the most recent broadcast set.
 */
package siva.app.backuptopc.controls.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.Objects;

import siva.app.backuptopc.MainActivity;
import siva.app.backuptopc.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;
import unnamed.NotificationHelper;

public final class FileProgressReceiver extends BroadcastReceiver {
    public NotificationHelper notificationHelper;
    public NotificationCompat.Builder notificationBuilder;

    static {
        new Companion(null);
    }

    public FileProgressReceiver() {
    }

    public final @Nullable NotificationHelper getNotificationHelper() {
        return this.notificationHelper;
    }

    public final @Nullable NotificationCompat.Builder getNotificationBuilder() {
        return this.notificationBuilder;
    }

    public final void setNotificationHelper(@Nullable NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }

    public final void setNotificationBuilder(@Nullable NotificationCompat.Builder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        Logger.instance.logEntry();
        // A null context stops after logging, but a null intent or a null action then throws
        // instead of being ignored.
        if (context != null) {
            setNotificationHelper(new NotificationHelper(context));
            Intrinsics.checkNotNull(intent);
            // The id defaults to 1 when the extra is missing and progress defaults to 0; only the
            // clear branch reads the id.
            int notifyId = intent.getIntExtra("notificationId", 1);
            int progress = intent.getIntExtra("progress", 0);
            String action = intent.getAction();
            Objects.requireNonNull(action);
            // Each case compares the full action string, so an action that matches no case's
            // string returns without touching any notification.
            switch (action.hashCode()) {
                case -290815006:
                    if (!action.equals("siva.app.backuptopc.ACTION_CLEAR_NOTIFICATION")) {
                        return;
                    }

                    NotificationHelper clearHelper = this.getNotificationHelper();
                    Intrinsics.checkNotNull(clearHelper);

                    // For example, notificationId=5 cancels notification 5, and without the extra
                    // it cancels 1.
                    clearHelper.cancelNotification(notifyId);
                    break;
                case 281296581:
                    if (action.equals("siva.app.backuptopc.ACTION_UPLOADED")) {
                        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated broadcasts update
                        // one shared PendingIntent rather than create new ones.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationHelper uploadedHelper = getNotificationHelper();
                        Intrinsics.checkNotNull(uploadedHelper);

                        // The builder is stored in the field and read back through the getter, so
                        // a later getNotificationBuilder call returns this success builder.
                        setNotificationBuilder(uploadedHelper.createSuccessNotification(context.getString(R.string.message_upload_success), context.getString(R.string.file_upload_successful), pendingIntent));
                        uploadedHelper = getNotificationHelper();
                        Intrinsics.checkNotNull(uploadedHelper);

                        NotificationCompat.Builder uploadedBuilder = getNotificationBuilder();
                        Intrinsics.checkNotNull(uploadedBuilder);

                        // Uses the fixed id 1 rather than notifyId, the same id the progress
                        // branch uses.
                        uploadedHelper.showNotification(1, uploadedBuilder);
                    }
                    break;
                case 1006941560:
                    if (!action.equals("siva.app.backuptopc.ACTION_PROGRESS_NOTIFICATION")) {
                        return;
                    }
                    NotificationHelper progressHelper = getNotificationHelper();
                    Intrinsics.checkNotNull(progressHelper);
                    // Passes progress straight from the extra, or 0 when it is absent.
                    setNotificationBuilder(progressHelper.createProgressNotification(context.getString(R.string.uploading), context.getString(R.string.in_progress), progress));
                    progressHelper = getNotificationHelper();
                    Intrinsics.checkNotNull(progressHelper);
                    NotificationCompat.Builder progressBuilder = getNotificationBuilder();
                    Intrinsics.checkNotNull(progressBuilder);
                    progressHelper.showNotification(1, progressBuilder);
                    break;
                default:
                    return;
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
