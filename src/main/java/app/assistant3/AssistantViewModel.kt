/*
 * Holds the assistant screen's UI state and drives the chat by launching coroutines in
 * viewModelScope that call the shared AssistantRepository. Each uiState change goes through update
 * with copy, so it replaces only the named field. The current chat is held in a notNull delegate
 * and must be assigned before sendDailyMessage reads it.
 */
package app.assistant3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assistant.AssistantRepository
import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.MessageSender
import app.util.Helpers
import kotlin.properties.Delegates
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AssistantViewModel : ViewModel() {
    val repository: AssistantRepository = AssistantRepository.instance

    /**
     * Starts with empty lists, both flags false and no event.
     */
    val uiState: MutableStateFlow<AssistantUiState> = MutableStateFlow(
        AssistantUiState(
            emptyList(),
            emptyList(),
            emptyList(),
            false,
            false,
            null
        )
    )
    /**
     * Reading chat before it is assigned throws IllegalStateException.
     */
    private val chatDelegate = Delegates.notNull<AssistantChatEntity>()
    var chat: AssistantChatEntity by chatDelegate

    init {
        // Runs once at creation and is cancelled with the view model's scope.
        viewModelScope.launch(block = InitialLoadJob(this))
    }

    fun processChatStep(chatEntity: AssistantChatEntity) {
        viewModelScope.launch(block = UpdateChatStateLambda(chatEntity, this))
    }

    fun requestDailyMessage(dailyType: DailyType) {
        viewModelScope.launch(block = ReplyHandlerJob(this, dailyType))
    }

    suspend fun sendDailyMessage(dailyType: DailyType) {
        val dailyText = "Here is your daily ${dailyType.name.lowercase()} based on your today's mood check-in:"
        val message = AssistantChatMessageEntity(
            message = dailyText,
            type = MessageSender.Bot,
            chat = chat.id
        )
        repository.insertMessages(message)
    }

    fun addLoaderMessage() {
        viewModelScope.launch(block = AddLoaderJob(this))
    }

    fun handleAssistantChat(chatEntity: AssistantChatEntity) {
        Helpers.log("AssistantViewModel", "handleAssistantChat with step ${chatEntity.currentStep}\$ and state ${chatEntity.state}")
        viewModelScope.launch { ChatFlowCoroutine(chatEntity, this@AssistantViewModel).run() }
    }

    /**
     * nextInt excludes its upper bound, so the factor is 1 or 2, giving 1000 or 2000 ms.
     */
    fun randomDelayMillis(): Long {
        // One or two seconds
        return Random.nextInt(1, 3) * 1000L
    }

    fun removeLoaderMessage() {
        viewModelScope.launch(block = RemoveLoaderLambda(this))
    }

    // Replaces the stored messages of the chat with a greeting followed by the daily tip or quote, if one exists
    suspend fun sendWelcomeMessages(chatEntity: AssistantChatEntity) {
        // firstOrNull reads only the first emission of the flow, a snapshot rather than a live
        // feed, and null falls back to an empty list.
        val messages = repository.observeMessages(chatEntity.id).firstOrNull() ?: emptyList()
        // Without a tip or quote the function returns before deleting anything, so the chat stays
        // unchanged.
        val dailyMessage = messages.firstOrNull {
            it.type == MessageSender.Tip || it.type == MessageSender.Quote
        } ?: return
        // Every message is deleted, including the daily one, which is then reinserted after the
        // two bot lines so it ends up last.
        repository.deleteMessages(*messages.toTypedArray())
        val greeting = AssistantChatMessageEntity(
            message = "Hi! Your Seltaria Assistant is here.",
            type = MessageSender.Bot,
            chat = chatEntity.id
        )
        val intro = AssistantChatMessageEntity(
            message = "Your ${if (dailyMessage.type == MessageSender.Tip) "tip" else "quote"} for today is:",
            type = MessageSender.Bot,
            chat = chatEntity.id
        )
        repository.insertMessages(greeting, intro, dailyMessage)
    }

    fun resetState() {
        uiState.update { it.copy(options = emptyList()) }
    }

    fun updateOptions(vararg items: ChatOption) {
        // The vararg array is copied into a list, and calling with no items clears the options
        // just like resetState.
        uiState.update { it.copy(options = items.toList()) }
    }

    /** The screen has handled the event (opened the tip feedback form). */
    fun clearEvent() {
        uiState.update { it.copy(event = null) }
    }

}
