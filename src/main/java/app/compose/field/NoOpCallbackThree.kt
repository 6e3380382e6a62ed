/*
 * Provides one shared callback instance that does nothing when called.
 */
package app.compose.field

object NoOpCallbackThree :()->Unit { override fun invoke() {} }
