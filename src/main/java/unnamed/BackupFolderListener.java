package unnamed;

import java.util.List;

import siva.app.backuptopc.controls.room.BackupFolderEntity;

/**
 * Receiver of backup-folder events. There are no default methods, so every implementer must handle
 * each callback.
 */
public interface BackupFolderListener {

    void onDismissed();

    void onRefresh();

    void onStarted();

    void onFolderClicked(BackupFolderEntity folderEntity);

    void onCancel();

    void onClear();

    void onPathChanged(String path);

    void onNameChanged(String name);

    void onBackupFolderAdded(BackupFolderEntity backupFolderEntity);

    void onBackupFolderRemoved(BackupFolderEntity backupFolderEntity);

    void onFoldersLoaded(String path, List<BackupFolderEntity> folders);

    void onStateChanged(BackupFolderRow backupFolderRow);

    void onToggled(String folderPath, boolean active);
}
