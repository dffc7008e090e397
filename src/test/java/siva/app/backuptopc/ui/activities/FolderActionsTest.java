/*
 * Tests adding, removing and opening backup folders on the main screen. Helpers reach the folder
 * list, its first row, the folder picker and the subscription offer, and await polls until the
 * list shows the expected count. A swipe is simulated by calling the list's ItemTouchHelper
 * callback directly. The subscription state is set with BillingService.setPaidForTest, or given by
 * folders stored before launch.
 */
package siva.app.backuptopc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import billing.BillingService;
import unnamed.AppSettings;
import unnamed.BackupFolderItemBinding;
import unnamed.DialogBinding;
import unnamed.FileItemBinding;
import unnamed.FolderDetailsBinding;
import unnamed.FullScreenDialog;
import unnamed.ItemAdapter;
import unnamed.LayoutSubscriptionBinding;
import unnamed.ListBindingAdapter;
import unnamed.SubscriptionFragment;

/** Adding, removing and opening folders on the main screen. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class FolderActionsTest extends MainScreenTestBase {

    private static RecyclerView folderList(B2PC activity) {
        return activity.getUio().getBinding().rvBackupFolders;
    }

    /**
     * The first row's holder, or null if it has not been created yet.
     */
    private static ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder folderRow(B2PC activity) {
        return (ListBindingAdapter<?, BackupFolderItemBinding>.BindingViewHolder) row(folderList(activity), 0);
    }

    private static void awaitFolderCount(B2PC activity, int count) throws InterruptedException {
        await(() -> folderList(activity).getAdapter().getItemCount() == count, count + " folders in the list");
    }

    /** Taps add folder, opens the named folder in the picker and chooses it. */
    private static void addFolder(B2PC activity, String name) {
        // The add-folder action sits on btnRefresh.
        activity.getUio().getBinding().btnRefresh.performClick();
        idle();
        // The picker is the fragment tagged "DirectoryChooser".
        DialogBinding picker = ((FullScreenDialog<DialogBinding>) activity.getSupportFragmentManager()
                .findFragmentByTag("DirectoryChooser")).getBinding();
        RecyclerView rows = picker.recyclerView;
        // Laid out so that the picker's rows exist before they are searched.
        layOut(rows);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            FileItemBinding entry = ((ItemAdapter.Holder<FileItemBinding>) rows.findViewHolderForAdapterPosition(i)).binding;
            // Tapping the first row with the matching name selects it.
            if (entry.nameText.getText().toString().equals(name)) {
                entry.getRoot().performClick();
                break;
            }
        }
        // Choose confirms the selected folder.
        picker.chooseButton.performClick();
        idle();
    }

    /**
     * Returns null when no offer is shown.
     */
    private static SubscriptionFragment subscriptionOffer(B2PC activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubscriptionFragment) {
                return (SubscriptionFragment) fragment;
            }
        }
        return null;
    }

    /** What a swipe of the first row does: the list's ItemTouchHelper hands it to its callback. */
    private static void swipeFirstRow(B2PC activity) throws Exception {
        RecyclerView list = folderList(activity);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches itself to the list as an item decoration, which is how it
            // is found.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The private callback field is read by reflection, and onSwiped is called as if a
                // leftward swipe of the first row had finished.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(row(list, 0), ItemTouchHelper.LEFT);
                return;
            }
        }
        throw new AssertionError("the list has no swipe helper");
    }

    @Test
    public void subscriberAddsAFolderThroughThePickerButNotTwice() throws Exception {
        folderWithFiles("DCIM", 2);
        // Marks the user as paid, so the folder limit does not apply.
        BillingService.setPaidForTest(true);
        B2PC activity = launch();

        addFolder(activity, "DCIM");
        awaitFolderCount(activity, 1);
        // 0 of the 2 files are backed up.
        await(() -> folderRow(activity).getBinding().tvFileCount.getText().toString().equals("0/2"), "the counts");

        addFolder(activity, "DCIM");
        // Adding the same folder again is refused with a toast.
        assertEquals("DCIM already exist", ShadowToast.getTextOfLatestToast());
        // Waits and idles, so that any insert that still came through would show in the count.
        Thread.sleep(200);
        idle();
        assertEquals(1, folderList(activity).getAdapter().getItemCount());
    }

    @Test
    public void secondFolderWithoutSubscriptionOpensTheOfferWhosePurchaseStaysUnpaid() throws Exception {
        // DCIM is only on disk; Music is stored, so the list starts with one folder.
        folderWithFiles("DCIM", 1);
        storeFolder(folderWithFiles("Music", 1), 0);
        B2PC activity = launch();
        awaitFolderCount(activity, 1);

        // Without a subscription, a second add opens the offer instead of the picker.
        activity.getUio().getBinding().btnRefresh.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DirectoryChooser"));
        SubscriptionFragment offer = subscriptionOffer(activity);
        LayoutSubscriptionBinding binding = offer.getBinding();
        // In the test, a monthly purchase leaves the user unpaid and closes the offer.
        binding.monthlyButton.performClick();
        idle();

        assertFalse(AppSettings.INSTANCE.isSubscribed());
        assertNull(subscriptionOffer(activity));
        // No folder was added.
        assertEquals(1, folderList(activity).getAdapter().getItemCount());
    }

    @Test
    public void lapsedSubscriptionWithTwoFoldersAsksAndCancelKeepsOnlyTheFirst() throws Exception {
        storeFolder(folderWithFiles("DCIM", 1), 0);
        storeFolder(folderWithFiles("Music", 1), 0);
        // The first launch waits until both stored folders have loaded.
        awaitFolderCount(launch(), 2);
        // The check ran at start, before the folders had loaded; a later start finds them.
        B2PC activity = launch();
        AlertDialog lapsed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Subscription Expired..!", shadowOf(lapsed).getTitle().toString());
        // The positive button must leave only the first folder.
        lapsed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitFolderCount(activity, 1);
    }

    @Test
    public void swipedFolderGoesAfterTheUndoTimeUnlessUndone() throws Exception {
        storeFolder(folderWithFiles("DCIM", 1), 0);
        B2PC activity = launch();
        awaitFolderCount(activity, 1);

        // A swipe shows undo on the row instead of removing it at once.
        swipeFirstRow(activity);
        idle();
        View undo = folderRow(activity).getBaseBinding().undoButton;
        assertEquals(View.VISIBLE, undo.getVisibility());
        undo.performClick();
        // Four seconds of simulated time pass after undo, and the row stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, folderRow(activity).getBaseBinding().undoButton.getVisibility());
        assertEquals(1, folderList(activity).getAdapter().getItemCount());

        swipeFirstRow(activity);
        // Without undo, the folder is gone within three simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        awaitFolderCount(activity, 0);
    }

    @Test
    public void rowTapOpensTheFolderDetailsWithSizeAndEntries() throws Exception {
        File dcim = folderWithFiles("DCIM", 3);
        // A subfolder added to the three files, giving four entries.
        new File(dcim, "Camera").mkdirs();
        storeFolder(dcim, 0);
        B2PC activity = launch();
        awaitFolderCount(activity, 1);

        folderRow(activity).getBinding().getRoot().performClick();
        idle();
        FolderDetailsBinding details = ((FullScreenDialog<FolderDetailsBinding>) activity.getSupportFragmentManager()
                .findFragmentByTag("FolderDetails")).getBinding();
        assertEquals("Backup folder details", details.titleText.getText().toString());
        assertEquals("DCIM", details.folderNameText.getText().toString());
        // Size and entries fill in after the dialog opens, so they are polled.
        await(() -> details.sizeText.getText().toString().equals("30 B"), "the folder size");
        // Three files and the Camera folder make four entries.
        await(() -> details.recyclerView.getAdapter().getItemCount() == 4, "the entries");
        // The progress bar is hidden once the entries have loaded.
        assertTrue(details.progressBar.getVisibility() == View.GONE);
    }
}
