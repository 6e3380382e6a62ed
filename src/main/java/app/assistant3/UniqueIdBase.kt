/*
 * Gives every instance a random UUID string id, fixed at construction.
 */
package app.assistant3

import java.util.UUID

abstract class UniqueIdBase {
    val id: String = UUID.randomUUID().toString()
}
