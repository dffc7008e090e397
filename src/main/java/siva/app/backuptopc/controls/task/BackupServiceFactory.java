package siva.app.backuptopc.controls.task;

import siva.app.backuptopc.controls.receiver.BackupService;

import unnamed.he;
import unnamed.oj;

/**
 * Supplier of new BackupService instances for lazy holders; each invoke creates a fresh service.
 */
public final class BackupServiceFactory extends oj<BackupService> implements he<BackupService> {
	public static final siva.app.backuptopc.controls.task.BackupServiceFactory instance = new BackupServiceFactory();

	@Override
	public final BackupService invoke() {
		return new BackupService();
	}

	public BackupServiceFactory() {
		super(0);
	}
}
