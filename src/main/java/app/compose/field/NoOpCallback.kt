/*
 * Provides one shared callback instance whose invocation has no effect.
 */
package app.compose.field

object NoOpCallback :()->Unit { override fun invoke() {} }
