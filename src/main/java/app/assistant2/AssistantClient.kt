/*
 * Sends the user's check-ins to the assistant server and decodes its answer. requestSuggestions
 * reduces each UserMood to the names of its mood, emotions and triggers plus its note, posts them
 * as JSON to the suggestions path under baseUrl, and returns the decoded AssistantSuggestions. Any
 * exception inside, a non-success status included, comes back as a failed Result instead of being
 * thrown.
 */
package app.assistant2

import app.assistant.AppContextHolder
import app.models.UserMood
import app.telnozo.seltaria.R
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable

/** The assistant's answer: a titled tip and a quote. */
@Serializable
data class AssistantSuggestions(
    val title: String,
    val tip: String,
    val quote: String,
)

@Serializable
private data class SuggestionsRequest(val moods: List<MoodNote>)

@Serializable
private data class MoodNote(
    val mood: String,
    val emotions: List<String>,
    val triggers: List<String>,
    val note: String,
)

/**
 * Asks the assistant's server for today's suggestions from the user's moods. The server's address is
 * the string resource assistant_server_url.
 */
class AssistantClient(
    private val client: HttpClient,
    private val baseUrl: String = AppContextHolder.context.getString(R.string.assistant_server_url),
) {
    suspend fun requestSuggestions(moods: List<UserMood>): Result<AssistantSuggestions> = runCatching {
        val request = SuggestionsRequest(
            moods.map { mood ->
                MoodNote(mood.mood.name, mood.emotions.map { it.name }, mood.triggers.map { it.name }, mood.notes)
            }
        )
        // use closes the given HttpClient when the block ends, whether the request succeeds or
        // throws, so each client serves one request.
        client.use {
            // trimEnd drops any trailing slashes from baseUrl, so exactly one slash comes before
            // suggestions whether or not the resource ends with one.
            val response = it.post(baseUrl.trimEnd('/') + "/suggestions") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // check throws IllegalStateException on any non-2xx status, which runCatching turns
            // into a failed Result before the body is read.
            check(response.status.isSuccess()) { "Assistant server answered ${response.status}" }
            response.body<AssistantSuggestions>()
        }
    }
}
