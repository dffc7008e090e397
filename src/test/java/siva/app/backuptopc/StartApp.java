package siva.app.backuptopc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import pcreceiver.ReceiverStandIn;
import siva.app.backuptopc.ui.activities.B2PC;
import siva.app.backuptopc.ui.activities.Intro;
import unnamed.Prefs;

/**
 * Starts the app as its host here runs it: `mvn -B test -Dtest=StartApp`. The receiver stand-in
 * listens on loopback and the app's last_connected_ip setting points at it; MainActivity starts
 * under Robolectric, each screen the app starts is started in turn, the main looper runs the app's
 * first minutes, and each screen's visible texts are printed. It is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * One minute of real time for the main screen to connect.
     */
    private static final long FIRST_MINUTES_MS = 60_000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ReceiverStandIn receiver = new ReceiverStandIn("127.0.0.1", new File("target/received"),
                "PC receiver stand-in")) {
            System.out.println("Receiver stand-in listening on 127.0.0.1:" + ReceiverStandIn.PORT);
            Prefs.Companion.putString(app, "last_connected_ip", "127.0.0.1");
            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A null intent means the last screen started nothing, which ends the run.
            while (next != null) {
                // Building from the intent passes on its extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                run(screen);
                print(screen);
                // The intro moves on only after Done, so the tap is made here; other screens start
                // their successors by themselves.
                if (screen instanceof Intro) {
                    System.out.println("[the user taps Done]");
                    ((Intro) screen).getUio().getBinding().doneButton.performClick();
                }
                next = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("The receiver stand-in heard: " + receiver.received);
        }
    }

    /** Runs the main looper while the app works, until the main screen is connected or time is up. */
    private static void run(Activity screen) throws InterruptedException {
        // Only the main screen waits the full minute; every other screen gets one second.
        long end = System.currentTimeMillis() + (screen instanceof B2PC ? FIRST_MINUTES_MS : 1000);
        while (System.currentTimeMillis() < end) {
            // idle() runs only queued main-thread work. The app's background threads run in real
            // time, so the loop sleeps between rounds to let their results arrive.
            shadowOf(Looper.getMainLooper()).idle();
            // The status text starting with "Connected to" ends the wait early.
            if (screen instanceof B2PC && ((B2PC) screen).getUio().getBinding().tvStatus.getText().toString()
                    .startsWith("Connected to")) {
                // Two more seconds of real time, then one more idle, so work that follows the
                // connection also reaches the screen before it is printed.
                Thread.sleep(2000);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(50);
        }
    }

    /**
     * Dialogs of DialogFragments have their own windows, outside the activity's decor view, so
     * each showing one is printed under its own heading.
     */
    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        print(screen.getWindow().getDecorView(), "  ");
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("  --- dialog ---");
                    print(dialog.getWindow().getDecorView(), "    ");
                }
            }
        }
    }

    private static void print(View root, String indent) {
        // A RecyclerView adds its row views only during layout, so the tree is measured at exactly
        // 1080 by 1920 and laid out before its texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root, indent);
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, so the subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // A field prints its text in brackets, or its hint when empty; for example, an empty
            // field with hint "Name" prints "[Name]".
            System.out.println(indent + "[" + (field.getText().length() > 0 ? field.getText() : field.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the printout is a flat list per window.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
