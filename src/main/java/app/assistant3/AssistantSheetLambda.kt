package app.assistant3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState as b0_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.ColumnScope as a0_2
import androidx.compose.foundation.layout.PaddingValues as e1_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState as w2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as j_2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as l1_2
import androidx.compose.runtime.State as s3_2
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.Chip
import app.components.CloseButton
import app.components.OptionRow
import app.components.TopBar
import app.compose.compose
import app.compose.field.PagerItemContent
import app.home.HomeUiState
import app.telnozo.seltaria.R
import app.theme.AppColors
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import sheets.DateSheetContent

/**
 * The daily assistant chat. Closing it, or the chat coming to its end, calls [onBack]; [onTipFeedback]
 * opens the tip feedback form.
 */
@Composable
fun AssistantScreen(onBack: () -> Unit, onTipFeedback: () -> Unit, viewModel: AssistantViewModel = viewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    Scaffold(
        topBar = { TopBar(stringResource(R.string.assistant_title), navigationIcon = { CloseButton(onBack) }) },
        containerColor = AppColors.background,
    ) { padding ->
        AssistantSheetContentCallback(listState, uiState, onBack, viewModel, onTipFeedback).invoke(padding, currentComposer, 0)
    }
}

// Padded content of the assistant screen: the message list and the option buttons below it
private class AssistantSheetContentCallback(
    private val listState: b0_2,
    private val uiState: l1_2<AssistantUIState>,
    private val onFinished: () -> Unit,
    private val callbacks: AssistantCallbacks,
    private val onEventHandled: () -> Unit,
) : (e1_2, j_2, Int) -> Unit {
    override fun invoke(padding: e1_2, composer: j_2, changed: Int) {
        var dirty = changed
        // Bits 0xe hold the change state of padding; when it is unknown, it is compared with the
        // stored value: 4 means changed, 2 means unchanged.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // 18 means padding is unchanged and recomposition is not forced, so the whole body can be
        // skipped if the composer allows it.
        if ((dirty and 0x5b) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.compose { Content(padding) }
    }

    @Composable
    private fun Content(padding: e1_2) {
        val event = uiState.value.event
        if (event != null) {
            LaunchedEffect(event) {
                // The screen opens the tip feedback form, then the event is cleared so it runs once.
                onEventHandled()
                callbacks.clearEvent()
            }
        }

        // Effect keyed on the message count: each new message scrolls the list to the end
        LaunchedEffect(uiState.value.assistantChatMessages.size) { PagerSyncJob(listState, uiState).sync() }

        // Effect keyed on the finished flag
        val isFinished = uiState.value.isFinished
        LaunchedEffect(isFinished) {
            if (isFinished) onFinished()
        }

        // Outer column filling the padded area
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Message list taking the remaining height
            // A positive weight with fill true gives the list all the height left after the unweighted
            // options column is measured.
            val weightedModifier = Modifier.fillMaxWidth().weight(1.0f, true)
            val itemSpacing = Arrangement.spacedBy(12.dp)
            // The same 22 is used on all four sides.
            val contentPadding = 22f
            LazyColumn(
                weightedModifier,
                listState,
                PaddingValues(contentPadding.dp),
                false,
                itemSpacing,
            ) {
                val messages = uiState.value.assistantChatMessages
                @Suppress("UNCHECKED_CAST")
                items(messages.size, itemContent = PagerItemContent(messages, callbacks, uiState, 1) as @Composable LazyItemScope.(Int) -> Unit)
            }

            // Column with the option buttons
            val optionSpacing = 16f
            Column(
                Modifier.fillMaxWidth().padding(horizontal = optionSpacing.dp),
                Arrangement.spacedBy(optionSpacing.dp),
                Alignment.CenterHorizontally,
            ) {
                for (option in uiState.value.options) {
                    if (option is SimpleChatOption) {
                        Chip(option.text, onClick = OptionClickHandler(callbacks, option, 0))
                        continue
                    }
                    if (option is ContentChatOption) {
                        OptionRow(
                            Modifier,
                            option.text,
                            true,
                            false,
                            OptionClickHandler(callbacks, option, 1),
                            if (option.icon != 0) {
                                { Icon(painterResource(option.icon), null, tint = AppColors.accent) }
                            } else {
                                null
                            },
                        )
                    }
                }
            }
        }
    }
}

// Content of the assistant modal bottom sheet
@OptIn(ExperimentalMaterial3Api::class)
private class AssistantModalSheetCallback(
    private val screenState: s3_2<*>,
    private val scope: CoroutineScope,
    private val sheetState: w2_2,
    private val callback: Function1<*, *>,
    private val state: l1_2<*>,
) : (a0_2, j_2, Int) -> Unit {
    override fun invoke(sheetScope: a0_2, composer: j_2, changed: Int) {
        // sheetScope is never read, so only the force bit and the skip state of the composer
        // decide skipping.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        composer.compose {
            DateSheetContent(
                screenState as s3_2<HomeUiState>,
                scope,
                sheetState,
                callback as (LocalDate) -> Unit,
                state as MutableState<Boolean>,
            )
        }
    }
}
