/*
 * Runs one WorkManager job that waits on a BackupService and reports upload state through
 * broadcasts to FileProgressReceiver. Callers build input with Companion.createInputData and pass
 * it to Companion.enqueueWork. doWork then checks that the path under "file_path" names an
 * existing file, registers a start listener on the lazily created service, and polls the service's
 * running flag every three seconds. When the flag goes false it broadcasts full progress and an
 * uploaded action, then succeeds. onStopped removes the listener.
 */
package siva.app.backuptopc.controls.task;

import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

import siva.app.backuptopc.controls.receiver.BackupService;
import siva.app.backuptopc.controls.receiver.FileProgressReceiver;

import unnamed.Logger;
import unnamed.BackupServiceReceiver;
import unnamed.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class FileUploadWorker extends Worker {
    public static final Companion Companion = new Companion(null);
    public final String TAG = "FileUploadWorker";

    /**
     * Sent as "notificationId" in both the progress and the uploaded broadcasts, so both carry the
     * same value, 1.
     */
    public final int notificationId = 1;

    public final Context context;

    public String filePath;

    public final Lazy uploader = LazyKt.lazy(() -> new NotificationHelper(getContext()));

    public final Context getContext() {
        return this.context;
    }

    /**
     * Built only on the first getBackupService call, through the factory singleton; onStopped also
     * triggers creation if nothing asked for the service earlier.
     */
    public final Lazy backupService = LazyKt.lazy(BackupServiceFactory.instance);

    public final BackupService getBackupService() {
        return (BackupService)this.backupService.getValue();
    }

    /**
     * Converts a 0.0–1.0 fraction to a whole percent by truncation: 0.456 becomes 45 and 1.0
     * becomes 100.
     */
    public final void sendProgress(double progress) {
        Intent intent = new Intent(context, FileProgressReceiver.class);
        intent.setAction("siva.app.backuptopc.ACTION_PROGRESS_NOTIFICATION");
        intent.putExtra("notificationId", this.notificationId);
        intent.putExtra("progress", (int)(progress * 100));
        context.sendBroadcast(intent);
    }

    /**
     * Static bridge that lets the listener lambda in doWork report progress through the worker
     * instance.
     */
    public static final void reportProgress(FileUploadWorker worker, double progress) {
        worker.sendProgress(progress);
    }

    public FileUploadWorker(Context context, WorkerParameters workerParams) {

        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {
        Logger.INSTANCE.log(this.TAG);

        // A null or blank value, or a path with no file behind it, skips the wait and returns
        // failure.
        this.filePath = getInputData().getString("file_path");
        Logger appLogger = Logger.INSTANCE;
        appLogger.log("File Path :: " + this.filePath);

        String filePath = this.filePath;
        if (filePath != null && !StringsKt.isBlank(filePath) && (new File(this.filePath==null?"":this.filePath)).exists()) {
            // When invoked, the callback logs the start, broadcasts 0 percent and sends
            // ACTION_FTP_STARTED through BackupServiceReceiver.
            getBackupService().registerListener(() -> {
                Logger.INSTANCE.log("FTP :: Started");
                reportProgress( FileUploadWorker.this,  0.0 );

                BackupServiceReceiver.Companion.sendAction(getContext(), "ACTION_FTP_STARTED");
                return Unit.INSTANCE;
            });

            // Blocks the worker thread until the service reports it is no longer running; if it
            // has already stopped, the loop is skipped and success follows at once.
            while(BackupService.Companion.getRunning()) {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    // doWork() cannot declare the checked exception, so it is rethrown unchecked
                    throw new RuntimeException(e);
                }
                appLogger.log("Thread.. " + Thread.currentThread().getName());
                appLogger.log("Last Conn IP :: " + BackupService.Companion.getStatusText());
            }

            // The int 1 widens to 1.0, so this reports 100 percent before the separate uploaded
            // broadcast.
            sendProgress(1);
            appLogger.log("Work Completed");

            sendUploadedBroadcast();

            Result result = Result.success();
            Intrinsics.checkNotNullExpressionValue(result, "success()");
            return result;
        }

        Result failure = Result.failure();
        Intrinsics.checkNotNullExpressionValue(failure, "failure()");
        return failure;

    }
    public final void sendUploadedBroadcast() {
        Intent intent = new Intent(context, FileProgressReceiver.class);
        intent.setAction("siva.app.backuptopc.ACTION_UPLOADED");
        intent.putExtra("notificationId", this.notificationId);
        intent.putExtra("progress", 100);
        context.sendBroadcast(intent);
    }

    @Override
    public void onStopped() {
        // Removes the start callback registered in doWork before the base stop handling runs.
        this.getBackupService().unregisterListener();
        super.onStopped();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs the path under "file_path", the same key doWork reads; Kotlin's null check throws
         * for a null path.
         */
        public final Data createInputData(String filePath) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Data.Builder builder = new Data.Builder();
            builder.putString("file_path", filePath);
            Data data = builder.build();
            Intrinsics.checkNotNullExpressionValue(data, "builder.build()");
            return data;
        }

        /**
         * Enqueues a single one-time request carrying the input data, and WorkManager then runs
         * doWork on a background thread.
         */
        public final void enqueueWork(Context context, Data inputData) {
            Intrinsics.checkNotNullParameter(context, "appContext");
            Intrinsics.checkNotNullParameter(inputData, "inputData");
            OneTimeWorkRequest request = (new OneTimeWorkRequest.Builder(FileUploadWorker.class)).setInputData(inputData).build();
            Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequestBuilder<FileUploadWorker>()\n                .setInputData(inputData)\n                .build()");

            WorkManager.getInstance(context).enqueue(request);
        }
    }
}
