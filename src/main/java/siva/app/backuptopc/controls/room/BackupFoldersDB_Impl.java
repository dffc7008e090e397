/*
 * Implements BackupFoldersDB on Room's runtime. It supplies the open helper that creates, migrates
 * and validates the single backup_folders table, the invalidation tracker watching that table, a
 * bulk clear and a lazily built DAO. RoomOpenHelper calls the delegate's hooks while the database
 * opens, and checks the hashes passed with it against room_master_table. The CREATE statement, the
 * column map in onValidateSchema and the fields of BackupFolderEntity describe one table and must
 * agree.
 */
package siva.app.backuptopc.controls.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BackupFolderDao;
import unnamed.BackupFolderDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BackupFoldersDB_Impl extends BackupFoldersDB {
    // Declared volatile so that the unlocked first read in getBackupFolderDao sees a fully built
    // DAO once another thread has stored it.
    public volatile BackupFolderDao dao;

    @Override
    public @NonNull SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // This delegate is for schema version 1, and RoomOpenHelper calls its hooks at create,
        // open and migration time.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Every column is TEXT NOT NULL and id is the only primary key, and
                // onValidateSchema expects exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `backup_folders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `receiver` TEXT NOT NULL, `status` TEXT NOT NULL, `date_time` TEXT NOT NULL, `category` TEXT NOT NULL, `tag` TEXT NOT NULL, `count` TEXT NOT NULL, `progress` TEXT NOT NULL, `receiver_path` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row, so recreating the tables overwrites the
                // stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9c539fb7540107451118a4073b98d61')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Deletes all saved folders, and the registered callbacks are told only after the
                // table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `backup_folders`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Sets mDatabase and the invalidation tracker before the user callbacks run, so a
                // callback that queries finds both ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrating; this schema defines no
                // FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Arguments are name, type, notNull, key position, default and origin. id sits at
                // key position 1, 0 marks the other columns as outside the key, and every column
                // is not-null.
                HashMap<String, TableInfo.Column> _columnsBackupFolders = new HashMap<String, TableInfo.Column>(11);
                _columnsBackupFolders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("date_time", new TableInfo.Column("date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("count", new TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackupFolders.put("receiver_path", new TableInfo.Column("receiver_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysBackupFolders = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesBackupFolders = new HashSet<TableInfo.Index>(0);
                TableInfo _infoBackupFolders = new TableInfo("backup_folders", _columnsBackupFolders, _foreignKeysBackupFolders, _indicesBackupFolders);
                TableInfo _existingBackupFolders = TableInfo.read(_db, "backup_folders");
                // Any difference in columns, foreign keys or indices, such as an added column or a
                // changed type, fails validation. The message then lists the expected and the
                // found table.
                if (!_infoBackupFolders.equals(_existingBackupFolders)) {
                    return new RoomOpenHelper.ValidationResult(false, "backup_folders(siva.app.backuptopc.controls.room.BackupFolderEntity).\n"
                            + " Expected:\n" + _infoBackupFolders + "\n"
                            + " Found:\n" + _existingBackupFolders);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d9c539fb7540107451118a4073b98d61", "c679b910ca869ee07f03e235b72024bf");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public @NonNull InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks only backup_folders, since there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "backup_folders");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `backup_folders`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Fully checkpoints the write-ahead log. VACUUM then runs only outside a transaction
            // because SQLite refuses it inside one, so a caller's enclosing transaction skips it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public @NonNull BackupFolderDao getBackupFolderDao() {
        // The fast path skips the lock once the DAO exists, and the second check inside the lock
        // stops two threads from each creating one.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new BackupFolderDaoImpl(this);
                }
                return dao;
            }
        }
    }

    @Override
    public @NonNull Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BackupFolderDao.class, BackupFolderDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
