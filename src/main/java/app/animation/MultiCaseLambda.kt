/*
 * Packs several unrelated one-argument callbacks into one Function1 object, with kind choosing the
 * body and fixing how the four captured values and the argument are cast. invoke is the single
 * entry point: kinds 0 and 2 go on to onAnimateStep, 4 and 5 go on to onDisposableEffect, and 1,
 * 3, 6 and every other kind are handled inline. Those helpers branch on kind again, so kinds 2 and
 * 5 land in their else branches. A mismatch between kind and the captured values shows up only as
 * a ClassCastException when invoked.
 */
package app.animation

import android.os.Bundle
import app.ui.editor.TextFieldState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

@Suppress("UNCHECKED_CAST")
class MultiCaseLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Used for the back-stack case: it reorders its arguments so controller, destination and args
     * fill captured1 to captured3 and the flag fills captured4, and kind 7 sends invoke to its
     * else branch.
     */
    constructor(
        entryAdded: Ref.BooleanRef,
        controller: NavController,
        destination: NavDestination,
        args: Bundle?,
    ) : this(controller, destination, args, entryAdded, 7)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                onAnimateStep(p1 as AnimationScope<Any?, AnimationVector>)
            }
            1 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                // An outer state may override the frame time.
                val overrideState = (captured1 as MutableState<State<Long>?>).value
                // For example, an outer state holding 5_000 wins over a frame time of 9_000; when
                // the outer state holds null, the frame time is used.
                val playTime = overrideState?.value ?: frameTimeNanos
                val transition = captured2 as InfiniteTransition
                val scaleRef = captured3 as Ref.FloatRef
                val scope = captured4 as CoroutineScope
                val animations = transition.animations
                // Long.MIN_VALUE marks a transition that has not started. That, or a duration
                // scale differing from the one last recorded, resets the start to this frame time
                // and flags every animation to take a fresh offset below.
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                    scaleRef.element != durationScale(scope.coroutineContext)
                ) {
                    transition.startTimeNanos = frameTimeNanos
                    animations.forEach { it.isRestarting = true }
                    scaleRef.element = durationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                if (scale == 0f) {
                    // With no time scale, every value goes straight to its target.
                    animations.forEach {
                        it.valueState.value = it.animation.targetValue
                        it.isRestarting = true
                    }
                } else {
                    // Elapsed time since the start, divided by the scale: with playTime 3_000_000,
                    // start 1_000_000 and scale 2, playTimeNanos is 1_000_000. The zero-scale
                    // branch above keeps zero out of this division.
                    val playTimeNanos = ((playTime - transition.startTimeNanos) / scale).toLong()
                    var allFinished = true
                    animations.forEach {
                        if (!it.isFinished) {
                            it.owner.refreshNeeded.value = false
                            if (it.isRestarting) {
                                it.isRestarting = false
                                // A restarting animation takes the current play time as its
                                // offset, so its own clock begins at zero on this frame.
                                it.playTimeNanosOffset = playTimeNanos
                            }
                            val animationPlayTime = playTimeNanos - it.playTimeNanosOffset
                            it.valueState.value = it.animation.getValueFromNanos(animationPlayTime)
                            it.isFinished = it.animation.isFinishedFromNanos(animationPlayTime)
                        }
                        if (!it.isFinished) {
                            allFinished = false
                        }
                    }
                    // isRunning stays true while any animation is unfinished, including one that
                    // finished on an earlier frame being skipped; on the zero-scale path it is
                    // left unchanged.
                    transition.isRunning.value = !allFinished
                }
                Unit
            }
            2 -> {
                onAnimateStep(p1 as AnimationScope<Any?, AnimationVector>)
            }
            3 -> {
                val placementScope = p1 as PlacementScope
                val items = (captured1 as LayoutLine).items
                val placer = captured2 as LayoutPlacer
                val positions = captured3 as IntArray
                val measureScope = captured4 as MeasureScope
                // positions is indexed in step with items, so it needs at least as many entries as
                // there are items; each item is placed with the measure scope's layout direction.
                items.forEachIndexed { index, item ->
                    placer.place(placementScope, item, positions[index], measureScope.layoutDirection)
                }
                Unit
            }
            4 -> {
                onDisposableEffect(p1 as DisposableEffectScope)
            }
            5 -> {
                onDisposableEffect(p1 as DisposableEffectScope)
            }
            6 -> {
                val scope = captured1 as TimerScope
                val timer = scope as TimerScopeImpl
                val timeLeft = timer.timeLeft
                val worker = captured2 as SessionWorker
                // The deadline is pushed back when less than the idle timeout is left before it.
                if (timeLeft < worker.B.idleTimeout) {
                    val idleTimeout = worker.B.idleTimeout
                    val deadline = timer.deadline
                    val extend = DeadlineUpdate(2, idleTimeout)
                    // Compare-and-set loop: it reads the deadline, applies extend to it and
                    // retries if another writer changed the deadline in between, so the update
                    // lands on the latest value.
                    while (true) {
                        val current = deadline.get()
                        val updated = extend.invoke(current)
                        if (deadline.compareAndSet(current, updated)) {
                            break
                        }
                    }
                }
                val session = captured4 as GlanceSession
                // The session is started in the timer's scope whether or not the deadline was
                // moved.
                scope.launch { session.start() }
                Unit
            }
            else -> {
                // The flag is set before addEntryToBackStack runs, so it reads true even if that
                // call throws.
                val entry = p1 as NavBackStackEntry
                (captured4 as Ref.BooleanRef).element = true
                (captured1 as NavController).addEntryToBackStack(
                    captured2 as NavDestination,
                    captured3 as Bundle?,
                    entry,
                    emptyList()
                )
                Unit
            }
        }
    }

    fun onDisposableEffect(effectScope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            4 -> {
                val inputService = captured1 as TextInputService?
                if (inputService != null) {
                    val state = captured2 as TextFieldState
                    // Input is restarted only when a service exists and the field has focus; the
                    // new session replaces state.inputSession. The same EffectDisposable is
                    // returned either way.
                    if (state.hasFocus()) {
                        state.inputSession = restartInput(
                            inputService,
                            captured3 as TextFieldValue,
                            state.processor,
                            captured4 as ImeOptions,
                            state.onValueChange,
                            state.onImeActionPerformed
                        )
                    }
                }
                EffectDisposable(0)
            }
            else -> {
                val saverState = captured3 as State<*>
                val valueState = captured4 as State<*>
                val registry = captured1 as SaveableStateRegistry
                val valueProvider = SaveableValueProvider(saverState, valueState, registry)
                val value = valueProvider.invoke()
                // Null passes. A non-null value the registry cannot save aborts with an
                // IllegalArgumentException whose message depends on the value: a snapshot state
                // with a policy other than the three listed, a snapshot state with one of them, or
                // any other object.
                if (value != null && !registry.canBeSaved(value)) {
                    val message = if (value is SnapshotMutableState<*>) {
                        if (value.policy !== NeverEqualPolicy &&
                            value.policy !== StructuralEqualityPolicy &&
                            value.policy !== ReferentialEqualityPolicy
                        ) {
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        } else {
                            "MutableState containing " + value.value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        }
                    } else {
                        "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(message)
                }
                // The provider is registered under the key in captured2 only after the check
                // passes, and the returned entry is kept in the disposable.
                val entry = registry.registerProvider(captured2 as String, valueProvider)
                EntryDisposable(7, entry)
            }
        }
    }

    fun onAnimateStep(scope: AnimationScope<Any?, AnimationVector>) {
        when (kind) {
            0 -> {
                val animatable = captured1 as Animatable<Any?, AnimationVector>
                // The internal state is updated from the scope before the bounds check, and the
                // clamped value, if different, is written to it afterwards.
                updateState(scope, animatable.internalState)
                // A value outside the bounds is clamped, and the animation stops.
                val clamped = animatable.clampToBounds(scope.value)
                // When clamping changed the value, both states get the clamped value, the optional
                // callback runs, the animation is cancelled and the flag is set. Otherwise only
                // the callback runs.
                if (clamped != scope.value) {
                    animatable.internalState.valueState.value = clamped
                    (captured2 as AnimationState<Any?, AnimationVector>).valueState.value = clamped
                    (captured3 as ((Animatable<Any?, AnimationVector>) -> Unit)?)?.invoke(animatable)
                    scope.cancelAnimation()
                    (captured4 as Ref.BooleanRef).element = true
                } else {
                    (captured3 as ((Animatable<Any?, AnimationVector>) -> Unit)?)?.invoke(animatable)
                }
            }
            else -> {
                val currentValue = (scope.value as Number).toFloat()
                val lastValue = captured1 as Ref.FloatRef
                // delta is the movement since the last frame: a value of 12.0 after 10.0 gives 2.0
                // to scroll.
                val delta = currentValue - lastValue.element
                val consumed = (captured2 as ScrollScope).scrollBy(delta)
                // The last value advances by the full frame movement even when scrollBy consumed
                // less.
                lastValue.element = (scope.value as Number).toFloat()
                (captured3 as Ref.FloatRef).element =
                    (scope.typeConverter.convertFromVector(scope.velocityVector) as Number).toFloat()
                // The scroll hit an edge, so the fling stops.
                if (abs(delta - consumed) > 0.5f) {
                    // For example, a delta of 10 with 4 consumed leaves 6, which is above the 0.5
                    // tolerance, so the fling is cancelled. Small rounding gaps do not stop it.
                    scope.cancelAnimation()
                }
                captured4 as FlingBehavior
            }
        }
    }
}
