/*
 * Room data-access implementation for the backup_folders table, mapping BackupFolderEntity's
 * eleven string fields to columns and back. The constructor builds three statement adapters over
 * one shared RoomDatabase: insert, delete by id and update by id. Each adapter's bind method fills
 * the '?' placeholders in column order and binds a null field as SQL NULL. insert, update and
 * delete each wrap a single adapter call in an explicit blocking transaction on the calling
 * thread. getAll returns a coroutine Flow that runs a SELECT again whenever Room reports a change
 * to backup_folders. Column order in the SQL strings and the bind indexes must stay in step.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import siva.app.backuptopc.controls.room.BackupFolderEntity;
import kotlinx.coroutines.flow.Flow;

public final class BackupFolderDaoImpl extends BackupFolderDao {
    /**
     * Shared by the adapters and the query path; each write method begins and ends its transaction
     * on this instance.
     */
    public final RoomDatabase database;
    /**
     * Binds all eleven columns for an INSERT OR IGNORE, so a row that conflicts with a table
     * constraint is skipped without an error reaching the caller.
     */
    public final EntityInsertionAdapter<BackupFolderEntity> insertionAdapter;
    /**
     * Binds only the id, for a single-row delete.
     */
    public final EntityDeletionOrUpdateAdapter<BackupFolderEntity> deletionAdapter;
    /**
     * Binds eleven SET values, then binds the id again as the twelfth parameter for the WHERE
     * clause.
     */
    public final EntityDeletionOrUpdateAdapter<BackupFolderEntity> updateAdapter;

    public BackupFolderDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<BackupFolderEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BackupFolderEntity backupFolderEntity) {
                // Indexes are 1-based and follow the column list in createQuery: 1 id, 2 name, 3
                // path, 4 receiver, 5 status, 6 date_time, 7 category, 8 tag, 9 count, 10
                // progress, 11 receiver_path.
                if (backupFolderEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, backupFolderEntity.getId());
                }
                if (backupFolderEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, backupFolderEntity.getName());
                }
                // The path column is filled from getAppPath; getAll reads it back into the same
                // constructor position.
                if (backupFolderEntity.getAppPath() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, backupFolderEntity.getAppPath());
                }
                if (backupFolderEntity.getReceiver() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, backupFolderEntity.getReceiver());
                }
                if (backupFolderEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, backupFolderEntity.getStatus());
                }
                if (backupFolderEntity.getDateTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, backupFolderEntity.getDateTime());
                }
                if (backupFolderEntity.getCategory() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, backupFolderEntity.getCategory());
                }
                if (backupFolderEntity.getTag() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, backupFolderEntity.getTag());
                }
                if (backupFolderEntity.getCount() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, backupFolderEntity.getCount());
                }
                if (backupFolderEntity.getProgress() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, backupFolderEntity.getProgress());
                }
                if (backupFolderEntity.getReceiverPath() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, backupFolderEntity.getReceiverPath());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Because of OR IGNORE, a conflicting insert becomes a no-op, and insert() gives
                // no sign of whether a row was added.
                return "INSERT OR IGNORE INTO `backup_folders` (`id`,`name`,`path`,`receiver`,`status`,`date_time`,`category`,`tag`,`count`,`progress`,`receiver_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BackupFolderEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BackupFolderEntity backupFolderEntity) {
                // A null id binds NULL, and `id` = NULL matches no row in SQL, so such a delete
                // removes nothing.
                if (backupFolderEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, backupFolderEntity.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `backup_folders` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BackupFolderEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BackupFolderEntity backupFolderEntity) {
                // Parameters 1 to 11 carry the new values. The row is located by the id bound
                // again at 12, so id is rewritten to its own value.
                if (backupFolderEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, backupFolderEntity.getId());
                }
                if (backupFolderEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, backupFolderEntity.getName());
                }
                if (backupFolderEntity.getAppPath() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, backupFolderEntity.getAppPath());
                }
                if (backupFolderEntity.getReceiver() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, backupFolderEntity.getReceiver());
                }
                if (backupFolderEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, backupFolderEntity.getStatus());
                }
                if (backupFolderEntity.getDateTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, backupFolderEntity.getDateTime());
                }
                if (backupFolderEntity.getCategory() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, backupFolderEntity.getCategory());
                }
                if (backupFolderEntity.getTag() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, backupFolderEntity.getTag());
                }
                if (backupFolderEntity.getCount() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, backupFolderEntity.getCount());
                }
                if (backupFolderEntity.getProgress() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, backupFolderEntity.getProgress());
                }
                if (backupFolderEntity.getReceiverPath() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, backupFolderEntity.getReceiverPath());
                }
                // Index 12 fills the trailing WHERE `id` = ? placeholder; the SET list uses 1 to
                // 11.
                if (backupFolderEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, backupFolderEntity.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, if the new values clash with another row's unique constraint,
                // that other row is removed and the update goes ahead instead of failing.
                return "UPDATE OR REPLACE `backup_folders` SET `id` = ?,`name` = ?,`path` = ?,`receiver` = ?,`status` = ?,`date_time` = ?,`category` = ?,`tag` = ?,`count` = ?,`progress` = ?,`receiver_path` = ? WHERE `id` = ?";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM backup_folders";
            }
        };
    }

    /**
     * Static accessor the anonymous Callable in getAll uses to reach the database field.
     */
    public static RoomDatabase getDatabase(BackupFolderDaoImpl backupFolderDaoImpl) {
        return backupFolderDaoImpl.database;
    }

    /**
     * Returns an empty list because this DAO declares no type converters; every column is bound
     * and read as a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(BackupFolderEntity backupFolderEntity) {
        RoomDatabase roomDatabase = this.database;
        // Room rejects this blocking call inside a suspending transaction. The check runs before
        // beginTransaction, so if it throws, no transaction is left open.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if handle returns normally; otherwise
            // endTransaction in finally ends the transaction without committing.
            this.deletionAdapter.handle(backupFolderEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<BackupFolderEntity>> getAll() {
        // The query takes no arguments, hence the bind count of 0. The same acquired query object
        // is reused each time the flow runs the callable again.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM backup_folders", 0);
        // false means the callable is not wrapped in a transaction. The table list tells Room's
        // invalidation tracker to emit again whenever backup_folders changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"backup_folders"}, new Callable<List<BackupFolderEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<BackupFolderEntity> call() {
                // Each emission runs this callable again and opens a fresh cursor, which the
                // finally block closes even if reading a row throws.
                Cursor query = DBUtil.query(BackupFolderDaoImpl.getDatabase(BackupFolderDaoImpl.this), acquire, false, null);
                try {
                    // Column positions are looked up by name once per run, so the loop does not
                    // depend on the column order of SELECT *. A missing column throws instead of
                    // yielding -1.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "receiver");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "date_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "tag");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "count");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "progress");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "receiver_path");
                    // Pre-sized to the cursor's row count; an empty table yields an empty list,
                    // not null.
                    ArrayList<BackupFolderEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Each SQL NULL becomes a Java null. The constructor arguments follow the
                        // same column order the insert statement binds.
                        arrayList.add(new BackupFolderEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, because the
                // flow may run it many times before then.
                acquire.release();
            }
        });
    }

    @Override
    public void insert(BackupFolderEntity backupFolderEntity) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Binds all eleven columns and runs INSERT OR IGNORE; the transaction commits only if
            // no exception escapes.
            this.insertionAdapter.insert(backupFolderEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(BackupFolderEntity backupFolderEntity) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // An entity whose id matches no row updates nothing and raises no error.
            this.updateAdapter.handle(backupFolderEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
