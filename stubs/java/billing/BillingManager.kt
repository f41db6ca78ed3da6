// Stand-in for the app's Google Play Billing wrapper (the store can't run here). It answers unpaid:
// it connects, owns no product or subscription, and a purchase ends in an error.
package billing

import android.app.Activity

/** A purchase as the store reports it. */
data class PurchaseDetails(val productId: String, val purchased: Boolean)

class BillingManager(private val activity: Activity, private val licenseKey: String, private val listener: BillingListener) {

    interface BillingListener {
        fun onBillingReady()
        fun onBillingConnected()
        fun onProductPurchased(productId: String, details: PurchaseDetails?)
        fun onPurchaseError(code: Int, e: Throwable?)
    }

    interface RestoreListener {
        fun onRestoreSucceeded()
        fun onRestoreFailed()
    }

    private var ready = false

    fun connect() {
        ready = true
        listener.onBillingConnected()
        listener.onBillingReady()
    }

    fun isPurchaseReady(): Boolean = ready

    fun restorePurchases(restoreListener: RestoreListener) {
        if (ready) restoreListener.onRestoreSucceeded() else restoreListener.onRestoreFailed()
    }

    fun listOwnedProducts(): List<String> = emptyList()

    fun listOwnedSubscriptions(): List<String> = emptyList()

    fun purchase(productId: String) {
        listener.onPurchaseError(BILLING_UNAVAILABLE, null)
    }

    fun release() {
        ready = false
    }

    companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}
