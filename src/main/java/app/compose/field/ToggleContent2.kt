package app.compose.field

import com.google.android.gms.internal.measurement.h3_2
import common.CoroutineUtils
import kotlin.jvm.internal.Lambda
import runtime.Composer
import ui.Modifier2
import typeutils.ComposeUtils

/**
 * Keeps the arguments of one toggle call so it can be run again with the same values. variant
 * selects the callee, and the real type of callback follows from the constructor used.
 */
class ToggleContent2 private constructor(
    variant: Int,
    label: String,
    enabled: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
    callback: Function<*>,
    modifier: Modifier2,
    changed: Int,
    defaultsChanged: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val defaultsChanged = defaultsChanged
    val changed = changed
    val label = label
    val enabled = enabled
    val checked = checked
    val onClick = onClick
    val callback = callback
    val modifier = modifier
    val variant = variant

    /**
     * Variant 1 takes a no-argument callback, which is later cast to Function0 for ToggleRow.
     */
    constructor(
        label: String, enabled: Boolean, checked: Boolean, onClick: () -> Unit, callback: () -> Unit, modifier: Modifier2,
        changed: Int, defaultsChanged: Int
    ) : this(0x1, label, enabled, checked, onClick, callback, modifier, changed, defaultsChanged)

    /**
     * Variant 0 takes a two-Boolean callback, which is later cast to Function2 for h3_2.n.
     */
    constructor(
        modifier: Modifier2, label: String, enabled: Boolean, checked: Boolean, onClick: () -> Unit, callback: (Boolean, Boolean) -> Unit,
        changed: Int, defaultsChanged: Int
    ) : this(0x0, label, enabled, checked, onClick, callback, modifier, changed, defaultsChanged)


    override fun invoke(p1: Composer, p2: Int) {
        // Reuses the flags captured at construction with bit 0 set. p2 is never read.
        val changed1 = ComposeUtils.updateChangedFlags(this.changed or 0x1)
        when (this.variant) {
            0 -> h3_2.n(
                this.modifier,
                this.label,
                this.enabled,
                this.checked,
                this.onClick,
                this.callback as Function2<Boolean, Boolean, Unit>,
                p1,
                changed1,
                this.defaultsChanged
            )

            else -> CoroutineUtils.ToggleRow(
                this.label,
                this.enabled,
                this.checked,
                this.onClick,
                this.callback as Function0<Unit>,
                this.modifier,
                p1,
                changed1,
                this.defaultsChanged,
            )
        }
    }
}
