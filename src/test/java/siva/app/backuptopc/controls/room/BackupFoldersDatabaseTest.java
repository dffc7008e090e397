/*
 * Checks the folder database through the view model: writes go in, and the list observed from the
 * view model reflects each change. The observer stores every emitted list, and awaitFolders idles
 * the main looper until the latest list passes a check. The second test round-trips an entity
 * through a Parcel and checks the row it converts to.
 */
package siva.app.backuptopc.controls.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import siva.app.backuptopc.BackUpToPC;
import unnamed.BackupFolderRow;
import unnamed.BackupFoldersViewModel;

@RunWith(RobolectricTestRunner.class)
public class BackupFoldersDatabaseTest {
    /**
     * Every list the observer receives, in order; the last one is the current database state.
     */
    private final List<List<BackupFolderEntity>> emitted = new ArrayList<>();

    /**
     * Builds the entity from a row whose percentage is 0 and whose last two fields are empty.
     */
    private static BackupFolderEntity folder(String path, int backedUp, int total) {
        return BackupFolderEntity.CREATOR.fromRvBackupFolder(
                new BackupFolderRow("Camera", path, backedUp, total, 0, "", ""));
    }

    /** Runs the main looper until the folder list emitted last passes the check. */
    private List<BackupFolderEntity> awaitFolders(Predicate<List<BackupFolderEntity>> check) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500; i++) {
            // LiveData delivers to observers on the main thread, so the looper has to be idled for
            // emissions to arrive.
            shadowOf(Looper.getMainLooper()).idle();
            if (!emitted.isEmpty() && check.test(emitted.get(emitted.size() - 1))) {
                return emitted.get(emitted.size() - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("folders never matched; last emitted: " + emitted);
    }

    @Test
    public void viewModelWritesReachTheDatabaseAndComeBack() throws Exception {
        BackUpToPC app = BackUpToPC.Companion.getInstance(RuntimeEnvironment.getApplication());
        BackupFoldersViewModel viewModel = new BackupFoldersViewModel(app.getRepository());
        // observeForever needs no lifecycle owner.
        viewModel.getAllFolders().observeForever(emitted::add);
        // Waits for the first, empty, list so that later checks see lists that follow the writes.
        awaitFolders(List::isEmpty);

        viewModel.insert(folder("/sdcard/DCIM", 0, 4));
        viewModel.insert(folder("/sdcard/Music", 0, 2));
        // The same path again is ignored: the insert is INSERT OR IGNORE on the path as id.
        viewModel.insert(folder("/sdcard/DCIM", 1, 9));
        // Two rows, not three: DCIM keeps its first values.
        awaitFolders(list -> list.size() == 2);

        viewModel.update(folder("/sdcard/DCIM", 4, 4));
        // After the update, DCIM's string fields read "4".
        List<BackupFolderEntity> updated = awaitFolders(list -> list.stream().anyMatch(f -> f.progress.equals("4")));
        BackupFolderEntity dcim = updated.stream().filter(f -> f.appPath.equals("/sdcard/DCIM")).findFirst().get();
        assertEquals("4", dcim.count);

        // The entity read back from the database is the one deleted.
        viewModel.delete(dcim);
        List<BackupFolderEntity> left = awaitFolders(list -> list.size() == 1);
        assertEquals("/sdcard/Music", left.get(0).appPath);
    }

    @Test
    public void entitySurvivesAParcelAndItsRowHasCountsAndPercentage() {
        BackupFolderEntity entity = folder("/sdcard/DCIM", 3, 4);
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        BackupFolderEntity copy = BackupFolderEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The JSON forms are compared, covering every field they hold.
        assertEquals(entity.toJsonObject(), copy.toJsonObject());

        BackupFolderRow row = copy.toRvBackupFolder();
        // The percentage comes from the counts: 3 of 4 files gives 75.
        assertEquals(new BackupFolderRow("Camera", "/sdcard/DCIM", 3, 4, 75, "", ""), row);
        // With 0 of 0 files, the percentage comes out 0.
        assertEquals(0, folder("/sdcard/Empty", 0, 0).toRvBackupFolder().getPercentage());
    }
}
