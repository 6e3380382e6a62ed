package app.compose.field

import androidx.compose.runtime.MutableIntState
import app.assistant.AssistantRepository
import app.data.entity.ChatStage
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
                        ChatStage.Tip -> R.drawable.ic_tip
                        ChatStage.Quote -> R.drawable.ic_quote
                        ChatStage.None -> R.drawable.ic_ai_assistant
                    }
                iconSink.intValue = res
            }
