package app.subscription.state

import states.ChatScriptBuilder

/**
 * Holds only an error code string; no behaviour beyond ChatScriptBuilder.
 */
class ErrorCodeState(val errorCode: String) : ChatScriptBuilder()
