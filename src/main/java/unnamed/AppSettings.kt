package unnamed

import android.app.Activity
import billing.BillingService
import siva.app.backuptopc.BackUpToPC

/**
 * The subscription: its saved state, the billing service that answers for it, and the listeners
 * told of each purchase's result.
 */
object AppSettings {
    private const val SUBSCRIPTION = "subscription"
    private const val SUBSCRIBED_KEY = "is_subscribed"

    interface SubscriptionListener {
        fun onSubscriptionResult(isSubscribed: Boolean)
    }

    private var billing: BillingService? = null

    private val listeners: MutableList<SubscriptionListener> = mutableListOf()

    var enabled = true

    fun getListeners(): MutableList<SubscriptionListener> = listeners

    fun setup(activity: Activity) {
        billing = BillingService()
    }

    fun isSubscribed(): Boolean =
        BackUpToPC.contextOrNull?.let { Prefs.getBoolean(it, SUBSCRIBED_KEY, false) } ?: false

    /** Saves what the billing service says now, then runs onChecked. */
    fun checkSubscription(onChecked: () -> Unit) {
        billing?.let { save(it.isPurchased(SUBSCRIPTION)) }
        onChecked()
    }

    fun subscribe(activity: Activity) {
        billing?.launchPurchaseFlow(activity, SUBSCRIPTION) { purchased ->
            save(purchased)
            listeners.toList().forEach { it.onSubscriptionResult(purchased) }
        }
    }

    fun cancelSubscription(activity: Activity) {
        save(false)
        listeners.toList().forEach { it.onSubscriptionResult(false) }
    }

    private fun save(subscribed: Boolean) {
        Prefs.putBoolean(BackUpToPC.context, SUBSCRIBED_KEY, subscribed)
    }
}
