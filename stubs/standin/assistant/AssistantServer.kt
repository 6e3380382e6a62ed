// Stand-in for the assistant's reply server (the real one is unknown): answers the app's
// AssistantClient on this machine with a title, a tip and a quote made from the moods it is sent.
// The start host and the tests start it; the app finds it through R.string.assistant_server_url.
package standin.assistant

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object AssistantServer {
    private var server: HttpServer? = null

    /** Starts serving on the port of [baseUrl] (e.g. http://localhost:8765/), unless already running. */
    @Synchronized
    fun start(baseUrl: String) {
        if (server != null) return
        val port = URI(baseUrl).port
        server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
            createContext("/suggestions") { exchange ->
                val request = exchange.requestBody.readBytes().decodeToString()
                val answer = runCatching { answer(Json.parseToJsonElement(request).jsonObject) }
                val (status, body) = answer.fold({ 200 to it.toString() }, { 400 to "{\"error\":\"${it.message}\"}" })
                val bytes = body.encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** {"moods":[{"mood","emotions":[..],"triggers":[..],"note"}]} -> {"title","tip","quote"}. */
    private fun answer(request: JsonObject): JsonObject {
        val moods = request["moods"]?.jsonArray.orEmpty().map { it.jsonObject }
        val mood = moods.lastOrNull()?.get("mood")?.jsonPrimitive?.content ?: "calm"
        val emotions = moods.flatMap { it.names("emotions") }.distinct()
        val triggers = moods.flatMap { it.names("triggers") }.distinct()
        val feeling = emotions.take(2).joinToString(" and ").ifEmpty { mood }.lowercase()
        val around = triggers.firstOrNull()?.let { " around ${it.lowercase()}" } ?: ""
        return buildJsonObject {
            put("title", "For a ${mood.lowercase()} day")
            put("tip", "You felt $feeling today$around. Take five quiet minutes tonight to write down one thing that helped.")
            put("quote", "Feeling $feeling is part of the way, not the end of it.")
        }
    }

    private fun JsonObject.names(key: String): List<String> =
        (this[key] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
}
