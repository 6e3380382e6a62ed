package app.subscription.state

import app.subscription.state.SubscriptionState as ComposeHelpersKt
import app.common.AppConstants

/**
 * Sibling of ErrorCodeResult under AppConstants, carrying a purchase instead of a code.
 */
class PurchaseResult(val appPurchase: ComposeHelpersKt) : AppConstants()
