package app.assistant3

import androidx.annotation.DrawableRes
import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.MessageSender

/** What the user asks for: the daily tip or quote, later, or a rating of the tip. */
enum class DailyType {
    Tip,
    Quote,
    Back,
    Like,
    Dislike,
}

/** One answer the chat offers; tapping it moves the chat to [step]. */
sealed class ChatOption(val label: String, val step: AssistantStep)

/** A plain answer; a [sendsMessage] answer is echoed into the chat as the user's message. */
class SimpleChatOption(title: String, step: AssistantStep, val sendsMessage: Boolean) : ChatOption(title, step)

/** An answer with an [icon] (0 for none), echoed into the chat as the user's message. */
class ContentChatOption(
    @DrawableRes val icon: Int,
    title: String,
    val dailyType: DailyType,
    step: AssistantStep,
) : ChatOption(title, step) {
    val sendsMessage: Boolean get() = true
}

/** A one-off request to the screen (open the tip feedback form); each instance is new. */
class UiEvent : UniqueIdBase()

/** Moves the chat to another step of the script. */
object ChatScriptBuilder {
    fun withStep(chat: AssistantChatEntity, step: AssistantStep): AssistantChatEntity = chat.copy(currentStep = step)

    /** The step after the chat's own in the script's order (Initial, Started, MainOptionsMessages, ...). */
    fun defaultStep(chat: AssistantChatEntity): AssistantChatEntity =
        withStep(chat, AssistantStep.entries[chat.currentStep.ordinal + 1])
}

infix fun AssistantChatEntity.withStep(step: AssistantStep): AssistantChatEntity = ChatScriptBuilder.withStep(this, step)

/** A message of [type] with an optional [title]. */
internal fun AssistantChatMessageEntity(title: String?, message: String, type: MessageSender, chatId: String) =
    AssistantChatMessageEntity(title = title.orEmpty(), message = message, type = type, chat = chatId)
