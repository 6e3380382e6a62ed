package app.compose.field

import androidx.compose.runtime.MutableIntState
import app.assistant.AssistantRepository
import app.data.entity.ChatStage as ChatState
import app.telnozo.seltaria.R
import java.time.LocalDate

/**
 * Picks the icon from the state of today's chat, creating the chat if absent: a tip, a quote, or
 * the assistant's icon before either.
 */
internal suspend fun tipIconUpdater(iconSink: MutableIntState) {
                val today = LocalDate.now()
                val chat = AssistantRepository.instance.getOrCreateChat(today)
                val res =
                    when (chat.state) {
                        ChatState.Tip -> R.drawable.ic_tip
                        ChatState.Quote -> R.drawable.ic_quote
                        ChatState.None -> R.drawable.ic_ai_assistant
                    }
                iconSink.intValue = res
            }
