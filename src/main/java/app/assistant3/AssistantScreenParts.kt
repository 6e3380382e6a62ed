@file:OptIn(ExperimentalMaterial3Api::class, InternalComposeApi::class)

package app.assistant3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.components.Chip
import app.components.OptionRow
import app.compose.compiled.LayoutScopes
import app.compose.compose
import app.theme.AppColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The effects, the column weight and the answer buttons the chat screen's compiled-form code
// (AssistantSheetContentCallback) uses.

/** The column child's weight: the share of the height left after the unweighted children. */
internal fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier =
    with(LayoutScopes.columnScope()) { Modifier.weight(weight, fill) }

/** Opens the tip feedback form for [event], then clears the event so it runs once. */
internal class EventEffect(
    private val event: UniqueIdBase,
    private val viewModel: AssistantViewModel,
    private val onEventHandled: () -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onEventHandled()
        viewModel.clearEvent()
    }
}

/** Scrolls the message list to its last message. */
internal class ListStateEffect(
    private val listState: LazyListState,
    private val uiState: MutableState<AssistantUiState>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PagerSyncJob(listState, uiState).sync()
    }
}

/** Closes the screen once the chat has finished. */
internal class FinishedEffect(
    private val onFinished: () -> Unit,
    private val uiState: State<AssistantUiState>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uiState.value.isFinished) onFinished()
    }
}

/** An option's icon, if it has one. */
internal class OptionIcon(private val option: ContentChatOption) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (option.icon != 0) {
            Icon(painterResource(option.icon), null, tint = AppColors.accent)
        }
    }
}

/** The chat's answer buttons in the call form compiled-form code uses. */
internal object ChatButtons {
    /** A plain answer: the kit's chip. */
    fun plainAnswer(label: String, selected: Boolean, emphasized: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Chip(label, onClick = onClick) }

    /** An answer with an icon: the kit's option row. */
    fun iconAnswer(
        modifier: Modifier?, label: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, icon: ComposableLambda?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        OptionRow(modifier ?: Modifier, label, onClick = onClick, icon = icon?.let { lambda -> { lambda(currentComposer, 0) } })
    }
}
