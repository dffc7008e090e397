package siva.app.backuptopc.controls.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.BackupFolderDao;

/** The app's database of backup folders; Room finds its implementation, BackupFoldersDB_Impl, by name. */
@Database(entities = {BackupFolderEntity.class}, version = 1, exportSchema = false)
public abstract class BackupFoldersDB extends RoomDatabase {
    private static BackupFoldersDB instance;
    private static Context owner;

    public abstract BackupFolderDao getBackupFolderDao();

    /** One database for the application (a process runs one application). */
    public static synchronized BackupFoldersDB getDatabase(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || owner != application) {
            instance = Room.databaseBuilder(application, BackupFoldersDB.class, "backup_folders_db").build();
            owner = application;
        }
        return instance;
    }
}
