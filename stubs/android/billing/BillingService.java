/*
 * Stand-in for the app store's billing service, which cannot be had here. It sells nothing: the
 * subscription is never purchased and a purchase flow ends unpaid. Only a test's own call to
 * setPaidForTest changes that answer.
 */
package billing;

import android.app.Activity;

public final class BillingService {
    private static boolean paid;

    public interface PurchaseCallback {
        void onPurchaseResult(boolean purchased);
    }

    /** For tests only. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public boolean isPurchased(String product) {
        return paid;
    }

    public void launchPurchaseFlow(Activity activity, String product, PurchaseCallback callback) {
        callback.onPurchaseResult(paid);
    }
}
