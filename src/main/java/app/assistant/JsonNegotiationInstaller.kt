package app.assistant

import app.serialization.defaultJson
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

/** ContentNegotiation's set-up for the assistant client: JSON through the app's one Json. */
object JsonNegotiationInstaller : (ContentNegotiationConfig) -> Unit {
    override fun invoke(config: ContentNegotiationConfig) {
        config.json(defaultJson)
    }
}
