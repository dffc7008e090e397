/*
 * Follows a first launch through the intro to the main screen, then launches again to check that
 * the intro is skipped. Each screen is built from the intent the previous one started, and all
 * launches share one Robolectric application, so whatever Done stores is still there for the last
 * launch.
 */
package siva.app.backuptopc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siva.app.backuptopc.ui.activities.B2PC;
import siva.app.backuptopc.ui.activities.Intro;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheIntroWhoseDoneLeadsToTheMainScreen() {
        // setup() runs create, start and resume, so the launcher has already chosen and started
        // its next screen.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intro = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intro.class.getName(), intro.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Intro introScreen = Robolectric.buildActivity(Intro.class, intro).setup().get();
        // Runs main-thread work the intro posted, such as filling its page list.
        shadowOf(Looper.getMainLooper()).idle();
        // The intro shows five pages.
        assertEquals(5, introScreen.getUio().getBinding().recyclerView.getAdapter().getItemCount());
        introScreen.getUio().getBinding().doneButton.performClick();
        assertEquals(B2PC.class.getName(), shadowOf(introScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(introScreen.isFinishing());

        // The same application now goes straight to the main screen.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(B2PC.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
