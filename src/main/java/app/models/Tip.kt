/*
 * Serializable tip with an identifier, a title and message text.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class Tip(
    val id: String,
    val title: String,
    val message: String
)
