// Stand-ins for the library-internal members that the copied lambda kinds in
// src/main/java/app/animation/MultiCaseLambda.kt use: animation-core's Animatable/AnimationState
// internals and InfiniteTransition's frame loop, FlowLayout's line placer, the legacy text field's
// restartInput, rememberSaveable's value provider, Glance's session timer and NavController's
// addEntryToBackStack. Only the members those kinds call; no job reaches them.
package app.animation

import android.os.Bundle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** An animation's running state: its value as a snapshot state. */
class AnimationState<T, V : AnimationVector>(initialValue: T) {
    val valueState: MutableState<T> = mutableStateOf(initialValue)
}

/** An animatable value held between optional bounds. */
class Animatable<T, V : AnimationVector>(initialValue: T) {
    val internalState = AnimationState<T, V>(initialValue)

    fun clampToBounds(value: T): T = value
}

/** Copies an animation frame's value into [state]. */
fun <T, V : AnimationVector> updateState(scope: AnimationScope<T, V>, state: AnimationState<T, V>) {
    state.valueState.value = scope.value
}

/** An infinite transition's running animations and its frame clock. */
class InfiniteTransition {
    var startTimeNanos = Long.MIN_VALUE

    val isRunning = mutableStateOf(false)

    val refreshNeeded = mutableStateOf(false)

    val animations = mutableListOf<TransitionAnimationState>()
}

class TransitionAnimationState(
    val owner: InfiniteTransition,
    val animation: TargetBasedAnimation<Any?, AnimationVector>,
) {
    val valueState = mutableStateOf(animation.initialValue)

    var isFinished = false

    var isRestarting = false

    var playTimeNanosOffset = 0L
}

/** The motion duration scale of [context] (1 when none is set). */
fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

/** One line of a flow layout: its measured items. */
class LayoutLine(val items: List<Placeable>)

fun interface LayoutPlacer {
    fun place(scope: Placeable.PlacementScope, item: Placeable, position: Int, layoutDirection: LayoutDirection)
}

/** Starts a new input session for the field's value. */
@Suppress("DEPRECATION")
fun restartInput(
    service: TextInputService,
    value: TextFieldValue,
    processor: EditProcessor,
    imeOptions: ImeOptions,
    onValueChange: (TextFieldValue) -> Unit,
    onImeActionPerformed: (ImeAction) -> Unit,
): TextInputSession {
    processor.reset(value, null)
    return service.startInput(value, imeOptions, { onValueChange(processor.apply(it)) }, onImeActionPerformed)
}

/** An effect's result with nothing to undo. */
class EffectDisposable(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

/** Unregisters [entry] when the effect leaves. */
class EntryDisposable(val kind: Int, val entry: SaveableStateRegistry.Entry) : DisposableEffectResult {
    override fun dispose() = entry.unregister()
}

/** Saves [valueState]'s value with [saverState]'s saver. */
class SaveableValueProvider(
    val saverState: State<*>,
    val valueState: State<*>,
    val registry: SaveableStateRegistry,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = with(saverState.value as Saver<Any?, Any>) {
        SaverScope { registry.canBeSaved(it) }.save(valueState.value)
    }
}

val NeverEqualPolicy = neverEqualPolicy<Any?>()

val StructuralEqualityPolicy = structuralEqualityPolicy<Any?>()

val ReferentialEqualityPolicy = referentialEqualityPolicy<Any?>()

/** A Glance session's timer. */
interface TimerScope : CoroutineScope

abstract class TimerScopeImpl : TimerScope {
    val deadline = AtomicLong(0L)

    val timeLeft: Long get() = deadline.get() - System.currentTimeMillis()
}

class SessionConfig(val idleTimeout: Long)

/** The Glance session worker: its configuration. */
class SessionWorker(val B: SessionConfig)

/** Moves a deadline on by [amount]. */
class DeadlineUpdate(val kind: Int, val amount: Long) : (Long) -> Long {
    override fun invoke(current: Long): Long = current + amount
}

fun interface GlanceSession {
    suspend fun start()
}

/** Puts [entry] for [node] on the back stack. */
fun NavController.addEntryToBackStack(node: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) {
    navigate(node.id, args)
}
