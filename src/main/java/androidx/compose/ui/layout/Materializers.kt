package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.LayoutNodes

/** The part that gives a layout node its modifier, as compiled-form code asks for it (not a class of the library). */
object Materializers {
    fun materializerOf(modifier: Modifier): (Any?, Composer, Int) -> Unit = LayoutNodes.materializer(modifier)
}
