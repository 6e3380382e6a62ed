package app.subscription.state

import app.common.PurchaseOutcome

/**
 * Sibling of ErrorCodeResult under PurchaseOutcome, carrying a purchase instead of a code.
 */
class PurchaseResult(val appPurchase: SubscriptionState) : PurchaseOutcome()
