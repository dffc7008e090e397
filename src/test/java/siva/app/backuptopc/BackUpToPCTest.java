/*
 * Checks that the app's default uncaught-exception handler turns a crash into a started crash-log
 * screen and then kills the process. The handler is called directly, not reached by throwing, so
 * the test thread keeps running.
 */
package siva.app.backuptopc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import siva.app.backuptopc.ui.activities.CrashView;

@RunWith(RobolectricTestRunner.class)
public class BackUpToPCTest {

    @Test
    public void uncaughtExceptionOpensTheCrashLog() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crashed"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashView.class.getName(), started.getComponent().getClassName());
        // The exception's toString, with class name and message, becomes the title.
        assertEquals("CRASH_VIEW", started.getStringExtra("Action"));
        assertEquals("java.lang.IllegalStateException: crashed", started.getStringExtra("LOG_TITLE"));
        // The exception was created inside this method, so its stack trace names the method.
        assertTrue(started.getStringExtra("LOG_EXTRA").contains("uncaughtExceptionOpensTheCrashLog"));
        // ShadowProcess records the kill instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
