/*
 * Callbacks that a backup folder list raises to its host: refresh, host readiness, adding,
 * deleting, changing or backing up a folder, and row clicks.
 */
package unnamed;

import java.util.List;

import siva.app.backuptopc.controls.room.BackupFolderEntity;

public interface BackupFolderListener {

    void onRefresh();

    void onHostReady();

    void onDeleteFolder(BackupFolderEntity folderEntity);

    void onAddFolder();

    void onBackupClick(BackupFolderEntity backupFolderEntity);

    void onFolderChanged(BackupFolderEntity backupFolderEntity);

    void onFolderClick(BackupFolderRow backupFolderRow);
}
