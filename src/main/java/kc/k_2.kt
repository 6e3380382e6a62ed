@file:OptIn(InternalComposeApi::class)

package kc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier

/** Runtime helpers under the names compiled-form code calls. */
object k_2 {
    fun M(): Nothing = invalidApplier()

    fun v(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
