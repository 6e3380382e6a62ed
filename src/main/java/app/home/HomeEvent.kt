package app.home

import java.util.UUID

/**
 * Every subclass instance generates one random UUID while it is being constructed.
 */
abstract class HomeEvent {
    init {
        // The generated id is not kept.
        UUID.randomUUID().toString()
    }
}
