package app.compose.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A saver made of its two lambdas: [save] (a SaverScope extension) and [restore]. */
@Suppress("UNCHECKED_CAST")
class StateSaver(private val save: Any, private val restore: Any) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = (save as SaverScope.(Any?) -> Any?)(this, value)

    override fun restore(value: Any): Any? = (restore as (Any) -> Any?)(value)
}
