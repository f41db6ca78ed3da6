package managers

import billing.PurchaseDetails

/** The purchase the store reported as active; stays null until a store reports one. */
object PurchaseManager {
    /**
     * Java callers reach it as static getActivePurchase and setActivePurchase.
     */
    @JvmStatic
    var activePurchase: PurchaseDetails? = null
}
