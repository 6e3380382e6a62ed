/*
 * Fades an Animatable up to 1, holds for one second, then fades it back to 0; when instant is true
 * it returns at once and leaves the value as it is.
 */
package app.compose.field

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay

internal suspend fun fadeAnimator(instant: Boolean,
                        animatable: Animatable<Float, *>){
                    if (instant) {
                        return
                    }
                    animatable.animateTo(1f) // fade in
                    delay(1000)              // wait 1 second
                    animatable.animateTo(0f) // fade out
                }
