/*
 * Wraps an AnimatedVisibilityScope and forwards every interface member to it.
 */
package app.support

import androidx.compose.animation.AnimatedVisibilityScope

class AnimatedVisibilityScopeHolder(animatedVisibilityScope: AnimatedVisibilityScope) : AnimatedVisibilityScope by animatedVisibilityScope
