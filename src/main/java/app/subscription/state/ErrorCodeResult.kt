/*
 * Purchase outcome that carries only an error code string.
 */
package app.subscription.state

import app.common.PurchaseOutcome

class ErrorCodeResult(val errorCode: String) : PurchaseOutcome()
