package animation

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

// Animation types and converters under the names compiled-form code uses.
typealias Transition = androidx.compose.animation.core.Transition<*>
typealias FiniteAnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<*>

object VectorConverters {
    val FLOAT: TwoWayConverter<Float, *> = Float.VectorConverter
}
