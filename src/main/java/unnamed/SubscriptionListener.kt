/*
 * Logs each subscription result and thanks the user with a toast only when subscribed.
 */
package unnamed

class SubscriptionListener : AppSettings.SubscriptionListener {
    override fun onSubscriptionResult(isSubscribed: Boolean) {
        Logger.log("Is Subscribed $isSubscribed")
        if (isSubscribed) {
            Toaster.show("Subscription successful. Thank You.")
        }
    }
}
