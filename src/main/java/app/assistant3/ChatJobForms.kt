package app.assistant3

import app.data.entity.AssistantChatEntity
import kotlinx.coroutines.coroutineScope

// The forms in which the chat's job functions (initialLoadJob, replyHandlerJob) call the view model
// and the other jobs.

internal fun AssistantViewModel.processChatStep(viewModel: AssistantViewModel, chatEntity: AssistantChatEntity) =
    viewModel.processChatStep(chatEntity)

internal suspend fun AssistantViewModel.sendDailyMessage(viewModel: AssistantViewModel, dailyType: DailyType) =
    viewModel.sendDailyMessage(dailyType)

internal suspend fun AssistantViewModel.sendWelcomeMessages(chatEntity: AssistantChatEntity, viewModel: AssistantViewModel) =
    viewModel.sendWelcomeMessages(chatEntity)

/** Removes the loader row from the chat. */
internal fun AssistantViewModel.removeLoaderMessage() = startChatSession()

internal fun startChatSession(viewModel: AssistantViewModel) = viewModel.startChatSession()

/** The local fallback: a tip from the local tips or a quote from the trigger repository. */
internal suspend fun feedbackLambda(viewModel: AssistantViewModel, reply: DailyType) =
    coroutineScope { FeedbackLambda(viewModel, reply).invoke(this) }

/** Mirrors the chat's stored messages into the view model's state until cancelled. */
internal suspend fun observeMessages(viewModel: AssistantViewModel, chat: AssistantChatEntity) =
    coroutineScope { ObserveChatLambda(chat, viewModel).invoke(this) }
