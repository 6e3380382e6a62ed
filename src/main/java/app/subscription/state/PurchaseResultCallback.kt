package app.subscription.state

import app.common.PurchaseOutcome

/** Hears the outcome of a purchase restore: a PurchaseResult or an ErrorCodeResult. */
interface PurchaseResultCallback {
    fun onRestoreResult(purchaseResult: PurchaseOutcome)
}
