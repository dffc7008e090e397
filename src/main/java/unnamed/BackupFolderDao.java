package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import siva.app.backuptopc.controls.room.BackupFolderEntity;

/** Reads and writes the backup folders; BackupFolderDaoImpl runs the SQL. */
public abstract class BackupFolderDao {
    public abstract Flow<List<BackupFolderEntity>> getAll();

    public abstract void insert(BackupFolderEntity backupFolderEntity);

    public abstract void update(BackupFolderEntity backupFolderEntity);

    public abstract void delete(BackupFolderEntity backupFolderEntity);
}
