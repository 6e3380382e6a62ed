/*
 * Serializable family record with an id, a name, and a color kept as both a name and a hex string.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.telnozo.seltaria.core.models.Family")
data class Family(
    val id: String,
    val name: String,
    val colorName: String,
    val colorHex: String
)
