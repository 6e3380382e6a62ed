package app.assistant3

import app.data.entity.AssistantChatEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The forms in which the chat's job functions (initialLoadJob, replyHandlerJob) call the view model
// and the other jobs, and in which the view model launches them.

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

/** The view model's start: today's chat and moods, then the script or the welcome-back. */
internal class InitialLoadJob(private val viewModel: AssistantViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initialLoadJob(viewModel)
}

/** The loader row while a message is on its way. */
internal class LoaderStartJob(private val viewModel: AssistantViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loaderStartJob(viewModel)
}

/** The day's tip or quote from the assistant's server, or from the local fallback. */
internal class ReplyHandlerJob(private val viewModel: AssistantViewModel, private val reply: DailyType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = replyHandlerJob(viewModel, reply)
}
