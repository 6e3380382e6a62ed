package r

// Animation's transition types under the names compiled code casts to.

typealias n1_2 = androidx.compose.animation.core.Transition<Any?>

typealias h1_2 = androidx.compose.animation.core.Transition.Segment<Any?>

typealias b0_2 = androidx.compose.animation.core.FiniteAnimationSpec<*>
