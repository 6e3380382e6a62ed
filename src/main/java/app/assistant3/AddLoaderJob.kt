/*
 * Inserts one Loader-type message tied to viewModel.chat's id, so it joins whichever chat is
 * assigned when called.
 */
package app.assistant3

import app.data.entity.AssistantChatMessageEntity
import app.data.entity.MessageSender

internal suspend fun addLoaderJob(viewModel: AssistantViewModel) {
    // Add loader message
    viewModel.repository.insertMessages(
        AssistantChatMessageEntity(
            type = MessageSender.Loader,
            chat = viewModel.chat.id,
        )
    )
}
