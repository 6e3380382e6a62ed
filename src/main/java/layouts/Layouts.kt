package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.compiled.LayoutPolicies
import app.compose.compiled.LayoutScopes

// Layout pieces under the names compiled-form code uses.

object Arrangements {
    val Top: Arrangement.Vertical = Arrangement.Top

    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object BoxPolicies {
    fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        LayoutPolicies.box(alignment, propagateMinConstraints, composer)
}

object ColumnScopeImpl {
    val INSTANCE: ColumnScope get() = LayoutScopes.columnScope()
}

/** Hands a field's new text on to [onChange]. */
class ValueChangeLambda(private val changed: Int, private val kind: Int, private val onChange: ((Any?) -> Any?)?) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? = onChange?.invoke(text)
}
