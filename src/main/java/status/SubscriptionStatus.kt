package status

/** The store's subscription state, under the name the premium check imports. */
typealias SubscriptionStatus = app.subscription.state.SubscriptionState
