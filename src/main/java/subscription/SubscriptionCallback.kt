package subscription

import app.subscription.state.SubscriptionState

/** Hears the premium check of a customer's purchases (PremiumLambda kind 2): no subscription, or the active one. */
interface SubscriptionCallback {
    fun onSubscriptionMissing()

    fun onSubscriptionActive(state: SubscriptionState)
}

// The store's subscription states under the names the premium check imports.

typealias ActiveSubscription = app.subscription.state.PurchaseRecord
typealias NoSubscription = app.subscription.state.NoPurchase
