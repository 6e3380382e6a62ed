package app.subscription.state

import app.common.AppConstants

/**
 * Result that carries only an error code string, no purchase.
 */
class ErrorCodeResult(val errorCode: String) : AppConstants()
