package app.assistant3

import androidx.lifecycle.viewModelScope
import app.assistant.AssistantRepository
import app.assistant.MoodRepository
import app.data.entity.AssistantStep
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads today's chat and moods into the view model, then either continues the script or, for a
 * chat at a last step, sends welcome messages and moves it to Sumup.
 */
internal suspend fun initialLoadJob(viewModel: AssistantViewModel) {
    // Step 1: Get existing or create new chat for today
    val todayChat = AssistantRepository.instance.getOrCreateChat(LocalDate.now())
    // Later steps read viewModel.chat, so it is set before anything else runs.
    viewModel.chat = todayChat
    
    // Step 2: Load user moods for current UI state
    val userMoods = MoodRepository.instance.getMoodsOnDate(LocalDate.now())
    // Clears any pending event so the fresh state does not replay it.
    viewModel.uiState.update { it.copy(userMoods = userMoods, event = null) }
    
    // Step 3: Check whether the chat is at one of the last steps
    val isNewInteraction = viewModel.chat.currentStep !in listOf(AssistantStep.TipLast, AssistantStep.QuoteLast)
    
    // Step 4: Handle the chat depending on its current step
    if (isNewInteraction) {
        viewModel.handleAssistantChat(viewModel.chat)
    } else {
        // Only chats at TipLast or QuoteLast reach here.
        viewModel.sendWelcomeMessages(viewModel.chat)
        
        // Move to the Sumup step
        val nextChat = ChatScriptBuilder.withStep(viewModel.chat, AssistantStep.Sumup)
        viewModel.processChatStep(nextChat)
    }
    
    // Step 5: Start observing message changes
    val chat = viewModel.chat
    viewModel.viewModelScope.launch { observeMessages(viewModel, chat) }
}
