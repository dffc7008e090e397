package unnamed;

import java.util.List;

import siva.app.backuptopc.controls.room.BackupFolderEntity;

/** The main screen's views as the presenter drives them. */
public interface BackupUi {
    void setAppOps(BackupFolderListener listener);

    void initView();

    void showFolders(List<BackupFolderEntity> list);

    void showDisconnected();

    void markBackupCompleted(String appDirPath);

    void showReceiverName(String receiverName);

    NavDrawerBinding getDrawerBinding();
}
