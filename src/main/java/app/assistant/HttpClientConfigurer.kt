/*
 * Applied to a Ktor client config, installs ContentNegotiation, set up by
 * JsonNegotiationInstaller.
 */
package app.assistant

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

object HttpClientConfigurer : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, JsonNegotiationInstaller)
    }
}
