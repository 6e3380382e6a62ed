package app.subscription.state

import states.BillingState

/**
 * Holds only an error code string; no behaviour beyond BillingState.
 */
class ErrorCodeState(val errorCode: String) : BillingState()
