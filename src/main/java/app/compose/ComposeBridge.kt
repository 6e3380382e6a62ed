package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a source-form composable from compiled-form code, which holds a [Composer] instead. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)

/** As [compose], for a composable that returns a value (a string or painter resource, a state). */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.composeValue(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
