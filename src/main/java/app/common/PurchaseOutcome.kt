package app.common

/**
 * The outcome of a purchase or restore: PurchaseResult (with what was bought, or NoPurchase) or
 * ErrorCodeResult.
 */
abstract class PurchaseOutcome
