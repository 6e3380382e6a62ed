package app.session

import shared.ChatScriptBuilder

/** A stored mode code (0, 1 or 2) as its 1-based constant; any other code gives 1. */
internal fun ChatScriptBuilder.mapCode(code: Int): Int = if (code in 0..2) code + 1 else 1
