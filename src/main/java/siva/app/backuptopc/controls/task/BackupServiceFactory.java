/*
 * Singleton zero-argument Kotlin function that builds a fresh BackupService on every invoke;
 * FileUploadWorker hands it to LazyKt.lazy, so the service is made on first use.
 */
package siva.app.backuptopc.controls.task;

import siva.app.backuptopc.controls.receiver.BackupService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackupServiceFactory extends Lambda<BackupService> implements Function0<BackupService> {
	public static final siva.app.backuptopc.controls.task.BackupServiceFactory instance = new BackupServiceFactory();

	@Override
	public final BackupService invoke() {
		return new BackupService();
	}

	public BackupServiceFactory() {
		super(0);
	}
}
