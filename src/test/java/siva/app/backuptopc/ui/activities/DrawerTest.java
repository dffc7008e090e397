/*
 * Drives the main screen's drawer menu and its back key. openDrawerAndSelect opens the drawer,
 * lays out its menu so that the rows exist, and clicks the row whose text matches the label; shown
 * returns the first attached fragment of a type, or null. Each test launches a fresh main screen
 * and checks what one menu item or back press starts or changes.
 */
package siva.app.backuptopc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import siva.app.backuptopc.controls.receiver.BackupService;
import unnamed.AboutDialogs;
import unnamed.DialogBinding;
import unnamed.FeedbackBinding;
import unnamed.FeedbackDialogs;
import unnamed.FullScreenDialog;
import unnamed.ItemBinding;
import unnamed.ListBindingAdapter;

/** The drawer's menu and the back key on the main screen. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class DrawerTest extends MainScreenTestBase {

    private static void openDrawerAndSelect(B2PC activity, String label) {
        activity.getUio().getBinding().ivMenu.performClick();
        idle();
        RecyclerView menu = activity.getNavDrawerViewBinding().menuList;
        // Without layout, findViewHolderForAdapterPosition would return null for every row.
        layOut(menu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            ItemBinding item = ((ListBindingAdapter<String, ItemBinding>.BindingViewHolder)
                    menu.findViewHolderForAdapterPosition(i)).getBinding();
            if (item.getRoot().getText().toString().equals(label)) {
                item.getRoot().performClick();
                idle();
                return;
            }
        }
        // No row had the label, so the test fails.
        throw new AssertionError("no menu item " + label);
    }

    private static <T extends Fragment> T shown(B2PC activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void getReceiverOpensTheReceiversPage() throws Exception {
        B2PC activity = launch();
        openDrawerAndSelect(activity, "Get Receiver");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // "Get Receiver" opens an https page in a viewer.
        assertTrue(page.getDataString().startsWith("https://"));
    }

    @Test
    public void feedbackNeedsNameAndMessageThenOffersTheEmailApps() throws Exception {
        B2PC activity = launch();
        openDrawerAndSelect(activity, "Feedback");
        FeedbackBinding form = shown(activity, FeedbackDialogs.class).getBinding();

        // With both fields empty, the name is checked first.
        form.sendButton.performClick();
        assertEquals("Enter Name", form.nameLayout.getError().toString());
        form.nameInput.setText("Ann");
        form.sendButton.performClick();
        // Once the name is given, the message is checked.
        assertEquals("Enter Message", form.messageLayout.getError().toString());
        // Nothing is started while the form is invalid.
        assertNull(shadowOf(activity).getNextStartedActivity());

        form.messageInput.setText("Works well");
        form.sendButton.performClick();
        // The started intent is a chooser, with the email intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Works well"));
    }

    @Test
    public void helpListsTheHelpPagesAndAboutShowsTheVersionUntilClosed() throws Exception {
        B2PC activity = launch();
        openDrawerAndSelect(activity, "Help");
        // The help dialog is found under the tag "javaClass".
        DialogBinding help = ((FullScreenDialog<DialogBinding>) activity.getSupportFragmentManager()
                .findFragmentByTag("javaClass")).getBinding();
        // Five help pages.
        assertEquals(5, help.recyclerView.getAdapter().getItemCount());
        help.closeButton.performClick();
        idle();

        openDrawerAndSelect(activity, "About");
        AboutDialogs about = shown(activity, AboutDialogs.class);
        assertEquals("v1.0.0", ((android.widget.TextView) about.requireView().findViewById(siva.app.backuptopc.R.id.tvVersion))
                .getText().toString());
        // While About shows, back does not count toward leaving the app.
        activity.onBackPressed();
        // The count that counts toward leaving the app stays at 0.
        assertEquals(0, activity.backPressCount);
        about.requireView().findViewById(siva.app.backuptopc.R.id.ivClose).performClick();
        idle();
        // Closing removes the About fragment.
        assertNull(shown(activity, AboutDialogs.class));
    }

    @Test
    public void exitStopsTheBackupFlagAndClosesTheApp() throws Exception {
        B2PC activity = launch();
        // Set first, so that Exit has a running flag to clear.
        BackupService.setRunning(true);
        openDrawerAndSelect(activity, "Exit");
        assertFalse(BackupService.getRunning());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnceOnlyWarnsAndTwiceExits() throws Exception {
        B2PC activity = launch();
        // The first back press only shows the toast.
        activity.onBackPressed();
        assertEquals("Keep app running for constant backup speed or Press back again to exit",
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
