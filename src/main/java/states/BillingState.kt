package states

/** A billing state handed to the billing listeners, such as ErrorCodeState. */
abstract class BillingState
