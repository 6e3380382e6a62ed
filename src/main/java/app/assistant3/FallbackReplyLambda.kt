/*
 * Runs one round of a daily tip or quote and then moves the chat to its next step. It reads the
 * moods from viewModel.uiState and takes content from TipsRepository or TriggerRepository. It then
 * logs an analytics event, saves the message and the chat's moods through viewModel.repository,
 * and passes the next step to processChatStep. If no content matches the chosen mood, the chat
 * goes back to MainOptions and nothing is logged or saved.
 */
package app.assistant3

import analytics.Analytics
import analytics.AnalyticsEvent
import app.assistant.AppUsageStore
import app.assistant.TipsRepository
import app.assistant.TriggerRepository
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.MessageSender
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one daily feedback round: picks a random mood from the current UI state, posts a tip or
 * quote to chat, then moves the chat to the matching step.
 */
class FallbackReplyLambda(
    private val viewModel: AssistantViewModel,
    private val dailyType: DailyType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userMoods = viewModel.uiState.value.userMoods
        // Kotlin's random() throws NoSuchElementException on an empty list, so uiState must hold
        // at least one mood when this runs.
        val userMood = userMoods.random()

        when (dailyType) {
            DailyType.Tip -> {
                // The emotion is also drawn at random, so the mood's emotions list must not be
                // empty either.
                val emotion = userMood.emotions.random()
                val tip =
                    TipsRepository.getRandomTip(userMood.mood.id, emotion.id)
                        ?: run {
                            // No tip matches this mood and emotion pair, so the chat goes back to
                            // the main options. The early return skips the analytics event, the
                            // message insert, the mood replacement and markAssistantUsed.
                            viewModel.processChatStep(viewModel.chat withStep AssistantStep.MainOptions)
                            return
                        }
                Analytics.logEvent(
                    arrayOf(
                        AnalyticsEvent.AssistantScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Chat,
                        AnalyticsEvent.Tip,
                        AnalyticsEvent.Generated,
                    ),
                    mapOf(
                        "Title" to tip.title,
                        "Message" to tip.message,
                    ),
                )
                viewModel.sendDailyMessage(DailyType.Tip)
                // The spread of a one-element array passes a single entity as the vararg, and the
                // tip keeps both its title and its message under the current chat id.
                viewModel.repository.insertMessages(
                    *arrayOf(
                        AssistantChatMessageEntity(
                            title = tip.title,
                            message = tip.message,
                            type = MessageSender.Tip,
                            chatId = viewModel.chat.id,
                        )
                    )
                )
                // userMoods is read again from uiState here rather than reusing the local list, so
                // replaceChatMoods gets the current value.
                viewModel.repository.replaceChatMoods(
                    chatId = viewModel.chat.id,
                    userMoods = viewModel.uiState.value.userMoods
                )
                // The step moves forward only after the message and the moods are stored, so the
                // TipFeedback step follows a tip that is already saved.
                viewModel.processChatStep(viewModel.chat withStep AssistantStep.TipFeedback)
                AppUsageStore.markAssistantUsed()
            }

            DailyType.Quote -> {
                // The quote lookup uses only the mood id, and the random emotion used by the tip
                // branch is not drawn here.
                val quote =
                    TriggerRepository
                            .randomMoodQuote(userMood.mood.id)
                            ?: run {
                                viewModel.processChatStep(
                                    viewModel.chat withStep
                                            AssistantStep.MainOptions
                                )
                                // As in the tip branch, a missing quote returns to MainOptions
                                // without logging, inserting or marking the assistant as used.
                                return
                            }
                Analytics.logEvent(
                    arrayOf(
                        AnalyticsEvent.AssistantScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Chat,
                        AnalyticsEvent.Quote,
                        AnalyticsEvent.Generated,
                    ),
                    mapOf("Message" to quote),
                )
                viewModel.sendDailyMessage(DailyType.Quote)
                // Quotes have no title, so title is null and the quote text is the whole message.
                viewModel.repository.insertMessages(
                    *arrayOf(
                        AssistantChatMessageEntity(
                            title = null,
                            message = quote,
                            type = MessageSender.Quote,
                            chatId = viewModel.chat.id,
                        )
                    )
                )

                viewModel.repository.replaceChatMoods(
                    chatId = viewModel.chat.id,
                    userMoods = viewModel.uiState.value.userMoods
                )
                // QuoteReceived is the step that UpdateChatStateLambda maps to ChatStage.Quote, as
                // TipFeedback maps to ChatStage.Tip.
                viewModel.processChatStep(viewModel.chat withStep AssistantStep.QuoteReceived)
                AppUsageStore.markAssistantUsed()
            }

            // Back, Like and Dislike are not daily messages.
            else -> {}
        }
    }
}
