package app.assistant3

import app.data.entity.AssistantChatEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The chat's jobs in the form the view model launches them, and the fallback reply and the message
// observer as the jobs call them.

/** The local fallback: a tip from the local tips or a quote from the trigger repository. */
internal suspend fun sendFallbackReply(viewModel: AssistantViewModel, reply: DailyType) =
    coroutineScope { FallbackReplyLambda(viewModel, reply).invoke(this) }

/** Mirrors the chat's stored messages into the view model's state until cancelled. */
internal suspend fun observeMessages(viewModel: AssistantViewModel, chat: AssistantChatEntity) =
    coroutineScope { ObserveChatLambda(chat, viewModel).invoke(this) }

/** The view model's start: today's chat and moods, then the script or the welcome-back. */
internal class InitialLoadJob(private val viewModel: AssistantViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initialLoadJob(viewModel)
}

/** The loader row while a message is on its way. */
internal class AddLoaderJob(private val viewModel: AssistantViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addLoaderJob(viewModel)
}

/** The day's tip or quote from the assistant's server, or from the local fallback. */
internal class ReplyHandlerJob(private val viewModel: AssistantViewModel, private val reply: DailyType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = replyHandlerJob(viewModel, reply)
}
