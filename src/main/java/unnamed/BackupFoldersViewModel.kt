/*
 * Lets the main screen read and change the stored folders through a ViewModel. Each call goes
 * straight to the repository, and the list comes back as LiveData that the screen observes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import siva.app.backuptopc.controls.room.BackupFolderEntity

/** The main screen's folders, kept in the repository. */
class BackupFoldersViewModel(private val repository: BackupFolderRepository) : ViewModel() {

    fun getAllFolders(): LiveData<List<BackupFolderEntity>> = repository.backupFolders

    fun insert(backupFolderEntity: BackupFolderEntity) = repository.insert(backupFolderEntity)

    fun update(backupFolderEntity: BackupFolderEntity) = repository.update(backupFolderEntity)

    fun delete(backupFolderEntity: BackupFolderEntity) = repository.delete(backupFolderEntity)

    /**
     * The ViewModel needs a repository argument, so ViewModelProvider must be given this factory.
     * create ignores modelClass and always builds a BackupFoldersViewModel.
     */
    class Factory(private val repository: BackupFolderRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BackupFoldersViewModel(repository) as T
    }
}
