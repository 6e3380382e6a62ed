package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Size modifiers in the call form compiled-form code uses (not a class of the library). */
object c_2 {
    fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()

    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
