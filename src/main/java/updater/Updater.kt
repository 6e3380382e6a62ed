package updater

import androidx.compose.runtime.Composer
import app.compose.compiled.LayoutNodes

/** Sets a property of the layout node being emitted, for compiled-form code (the compiler's Updater.set). */
object Updater {
    fun set(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) = LayoutNodes.set(composer, value, setter)
}
