/*
 * Robolectric tests of the AppSettings singleton's subscription state against BillingService,
 * whose paid flag the tests set directly. Each test calls setup with a fresh activity before
 * subscribe. tearDown removes the listener and clears the paid flag because both live in shared
 * singletons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final List<Boolean> heard = new ArrayList<>();
    /**
     * The method reference is kept in a field so the same object can be removed in tearDown.
     */
    private final AppSettings.SubscriptionListener listener = heard::add;

    @After
    public void tearDown() {
        AppSettings.INSTANCE.getListeners().remove(listener);
        BillingService.setPaidForTest(false);
    }

    @Test
    public void subscribingLeavesTheAppUnsubscribedAndSaysSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.INSTANCE.setup(activity);
        AppSettings.INSTANCE.getListeners().add(listener);

        AppSettings.INSTANCE.subscribe(activity);

        assertFalse(AppSettings.INSTANCE.isSubscribed());
        assertEquals(List.of(false), heard);
    }

    @Test
    public void checkFindsALapsedSubscription() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.INSTANCE.setup(activity);
        // Paid is true only while subscribing and then cleared, so the check must consult billing
        // again. Its callback sees false.
        BillingService.setPaidForTest(true);
        AppSettings.INSTANCE.subscribe(activity);
        BillingService.setPaidForTest(false);

        List<Boolean> seen = new ArrayList<>();
        AppSettings.INSTANCE.checkSubscription(() -> {
            seen.add(AppSettings.INSTANCE.isSubscribed());
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of(false), seen);
    }
}
