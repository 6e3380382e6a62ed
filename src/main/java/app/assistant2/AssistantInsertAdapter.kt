/*
 * Writes rows to the assistant chat tables through Room's insertion adapter, with one class
 * serving three tables chosen by kind: 0 for the chat-to-user-mood cross reference, 1 for chats
 * and any other value for chat messages. Room takes the SQL from createQuery and calls bind for
 * each entity, so both methods must agree on the kind and on the column order.
 */
package app.assistant2

import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantChatMoodsCrossRef

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The entity type is Any? so one class covers all three kinds; dao is used only for its
 * enum-to-string converters.
 */
class AssistantInsertAdapter(
    val dao: ChatDao,
    database: RoomDatabase,
    val kind: Int
) : EntityInsertionAdapter<Any?>(
    database,
)
{

    override fun createQuery(): String {
        return when (kind) {
            // OR ABORT makes a constraint failure, such as a clashing key, abort the statement and
            // throw.
            0 -> "INSERT OR ABORT INTO `chat_usermoods` (`userMoodId`,`chatId`) VALUES (?,?)"
            1 -> {
                "INSERT INTO `assistant_chat` (`id`,`currentStep`,`state`,`createdAt`) VALUES (?,?,?,?)"
            }

            else -> {
                "INSERT INTO `assistant_chat_message` (`id`,`title`,`message`,`type`,`chat`) VALUES (?,?,?,?,?)"
            }
        }
    }

    /**
     * Fields are bound to 1-based parameters in the column order of createQuery, and a null value
     * is bound as SQL NULL rather than skipped, so the indices stay aligned. An entity of the
     * wrong class for the kind throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            0 -> {
                val value = entity as AssistantChatMoodsCrossRef
                val userMoodId = value.userMoodId
                if (userMoodId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, userMoodId)
                }
                val chatId = value.chatId
                if (chatId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, chatId)
                }
            }

            1 -> {
                val value = entity as AssistantChatEntity
                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val currentStep = value.currentStep
                if (currentStep == null) {
                    statement.bindNull(2)
                } else {
                    // The step and state enums are stored as the strings ChatDao's converters
                    // produce, which AssistantQueryTask reads back through stringToState and
                    // stringToType.
                    statement.bindString(2, ChatDao.stateToString(dao, currentStep))
                }
                val state = value.state
                if (state == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, ChatDao.typeToString(dao, state))
                }
                val createdAt = value.createdAt
                // createdAt is stored as epoch milliseconds, so an instant one second after the
                // epoch becomes 1000 and anything finer than a millisecond is dropped.
                statement.bindLong(4, createdAt.toEpochMilli())
            }

            else -> {
                val value = entity as AssistantChatMessageEntity
                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
                val title = value.title
                if (title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, title)
                }
                val message = value.message
                if (message == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, message)
                }
                val type = value.type
                if (type == null) {
                    statement.bindNull(4)
                } else {
                    // AssistantQueryTask maps only the strings Loader, Bot, Tip, User and Quote
                    // back to a sender, so a message can be read back only if the converter yields
                    // one of them.
                    statement.bindString(4, ChatDao.senderToString(dao, type))
                }
                val chat = value.chat
                if (chat == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, chat)
                }
            }
        }
    }
}
