package lambdas

import androidx.compose.runtime.Composer

/** A composable taking three values, called again by its restart lambda. */
fun interface ComposableBlock {
    fun call(first: Any?, second: Any?, third: Any?, composer: Composer, changed: Int)
}
