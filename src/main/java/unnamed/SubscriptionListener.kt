package unnamed

/**
 * Only announces a successful subscription. Losing one is handled in onHostReady.
 */
class SubscriptionListener : AppSettings.Listener {
    override fun onSubscriptionChanged(isSubscribed: Boolean) {
        Logger.log("Is Subscribed $isSubscribed")
        if (isSubscribed) {
            Toaster.show("Subscription successful. Thank You.")
        }
    }
}
