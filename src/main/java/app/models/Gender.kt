package app.models

import kotlinx.serialization.Serializable

/**
 * Stored under its [id]; screens show its name.
 */
@Serializable
enum class Gender(val id: String) {
    Female("female"),
    Male("male"),
    Other("other");

    companion object {
        fun fromId(id: String): Gender? = entries.firstOrNull { it.id == id }
    }
}
