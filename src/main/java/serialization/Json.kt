package serialization

import app.serialization.defaultJson
import kotlinx.serialization.json.Json

/** The app's one Json (defaultJson). */
val json: Json get() = defaultJson
