/*
 * Handles a tap on a chat option. It logs the current step name and the option label, then resets
 * the view model's state. It may echo the label into the chat as a user message, and then it
 * routes the chat to the option's step.
 */
package app.assistant3

import analytics.Analytics
import analytics.AnalyticsEvent
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.MessageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class TapOptionLambda(
    private val viewModel: AssistantViewModel,
    private val action: ChatOption,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.logEvent(
            arrayOf(
                AnalyticsEvent.AssistantScreen,
                AnalyticsEvent.Separator,
                AnalyticsEvent.Chat,
                AnalyticsEvent.Option,
                AnalyticsEvent.Tapped,
            ),
            mapOf(
                "Step" to viewModel.chat.currentStep.name,
                "Option" to action.label,
            ),
        )
        viewModel.resetState()
        // Only SimpleChatOption and ContentChatOption with sendsMessage set echo the label; any
        // other ChatOption subtype never inserts a message.
        if (action is SimpleChatOption && action.sendsMessage ||
            action is ContentChatOption && action.sendsMessage
        ) {
            viewModel.repository.insertMessages(
                *arrayOf(
                    AssistantChatMessageEntity(
                        title = null,
                        message = action.label,
                        type = MessageSender.User,
                        chatId = viewModel.chat.id,
                    )
                )
            )
        }
        // For TipLastTypeform, a new UiEvent is put into uiState before the step is processed.
        if (action.step == AssistantStep.TipLastTypeform) {
            viewModel.uiState.update { it.copy(event = UiEvent()) }
        }
        // Dismiss goes directly to handleAssistantChat and skips processChatStep, while every
        // other step goes through processChatStep.
        if (action.step == AssistantStep.Dismiss) {
            viewModel.handleAssistantChat(viewModel.chat withStep action.step)
        } else {
            viewModel.processChatStep(viewModel.chat withStep action.step)
        }
    }
}
