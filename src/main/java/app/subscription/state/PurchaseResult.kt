package app.subscription.state

import purchases.ComposeHelpersKt
import results.AppConstants

/**
 * Sibling of ErrorCodeResult under AppConstants, carrying a purchase instead of a code.
 */
class PurchaseResult(val appPurchase: ComposeHelpersKt) : AppConstants()
