/*
 * Turns a requested daily reply type into a stored assistant message and the next scripted step.
 * It drops the loader, asks AssistantRepository for a reply built from the moods held in uiState,
 * and branches on the outcome. On failure it logs an analytics error and starts the fallback reply
 * in its own coroutine. On success it shows the daily message, logs the tip or quote, saves it
 * with the chat's moods, advances the script through processChatStep, and marks the assistant as
 * used. Every write uses viewModel.chat, which initialLoadJob assigns.
 */
package app.assistant3

import androidx.lifecycle.viewModelScope
import app.assistant.AssistantRepository
import app.assistant.AppUsageStore
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.MessageSender
import analytics.Analytics
import analytics.AnalyticsEvent
import kotlinx.coroutines.launch

/**
 * Replaces the loader with the requested daily reply; both outcomes end in removeLoaderMessage.
 */
internal suspend fun replyHandlerJob(
    viewModel: AssistantViewModel,
    reply: DailyType,
) {
    // Remove loader message
    viewModel.removeLoaderMessage()

    // Captured once for the request; replaceChatMoods below reads uiState again and may see newer
    // moods.
    val userMoods = viewModel.uiState.value.userMoods
    // Get the reply from repository
    AssistantRepository.instance.requestReply(userMoods)
        .onFailure { error ->
            Analytics.log(
                AnalyticsEvent.AssistantScreen,
                AnalyticsEvent.Separator,
                AnalyticsEvent.ChatGPT,
                AnalyticsEvent.Error,
                params = mapOf("Error" to (error.message ?: "")),
            )
            // Launched separately so removeLoaderMessage runs without waiting for the fallback reply;
            // a null error message is logged as an empty string.
            viewModel.viewModelScope.launch { sendFallbackReply(viewModel, reply) }
            viewModel.removeLoaderMessage()
        }
        .onSuccess { replyMessage ->
            viewModel.sendDailyMessage(reply)

            // Only Tip and Quote store a message and move the script; other types have already
            // gone through sendDailyMessage and fall through to the usage mark and loader removal.
            when (reply) {
                DailyType.Tip -> {
                    Analytics.log(
                        AnalyticsEvent.AssistantScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.ChatGPT,
                        AnalyticsEvent.Tip,
                        AnalyticsEvent.Received,
                        params = mapOf(
                            "Title" to replyMessage.title,
                            "Message" to replyMessage.tip,
                        )
                    )
                    // The tip's title and text are saved as separate fields in one Tip message
                    // under the current chat id.
                    viewModel.repository.insertMessages(
                        AssistantChatMessageEntity(
                            title = replyMessage.title,
                            message = replyMessage.tip,
                            type = MessageSender.Tip,
                            chat = viewModel.chat.id,
                        )
                    )
                    // Moods are stored against the chat only after the tip message is inserted.
                    viewModel.repository.replaceChatMoods(
                        chatId = viewModel.chat.id,
                        userMoods = viewModel.uiState.value.userMoods,
                    )
                    
                    // A received tip moves the chat to TipFeedback; the quote branch goes to
                    // QuoteReceived instead.
                    val nextChat = ChatScriptBuilder.withStep(viewModel.chat, AssistantStep.TipFeedback)
                    viewModel.processChatStep(nextChat)
                }
                DailyType.Quote -> {
                    Analytics.log(
                        AnalyticsEvent.AssistantScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.ChatGPT,
                        AnalyticsEvent.Quote,
                        AnalyticsEvent.Received,
                        params = mapOf(
                            "Message" to replyMessage.quote,
                        )
                    )
                    // No title is passed for a quote, only its message text.
                    viewModel.repository.insertMessages(
                        AssistantChatMessageEntity(
                            message = replyMessage.quote,
                            type = MessageSender.Quote,
                            chat = viewModel.chat.id,
                        )
                    )
                    viewModel.repository.replaceChatMoods(
                        chatId = viewModel.chat.id,
                        userMoods = viewModel.uiState.value.userMoods,
                    )
                    
                    val nextChat = ChatScriptBuilder.withStep(viewModel.chat, AssistantStep.QuoteReceived)
                    viewModel.processChatStep(nextChat)
                }
                // Back, Like and Dislike are not daily messages.
                else -> {}
            }
            // Reached only on success, for every reply type; the failure path never marks the
            // assistant as used.
            AppUsageStore.instance.markAssistantUsed()
            // Called after processChatStep, so clearing the loader is the last step.
            viewModel.removeLoaderMessage()
        }
}
