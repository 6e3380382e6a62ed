/*
 * Serializable group of tips under one identifier, with its serial name set explicitly.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.telnozo.seltaria.core.models.TipsCollection")
data class TipsCollection(
    val id: String,
    val tips: List<Tip>
)
