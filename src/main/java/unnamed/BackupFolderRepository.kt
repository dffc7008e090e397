/*
 * Lets callers observe the DAO's backup folders as LiveData and hand off deletes, inserts and
 * updates to the IO dispatcher. Each write starts in a new scope and returns at once, with no
 * result or completion signal.
 */
package unnamed

import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import siva.app.backuptopc.controls.room.BackupFolderEntity

class BackupFolderRepository(val dao: BackupFolderDao) {
    /**
     * The DAO's stream as LiveData, collected only while it has active observers.
     */
    val backupFolders = dao.getAll().asLiveData()

    fun delete(backupFolderEntity: BackupFolderEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(backupFolderEntity)
        }
    }

    fun insert(backupFolderEntity: BackupFolderEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(backupFolderEntity)
        }
    }

    fun update(backupFolderEntity: BackupFolderEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(backupFolderEntity)
        }
    }
}
