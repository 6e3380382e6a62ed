/*
 * Picks by variant which search UI to compose for the shared SearchState. It is either a text
 * field with an icon for emotion or trigger search on the select or onboarding screens, or, for
 * variant 1, a full-size picker. Each text field shows the live query, sends edits to a change
 * handler, and ties visibility to focus through FocusChangeLambda. The handler and focus objects
 * are built anew on each composition, and each text field passes its own screen's analytics event.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsEvent
import app.compose.field.SearchState
import app.compose.field.TextFieldWithIcon
import app.compose.picker.PickerScaffold
import app.telnozo.seltaria.R
import app.onboarding3.SearchChangedReference
import androidx.compose.foundation.layout.fillMaxSize

internal class SearchFieldContent(
    private val viewModel: SearchState,
    private val variant: Int
) : (Composer, Int) -> Unit {
    @Composable
    fun renderContent() = when (variant) {
        0 -> TextFieldWithIcon(viewModel.query,
            SearchChangeHandler(0, viewModel)::searchChanged,
            Modifier.onFocusChanged(FocusChangeLambda(viewModel,
                0)::onFocusChanged),
            stringResource(R.string.search_emotions_textfield_hint),
            AnalyticsEvent.SelectEmotionsScreen)
        1 -> run {
            // Two ChipFlowPickerLambda instances, variants 0 and 1, are passed as the picker's
            // last two arguments after the ChipKeys.emotionId key.
            PickerScaffold(viewModel,
                Modifier.fillMaxSize(),
                ChipKeys.emotionId,
                ChipFlowPickerLambda(viewModel,
                    0
                ), ChipFlowPickerLambda(viewModel,
                    1
                ))
        }
        2 -> TextFieldWithIcon(viewModel.query,
            SearchChangeHandler(1,
                viewModel)::searchChanged,
            Modifier.onFocusChanged(FocusChangeLambda(viewModel,
                1)::onFocusChanged),
            stringResource(R.string.search_triggers_textfield_hint),
            AnalyticsEvent.SelectTriggersScreen)
        // The onboarding fields use SearchChangedReference rather than SearchChangeHandler, with
        // focus variants 4 and 5. In FocusChangeLambda those variants do the same as all the
        // others.
        3 -> TextFieldWithIcon(viewModel.query,
            SearchChangedReference(0,
                viewModel)::invoke,
            Modifier.onFocusChanged(FocusChangeLambda(viewModel,
                4)::onFocusChanged),
            stringResource(R.string.search_emotions_textfield_hint),
            AnalyticsEvent.OnboardingEmotionsScreen)
        else -> TextFieldWithIcon(viewModel.query,
            SearchChangedReference(1,
                viewModel)::invoke,
            Modifier.onFocusChanged(FocusChangeLambda(viewModel,
                5)::onFocusChanged),
            stringResource(R.string.search_triggers_textfield_hint),
            AnalyticsEvent.OnboardingTriggersScreen)
    }

    /** Runs [renderContent] where compiled code calls this as a composable lambda. */
    override fun invoke(composer: Composer, changed: Int) = composer.compose { renderContent() }
}
