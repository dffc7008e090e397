/*
 * Robolectric tests for the CrashView and ExceptionView log screens, and for ErrorReporter, which
 * opens ExceptionView. logIntent builds a launch intent with an action and two fixed log strings.
 * Each screen test starts an activity with that intent and passes the activity and its binding to
 * assertShowsLogAndSends. That helper checks the shown text, the share dialog and the chooser that
 * Send starts. ErrorReporter is checked from the other end, by reading the intent it starts on the
 * application.
 */
package siva.app.backuptopc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ErrorReporter;
import unnamed.LogViewBinding;

@RunWith(RobolectricTestRunner.class)
public class LogScreensTest {

    /**
     * The action decides whether a screen fills in the log: ExceptionView given CRASH_VIEW leaves
     * its log view empty.
     */
    private static Intent logIntent(Class<? extends Activity> screen, String action) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Action", action)
                .putExtra("LOG_TITLE", "java.lang.IllegalStateException: boom")
                .putExtra("LOG_EXTRA", "at unnamed.Somewhere.run(Somewhere.java:1)");
    }

    /** The screen shows the title and the log, asks to share, and Send offers the email apps. */
    private static void assertShowsLogAndSends(Activity activity, LogViewBinding binding) {
        // Idling the main looper runs posted work, such as showing the dialog, before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("java.lang.IllegalStateException: boom", binding.titleView.getText().toString());
        assertEquals("at unnamed.Somewhere.run(Somewhere.java:1)", binding.logTextView.getText().toString());
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        binding.sendButton.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so read it once per
        // click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the email intent in EXTRA_INTENT. SENDTO with a bare mailto: limits
        // the choice to email apps, and the log text, not the title, becomes the body.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("at unnamed.Somewhere.run(Somewhere.java:1)", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void crashViewShowsTheCrashLogAndSendsIt() {
        CrashView activity = Robolectric.buildActivity(CrashView.class, logIntent(CrashView.class, "CRASH_VIEW"))
                .setup().get();
        assertShowsLogAndSends(activity, activity.getBinding());
    }

    @Test
    public void exceptionViewShowsTheExceptionLogAndSendsIt() {
        ExceptionView activity = Robolectric.buildActivity(ExceptionView.class,
                logIntent(ExceptionView.class, "EXCEPTION_VIEW")).setup().get();
        assertShowsLogAndSends(activity, activity.getBinding());
    }

    @Test
    public void exceptionViewIgnoresAnotherAction() {
        ExceptionView activity = Robolectric.buildActivity(ExceptionView.class,
                logIntent(ExceptionView.class, "CRASH_VIEW")).setup().get();
        assertEquals("", activity.getBinding().logTextView.getText().toString());
    }

    @Test
    public void errorReporterOpensTheExceptionLog() {
        Application app = RuntimeEnvironment.getApplication();
        // report is called without an activity, so the started intent is read from the
        // application's shadow. The log extra holds the stack trace, which names this test method.
        ErrorReporter.report(new IllegalStateException("boom"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExceptionView.class.getName(), started.getComponent().getClassName());
        assertEquals("EXCEPTION_VIEW", started.getStringExtra("Action"));
        assertEquals("java.lang.IllegalStateException: boom", started.getStringExtra("LOG_TITLE"));
        assertTrue(started.getStringExtra("LOG_EXTRA").contains("errorReporterOpensTheExceptionLog"));
    }
}
