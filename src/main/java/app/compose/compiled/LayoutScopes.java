package app.compose.compiled;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * The library's Column scope and a transition's child animation, which it publishes for its
 * inline functions only, for compiled-form code that builds a column or a cross-fade itself.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LayoutScopes {
    private LayoutScopes() {}

    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static State<Object> transitionAnimation(
            Transition<?> transition, Object initialValue, Object targetValue, FiniteAnimationSpec<?> spec,
            TwoWayConverter<?, ?> converter, String label, Composer composer) {
        return TransitionKt.createTransitionAnimation((Transition) transition, initialValue, targetValue,
                (FiniteAnimationSpec) spec, (TwoWayConverter) converter, label, composer, 0);
    }
}
