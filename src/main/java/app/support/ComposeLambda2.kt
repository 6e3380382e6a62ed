/*
 * Bundles five composable bodies behind one two-argument function object. Each constructor stores
 * its arguments in the untyped slots first to sixth and the two int fields, and sets kind. invoke
 * then casts its arguments to a Composer and an Int and passes them to renderContent.
 * renderContent reads all six slots into locals named for kind 4, and the branch for kind casts
 * them back to the types its constructor stored. Kinds 0, 1, 3 and 4 forward everything to one
 * target composable, while kind 2 computes inner padding itself and invokes its content lambda.
 * The slot order in each constructor must match the casts in its branch, or a ClassCastException
 * follows.
 */
package app.support

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.compose.field.NameFields
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding

/**
 * Composable lambda bodies merged into one class; [kind] picks the body that runs.
 */
internal class ComposeLambda2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {

    /**
     * Selects the branch in renderContent. The constructors set it to 0 to 4, and any value
     * outside 0 to 3 takes the kind-4 branch.
     */
    @JvmField val kind: Int
    /**
     * The meaning of first to sixth depends on kind. Each constructor fixes its own mapping, and
     * renderContent casts the slots back by that mapping.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val changedBits: Int
    /**
     * For kinds 0, 1, 3 and 4 this holds the defaults argument, which is passed through unchanged
     * as the last argument of the target call. Kind 2 stores contentChanged here instead.
     */
    @JvmField val changedBits2: Int

    // Constructor 0
    constructor(
        transition: Transition<Any?>,
        modifier: Modifier,
        transitionSpec: Function1<*, *>,
        contentAlignment: Alignment,
        contentKey: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        // first to sixth hold transition, transitionSpec, contentKey, modifier,
        // contentAlignment and content.
        this.kind = 0
        this.first = transition
        this.fourth = modifier
        this.second = transitionSpec
        this.fifth = contentAlignment
        this.third = contentKey
        this.sixth = content
        // This value is not forwarded as is: renderContent first sets bit 0 and then passes it
        // through ChangedFlags.update.
        this.changedBits = changed
        this.changedBits2 = defaults
    }

    // Constructor 1
    constructor(
        transition: Transition<Any?>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        // first to sixth hold transition, visible, enter, modifier,
        // exit and content.
        this.kind = 1
        this.first = transition
        this.second = visible
        this.fourth = modifier
        this.third = enter
        this.fifth = exit
        this.sixth = content
        this.changedBits = changed
        this.changedBits2 = defaults
    }

    // Constructor 2
    constructor(
        contentWindowInsets: WindowInsets,
        measureScope: SubcomposeMeasureScope,
        topBarPlaceables: ArrayList<*>,
        topBarHeight: Int,
        bottomBarPlaceables: ArrayList<*>,
        bottomBarHeight: Int?,
        content: Function3<*, *, *, *>,
        contentChanged: Int,
    ) : super(2) {
        // Here changedBits holds the int topBarHeight rather than change flags, and changedBits2
        // holds contentChanged.
        this.kind = 2
        this.first = contentWindowInsets
        this.fourth = measureScope
        this.second = topBarPlaceables
        // The kind-2 branch reads this field raw as the top bar height, so a height of 64 goes
        // straight to measureScope.dpOf(64).
        this.changedBits = topBarHeight
        this.third = bottomBarPlaceables
        // This may be null, and a null height makes the bottom padding fall back to the bottom
        // inset even when bottomBarPlaceables is non-empty.
        this.fifth = bottomBarHeight
        this.sixth = content
        this.changedBits2 = contentChanged
    }

    // Constructor 3
    constructor(
        state: ma.o0_2,
        modifier: Modifier,
        onChange: Function1<*, *>,
        firstSlot: Function4<*, *, *, *, *>,
        secondSlot: Function4<*, *, *, *, *>,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        // changedBits holds changed, so the changed value for this kind is derived from it.
        this.kind = 3
        this.first = state
        this.fourth = modifier
        this.second = onChange
        // In kind 3, firstSlot sits in sixth and content in fifth, which is unlike the other
        // kinds; the kind-3 branch casts the slots in this order.
        this.sixth = firstSlot
        this.third = secondSlot
        this.fifth = content
        this.changedBits = changed
        this.changedBits2 = defaults
    }

    // Constructor 4
    constructor(
        value: String,
        onValueChange: Function1<*, *>,
        hint: String?,
        modifier: Modifier,
        keyboardActions: KeyboardActions,
        keyboardOptions: KeyboardOptions,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        this.kind = 4
        // Kind 4 is the only constructor whose slot order matches the local names in renderContent
        // one for one.
        this.first = value
        this.second = onValueChange
        this.third = hint
        this.fourth = modifier
        this.fifth = keyboardActions
        this.sixth = keyboardOptions
        this.changedBits = changed
        this.changedBits2 = defaults
    }


