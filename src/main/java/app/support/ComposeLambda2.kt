package app.support

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.compose.field.NameFields
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.Transition

/**
 * Composable lambda bodies merged into one class; [kind] picks the body that runs.
 */
internal class ComposeLambda2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {

    /**
     * The constructors set 0 to 4. renderContent sends any other value to the kind 4 branch.
     */
    @JvmField val kind: Int
    /**
     * Slot use differs per kind. Each constructor places its arguments so that renderContent can
     * pass them back in that constructor's parameter order.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val changedBits: Int
    @JvmField val changedBits2: Int

    // Constructor 0
    constructor(
        animScope: Transition<Any?>,
        contentAlignment: Modifier,
        targetState: Function1<*, *>,
        transitionSpec: Alignment,
        initialContent: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        changed: Int,
        changedExpectedSlots: Int,
    ) : super(2) {
        // first to sixth hold animScope, targetState, initialContent, contentAlignment,
        // transitionSpec and content.
        this.kind = 0
        this.first = animScope
        this.fourth = contentAlignment
        this.second = targetState
        this.fifth = transitionSpec
        this.third = initialContent
        this.sixth = content
        this.changedBits = changed
        this.changedBits2 = changedExpectedSlots
    }

    // Constructor 1
    constructor(
        subcomposeLayoutState: Transition<Any?>,
        slotFactory: Function1<*, *>,
        modifier: Modifier,
        slotsList: Placement,
        measureContext: PlacementSpec,
        content: Function3<*, *, *, *>,
        changed: Int,
        changedExpectedSlots: Int,
    ) : super(2) {
        // first to sixth hold subcomposeLayoutState, slotFactory, slotsList, modifier,
        // measureContext and content.
        this.kind = 1
        this.first = subcomposeLayoutState
        this.second = slotFactory
        this.fourth = modifier
        this.third = slotsList
        this.fifth = measureContext
        this.sixth = content
        this.changedBits = changed
        this.changedBits2 = changedExpectedSlots
    }

    // Constructor 2
    constructor(
        rowColumnPack: WindowInsets,
        columnScope: SubcomposeMeasureScope,
        node: ArrayList<*>,
        outerPanel: Int,
        gridPanel: ArrayList<*>,
        textPanel: Int?,
        gridCell: Function3<*, *, *, *>,
        layoutState: Int,
    ) : super(2) {
        // Here changedBits holds the int outerPanel rather than change flags, and changedBits2
        // holds layoutState.
        this.kind = 2
        this.first = rowColumnPack
        this.fourth = columnScope
        this.second = node
        this.changedBits = outerPanel
        this.third = gridPanel
        this.fifth = textPanel
        this.sixth = gridCell
        this.changedBits2 = layoutState
    }

    // Constructor 3
    constructor(
        state: ma.o0_2,
        modifier: Modifier,
        modifier2: Function1<*, *>,
        padding: Function4<*, *, *, *, *>,
        content: Function4<*, *, *, *, *>,
        left: Function2<*, *, *>,
        listener: Int,
        changed: Int,
    ) : super(2) {
        // changedBits holds listener, so the changed value for this kind is derived from it.
        this.kind = 3
        this.first = state
        this.fourth = modifier
        this.second = modifier2
        this.sixth = padding
        this.third = content
        this.fifth = left
        this.changedBits = listener
        this.changedBits2 = changed
    }

    // Constructor 4
    constructor(
        value: String,
        onValueChange: Function1<*, *>,
        label: String?,
        modifier: Modifier,
        fieldState: d0.v0_2,
        fieldStyle: d0.w0_2,
        changed: Int,
        changedExpectedSlots: Int,
    ) : super(2) {
        this.kind = 4
        this.first = value
        this.second = onValueChange
        this.third = label
        this.fourth = modifier
        this.fifth = fieldState
        this.sixth = fieldStyle
        this.changedBits = changed
        this.changedBits2 = changedExpectedSlots
    }


    fun renderContent(g: j0.j_2, declaredPadding: Int) {
        // Bit 0 is forced on before vb.v_2.K. Kind 2 never reads the result.
        val changed = vb.v_2.K(changedBits or 1)
        // These names follow kind 4's slots. The other branches cast each slot to the type their
        // constructor stored there.
        val label = third
        val fieldState = fifth
        val onValueChange = second
        val modifier = fourth
        val value = first
        val fieldStyle = sixth

        when (kind) {
            0 -> {
                val modifiedModifier = modifier as Modifier
                val alignmentLine = fieldState as Alignment
                val alignmentLineValue = onValueChange as Function1<*, *>
                val labelValue = label as Function1<*, *>
                val measurePolicy = fieldStyle as Function4<*, *, *, *, *>

                gb.f_2.e(
                    value as Transition<Any?>,
                    modifiedModifier,
                    alignmentLineValue,
                    alignmentLine,
                    labelValue,
                    measurePolicy,
                    g,
                    changed,
                    changedBits2
                )
            }

            1 -> {
                val gridPanel = label as Placement
                val cellRules = fieldState as PlacementSpec
                val nodesPanel = onValueChange as Function1<*, *>
                val skin = modifier as Modifier
                val scope = value as Transition<Any?>
                val gridCell = fieldStyle as Function3<*, *, *, *>

                CompiledTransitions.b(
                    scope,
                    nodesPanel,
                    skin,
                    gridPanel,
                    cellRules,
                    gridCell,
                    g,
                    changed,
                    changedBits2
                )
            }

            2 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((declaredPadding and 0xb) == 2) {
                    val composerImpl = g as j0.a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val rowColumnPack = value as WindowInsets
                val columnScope = modifier as SubcomposeMeasureScope
                val layoutState = w.r0_2(rowColumnPack, columnScope)
                // An empty second list takes layoutState.b(). Otherwise columnScope.h0 is applied
                // to changedBits.
                val outerPanel =
                    if ((onValueChange as List<*>).isEmpty()) layoutState.b() else columnScope.h0(
                        changedBits
                    )
                val gridCellRules = fieldState as Int?
                val textPanel = if (!(label as List<*>).isEmpty() && gridCellRules != null) {
                    columnScope.h0(gridCellRules)
                } else {
                    layoutState.a()
                }
                val transformationRules = androidx.compose.foundation.layout.a.h(
                    layoutState,
                    columnScope.getLayoutDirection()
                )
                val axis = androidx.compose.foundation.layout.a.g(
                    layoutState,
                    columnScope.getLayoutDirection()
                )
                val gridCell = sixth as Function3<Any?, Any?, Any?, Any?>
                val cellRules = w.f1_2(transformationRules, outerPanel, axis, textPanel)
                // This moves bits 7 to 9 of changedBits2 to bits 4 to 6. For example, 0x380 gives
                // 0x70.
                gridCell.invoke(cellRules, g, (changedBits2 shr 3) and 0x0070)
            }

            3 -> {
                val skin = modifier as Modifier
                val scope = onValueChange as Function1<*, *>
                val gridPanel = fieldStyle as Function4<*, *, *, *, *>
                val nodesPanel = label as Function4<*, *, *, *, *>
                val cellRules = value as ma.o0_2
                val measurePolicy = fieldState as Function2<*, *, *>
                y6.g_2.G(
                    cellRules,
                    skin,
                    scope,
                    gridPanel,
                    nodesPanel,
                    measurePolicy,
                    g,
                    changed,
                    changedBits2
                )
            }

            else -> {
                // This branch is reached for kind 4 and any unknown kind. first must be a non-null
                // String, or the cast throws.
                val implicitLayout = label as String?
                val textTransform = fieldState as d0.v0_2
                val autoFill = onValueChange as Function1<*, *>
                val rootPanel = modifier as Modifier
                val fallbacks = value as String
                val textPanel = fieldStyle as d0.w0_2
                NameFields.nameField(
                    fallbacks,
                    autoFill,
                    implicitLayout,
                    rootPanel,
                    textTransform,
                    textPanel,
                    g,
                    changed,
                    changedBits2
                )
            }
        }
    }

    /**
     * p1 must be the composer and p2 a Number, or the casts throw. Every kind goes through
     * renderContent the same way.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> renderContent(p1 as j0.j_2, (p2 as Number).toInt())
            1 -> renderContent(p1 as j0.j_2, (p2 as Number).toInt())
            2 -> renderContent(p1 as j0.j_2, (p2 as Number).toInt())
            3 -> renderContent(p1 as j0.j_2, (p2 as Number).toInt())
            else -> renderContent(p1 as j0.j_2, (p2 as Number).toInt())
        }
    }
}
