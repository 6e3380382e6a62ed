/*
 * A shared zero-argument callback that does nothing and returns Unit.
 */
package app.compose.field

import kotlin.jvm.internal.Lambda

object NoOpAction3 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
