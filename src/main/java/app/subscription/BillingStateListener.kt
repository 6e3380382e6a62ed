package app.subscription

/**
 * Told of each billing state: a purchase error ([app.subscription.state.ErrorCodeState]) or a
 * finished purchase ([app.subscription.state.TransactionAction]).
 */
fun interface BillingStateListener {
    fun onBillingState(state: Any)
}
