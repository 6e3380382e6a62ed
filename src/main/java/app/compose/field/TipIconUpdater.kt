package app.compose.field

import androidx.compose.runtime.MutableIntState
import app.assistant.AssistantRepository
import app.assistant.model.ChatState
import app.telnozo.seltaria.R
import java.time.LocalDate

/**
 * Picks the icon from the state of today's chat, creating the chat if absent. EMPTY and WAITING
 * share the assistant icon.
 */
internal suspend fun tipIconUpdater(iconSink: MutableIntState) {
                val today = LocalDate.now()
                val chat = AssistantRepository.instance.getOrCreateChat(today)
                val res =
                    when (chat.state) {
                        ChatState.UNREAD -> R.drawable.ic_tip
                        ChatState.LOADED -> R.drawable.ic_quote
                        ChatState.EMPTY,
                        ChatState.WAITING -> R.drawable.ic_ai_assistant
                    }
                iconSink.intValue = res
            }
