package placeholder

import androidx.compose.runtime.Composer

/** Content that shows nothing, as a compiled-form composable lambda. */
object PlaceholderContent {
    val block: (Composer, Int) -> Unit = { _, _ -> }
}
