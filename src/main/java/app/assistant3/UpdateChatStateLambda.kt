/*
 * Works out the chat's stage from its current step and saves the updated chat. It then makes that
 * chat the view model's current chat and passes it to handleAssistantChat.
 */
package app.assistant3

import app.logging.logDebug
import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantStep
import app.data.entity.ChatStage
import kotlinx.coroutines.CoroutineScope

class UpdateChatStateLambda(
    private val chat: AssistantChatEntity,
    private val viewModel: AssistantViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chatState = chat.state
        logDebug(
            tag = "AssistantViewModel",
            message = "PreUpdate chat with step ${chat.currentStep} and state $chatState"
        )
        // MainOptions clears the stage to None, TipFeedback sets Tip and QuoteReceived sets Quote.
        // Any other step keeps the stage it had, so a chat in Tip that moves to some other step
        // stays in Tip.
        val updatedState = when (chat.currentStep) {
            AssistantStep.MainOptions -> ChatStage.None
            AssistantStep.TipFeedback -> ChatStage.Tip
            AssistantStep.QuoteReceived -> ChatStage.Quote
            else -> chatState
        }
        val updatedChat = chat.copy(state = updatedState)
        logDebug(
            tag = "AssistantViewModel",
            message = "PostUpdate chat with step ${updatedChat.currentStep} and state ${updatedChat.state}"
        )

        // updateChat is awaited before viewModel.chat is replaced, so if it throws, the view model
        // keeps the previous chat and the handler is not called.
        viewModel.repository.updateChat(
            chat = updatedChat,
        )
        // chat is set after the update is persisted and before handleAssistantChat, so the
        // handler and other lambdas read the updated chat.
        viewModel.chat = updatedChat

        viewModel.handleAssistantChat(updatedChat)
    }
}
