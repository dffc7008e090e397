/*
 * Robolectric tests of the B2PC main screen on MainScreenTestBase, whose launch waits for the
 * screen's first receiver search to end. One test drives the device-name dialog across three
 * launches. The other stores a folder in the database and reads its row in the list.
 */
package siva.app.backuptopc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.BackupFolderItemBinding;
import unnamed.DeviceNameDialogBinding;
import unnamed.FullScreenDialog;
import unnamed.ListBindingAdapter;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends MainScreenTestBase {

    @SuppressWarnings("unchecked")
    private static FullScreenDialog<DeviceNameDialogBinding> deviceNameDialog(B2PC activity) {
        // The dialog is looked up by its fragment tag, the empty string. A null result means the
        // screen did not show it.
        return (FullScreenDialog<DeviceNameDialogBinding>) activity.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void deviceNameDialogSavesTheNameAndAsksAgainAfterAnEmptySave() throws Exception {
        // An empty stored name makes the first launch show the dialog. Saving it blank keeps the
        // name empty, so the second launch asks again.
        Prefs.Companion.putString(app, "device_name", "");
        B2PC first = launch();
        deviceNameDialog(first).getBinding().saveButton.performClick();
        idle();
        assertEquals("", Prefs.Companion.getString(app, "device_name", "-"));

        B2PC second = launch();
        DeviceNameDialogBinding dialog = deviceNameDialog(second).getBinding();
        // Surrounding spaces are trimmed before saving. With a name stored, a third launch shows
        // no dialog.
        dialog.deviceNameInput.setText("  Office phone ");
        dialog.saveButton.performClick();
        idle();
        assertEquals("Office phone", Prefs.Companion.getString(app, "device_name", "-"));
        assertNull(deviceNameDialog(launch()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listShowsTheStoredFoldersWithCountsAndPercentage() throws Exception {
        File dcim = folderWithFiles("DCIM", 4);
        storeFolder(dcim, 1);
        B2PC activity = launch();

        // Rows fill in from background work, so the row is polled until its count reads backed-up
        // over total: 1 of 4.
        await(() -> {
            ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder holder =
                    (ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder) row(activity.getUio().getBinding().rvBackupFolders, 0);
            return holder != null && holder.getBinding().tvFileCount.getText().toString().equals("1/4");
        }, "the row with its counts");
        BackupFolderItemBinding item = ((ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder)
                row(activity.getUio().getBinding().rvBackupFolders, 0)).getBinding();
        assertEquals("DCIM", item.tvStorageName.getText().toString());
        // 1 of 4 gives 25 %. The size, 4 files of 10 bytes, reads 40 B and may arrive after the
        // counts, so it is awaited separately.
        assertEquals("25 %", item.pieChart.getInnerValueString());
        await(() -> item.tvFolderSize.getText().toString().equals("40 B"), "the folder size");
        // Not connected to a receiver: the folder cannot be backed up yet.
        assertEquals("Backup", item.btnBackup.getText().toString());
    }
}
