package app.subscription.state

/**
 * The premium subscription as the store reports it: a [PurchaseRecord], or [NoPurchase].
 */
abstract class SubscriptionState

/** No active subscription. */
object NoPurchase : SubscriptionState()
