package w6

import androidx.compose.runtime.Composer
import app.compose.compiled.LayoutNodes

/** Sets a property of the layout node being emitted (the compiler's Updater.set). */
object a {
    fun e1(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) = LayoutNodes.set(composer, value, setter)
}
