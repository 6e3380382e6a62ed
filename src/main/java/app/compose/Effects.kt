/*
 * Wraps DisposableEffect and SideEffect for callers that hold a Composer and plain function
 * objects; each effect is started through compose on that composer.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SideEffect

/** Effects for compiled-form callers, whose effect bodies are plain function objects. */
@Suppress("UNCHECKED_CAST")
object Effects {
    /**
     * The cast treats effect as a receiver function on DisposableEffectScope, so it must return
     * the onDispose result; a new key disposes the old effect and runs it again.
     */
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        composer.compose { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    fun sideEffect(effect: () -> Unit, composer: Composer) = composer.compose { SideEffect(effect) }
}
