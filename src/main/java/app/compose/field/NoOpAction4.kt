/*
 * Provides one shared callback instance that does nothing when invoked.
 */
package app.compose.field

object NoOpAction4 :()->Unit { override fun invoke() {} }
