/*
 * Wraps SearchState.onSearchChanged as a one-argument function reference bound to the given
 * receiver, so each invoke forwards its string to that state's onSearchChanged.
 */
package app.onboarding3

import kotlin.jvm.internal.FunctionReferenceImpl
import app.compose.field.SearchState

class SearchChangedReference(
    val kind: Int,
    receiver: SearchState
): FunctionReferenceImpl(
    1,
    receiver,
    SearchState::class.java,
    "onSearchChanged",
    "onSearchChanged(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {

    override fun invoke(p1: String) {
        return (receiver as SearchState).onSearchChanged(p1)
    }

}
