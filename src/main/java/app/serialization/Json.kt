package app.serialization

import kotlinx.serialization.json.Json

/** The app's one Json: raw data files and stored preferences. */
val defaultJson = Json { ignoreUnknownKeys = true }
