/*
 * Handles two broadcast actions. ACTION_RETRY cancels the notification named in the intent and
 * queues FileUploadWorker again for the intent's file path, while ACTION_CLEAR only cancels the
 * notification.
 */
package siva.app.backuptopc.controls.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Objects;

import siva.app.backuptopc.controls.task.FileUploadWorker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;
import unnamed.NotificationHelper;

public final class RetryWorkReceiver extends BroadcastReceiver {
    /**
     * These hold the same values as the string literals in the switch in onReceive, so a sender
     * must use these exact strings.
     */
    public static final String retryAction = "siva.app.backuptopc.ACTION_RETRY";
    public static final String clearAction = "siva.app.backuptopc.ACTION_CLEAR";
    public NotificationHelper notificationHelper;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        Logger.instance.logEntry();
        // Context, intent and action must all be non-null, and a null one throws rather than being
        // ignored.
        Intrinsics.checkNotNull(context);
        notificationHelper = new NotificationHelper(context);
        Intrinsics.checkNotNull(intent);
        // Missing extras become id 0 and an empty path, so a retry without file_path still queues
        // work with "".
        int notificationId = intent.getIntExtra("notificationId", 0);
        String filePath = intent.getStringExtra("file_path");
        if (filePath == null) {
            filePath = "";
        }
        // The string switch uses equals, and any other action only creates the helper.
        switch (Objects.requireNonNull(intent.getAction())) {
            case "siva.app.backuptopc.ACTION_RETRY":
                NotificationHelper helper = notificationHelper;
                helper.cancelNotification(notificationId);
                FileUploadWorker.Companion workerCompanion = FileUploadWorker.Companion;

                workerCompanion.enqueueWork(context, workerCompanion.createInputData(filePath));
                break;
            case "siva.app.backuptopc.ACTION_CLEAR":
                helper = notificationHelper;
                helper.cancelNotification(notificationId);
                break;
            default:
                break;
        }
    }
}
