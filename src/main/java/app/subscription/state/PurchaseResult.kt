package app.subscription.state

import app.common.AppConstants

/**
 * Sibling of ErrorCodeResult under AppConstants, carrying a purchase instead of a code.
 */
class PurchaseResult(val appPurchase: SubscriptionState) : AppConstants()