    /**
     * Only kind 2 reads callChanged; the other kinds pass on flags derived from the stored fields
     * instead.
     */
    fun renderContent(composer: Composer, callChanged: Int) {
        // Bit 0 is forced on before ChangedFlags.update. Kind 2 never reads the result.
        val changed = recompose.ChangedFlags.update(changedBits or 1)
        val hint = third
        val keyboardActions = fifth
        val onValueChange = second
        val modifier = fourth
        val value = first
        val keyboardOptions = sixth

        when (kind) {
            0 -> {
                val contentModifier = modifier as Modifier
                val contentAlignment = keyboardActions as Alignment
                val transitionSpec = onValueChange as Function1<*, *>
                val contentKey = hint as Function1<*, *>
                val content = keyboardOptions as Function4<*, *, *, *, *>

                // The arguments follow the constructor's parameter order rather than slot order:
                // modifier from fourth goes second, and transitionSpec from second goes third.
                CompiledTransitions.animatedContent(
                    value as Transition<Any?>,
                    contentModifier,
                    transitionSpec,
                    contentAlignment,
                    contentKey,
                    content,
                    composer,
                    changed,
                    changedBits2
                )
            }

            1 -> {
                val enter = hint as EnterTransition
                val exit = keyboardActions as ExitTransition
                val visible = onValueChange as Function1<*, *>
                val contentModifier = modifier as Modifier
                val transition = value as Transition<Any?>
                val content = keyboardOptions as Function3<*, *, *, *>

                // Arguments go in the kind-1 constructor's order: transition, visible, modifier,
                // enter, exit, content.
                CompiledTransitions.animatedVisibility(
                    transition,
                    visible,
                    contentModifier,
                    enter,
                    exit,
                    content,
                    composer,
                    changed,
                    changedBits2
                )
            }

            2 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((callChanged and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val contentWindowInsets = value as WindowInsets
                val measureScope = modifier as SubcomposeMeasureScope
                // The insets are resolved with measureScope as the density, so the padding follows
                // the current screen density.
                val insets = contentWindowInsets.asPaddingValues(measureScope)
                // An empty second list takes insets.topValue(). Otherwise measureScope.dpOf is applied
                // to changedBits.
                val topPadding =
                    if ((onValueChange as List<*>).isEmpty()) insets.topValue() else measureScope.dpOf(
                        changedBits
                    )
                val bottomBarHeight = keyboardActions as Int?
                val bottomPadding = if (!(hint as List<*>).isEmpty() && bottomBarHeight != null) {
                    measureScope.dpOf(bottomBarHeight)
                } else {
                    insets.bottomValue()
                }
                // Start and end come from the insets for the current layout direction, so they are
                // taken from the opposite sides in a right-to-left layout. Only top and bottom can
                // be replaced by bar heights.
                val startPadding = insets.calculateStartPadding(measureScope.layoutDirection).value
                val endPadding = insets.calculateEndPadding(measureScope.layoutDirection).value
                val content = sixth as Function3<Any?, Any?, Any?, Any?>
                // All four values are plain numbers at this point and are converted back to Dp
                // here.
                val innerPadding = PaddingValues(startPadding.dp, topPadding.dp, endPadding.dp, bottomPadding.dp)
                // The content's flags are contentChanged shifted right by 3 and masked to bits 4
                // to 6. For example, 0x380 gives 0x70 and 0x7 gives 0.
                content.invoke(innerPadding, composer, (changedBits2 shr 3) and 0x0070)
            }

            3 -> {
                val contentModifier = modifier as Modifier
                val onChange = onValueChange as Function1<*, *>
                val firstSlot = keyboardOptions as Function4<*, *, *, *, *>
                val secondSlot = hint as Function4<*, *, *, *, *>
                val state = value as ma.o0_2
                val content = keyboardActions as Function2<*, *, *>
                // Arguments follow the parameter order: secondSlot (from third) comes after
                // firstSlot (from sixth), and content (from fifth) comes last.
                widgets.Widgets.SlotBox(
                    state,
                    contentModifier,
                    onChange,
                    firstSlot,
                    secondSlot,
                    content,
                    composer,
                    changed,
                    changedBits2
                )
            }

            else -> {
                val fieldHint = hint as String?
                val fieldActions = keyboardActions as KeyboardActions
                val onFieldChange = onValueChange as Function1<*, *>
                val fieldModifier = modifier as Modifier
                val fieldValue = value as String
                val fieldOptions = keyboardOptions as KeyboardOptions
                // Any kind outside 0 to 3 lands here and casts value to String, so a mismatched
                // kind fails with a ClassCastException.
                NameFields.nameField(
                    fieldValue,
                    onFieldChange,
                    fieldHint,
                    fieldModifier,
                    fieldActions,
                    fieldOptions,
                    composer,
                    changed,
                    changedBits2
                )
            }
        }
    }

    /**
     * Every kind takes the same path. p1 must be a Composer and p2 any Number, whose toInt()
     * becomes callChanged; any other types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> renderContent(p1 as Composer, (p2 as Number).toInt())
            1 -> renderContent(p1 as Composer, (p2 as Number).toInt())
            2 -> renderContent(p1 as Composer, (p2 as Number).toInt())
            3 -> renderContent(p1 as Composer, (p2 as Number).toInt())
            else -> renderContent(p1 as Composer, (p2 as Number).toInt())
        }
    }
}
