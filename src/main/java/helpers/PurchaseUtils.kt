package helpers

import billing.PurchaseDetails

/** True only for a purchase the store reported as purchased. */
fun isPurchased(details: PurchaseDetails?): Boolean = details?.purchased == true
