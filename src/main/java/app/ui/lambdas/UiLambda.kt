package app.ui.lambdas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.compose.field.SearchState
import app.compose.picker.PickerScaffold
import app.mood.edit.MoodNavigationLambda
import app.onboarding2.ChipFlowPickerLambda

/**
 * Several small lambdas in one class, chosen by [kind]; [first] and [second] are what that kind
 * captured. Kind 24 is the onboarding's emotion picker (second = its SearchState).
 */
class UiLambda(val kind: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            24 -> {
                val search = second as SearchState
                composer.compose {
                    PickerScaffold(
                        search,
                        Modifier.fillMaxSize(),
                        MoodNavigationLambda(3),
                        ChipFlowPickerLambda(search, 8),
                        ChipFlowPickerLambda(search, 9),
                    )
                }
            }
        }
    }
}
