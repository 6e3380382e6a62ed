/*
 * Provides one shared callback instance with an empty invoke body.
 */
package app.compose.field

object NoOpCallbackTwo :()->Unit { override fun invoke() {} }
