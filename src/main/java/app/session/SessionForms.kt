package app.session

import shared.SessionCodes

/** A stored mode code (0, 1 or 2) as its 1-based constant; any other code gives 1. */
internal fun SessionCodes.mapCode(code: Int): Int = if (code in 0..2) code + 1 else 1
