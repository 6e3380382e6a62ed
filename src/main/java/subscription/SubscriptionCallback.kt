package subscription

import app.subscription.state.SubscriptionState

/** Hears the premium check of a customer's purchases (PremiumLambda kind 2): no subscription, or the active one. */
interface SubscriptionCallback {
    fun onSubscriptionMissing()

    fun onSubscriptionActive(state: SubscriptionState)
}
