package json

import app.serialization.defaultJson
import kotlinx.serialization.json.Json

/** The app's one Json (defaultJson). */
fun appJson(): Json = defaultJson
