/*
 * Binds deletes and updates for the assistant chat tables through Room's
 * EntityDeletionOrUpdateAdapter, with kind choosing the statement: 0 deletes a message by id, 1
 * updates a chat, and any other value updates a message. Room prepares the SQL from createQuery
 * and calls bind for each entity, so the parameter indices bound below must follow the
 * placeholders in that SQL.
 */
package app.assistant2

import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase

import androidx.sqlite.db.SupportSQLiteStatement

class AssistantWriteAdapter(
    val dao: ChatDao,
    database: RoomDatabase,
    val kind: Int
) : EntityDeletionOrUpdateAdapter<Any?>(
    database,
)
{
    override fun createQuery(): String {
        return when (kind) {
            0 -> "DELETE FROM `assistant_chat_message` WHERE `id` = ?"
            // Every column, id included, is rewritten from the entity, and the row is found by
            // that same id, so an update never moves a row to a new id.
            1 -> "UPDATE `assistant_chat` SET `id` = ?,`currentStep` = ?,`state` = ?,`createdAt` = ? WHERE `id` = ?"
            else -> {
                "UPDATE `assistant_chat_message` SET `id` = ?,`title` = ?,`message` = ?,`type` = ?,`chat` = ? WHERE `id` = ?"
            }
        }
    }

    /**
     * Kind 0 and the message update both go through bindMessage, which switches on kind again to
     * decide how many parameters to bind; kind 1 binds the chat inline.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            0 -> bindMessage(statement, entity as AssistantChatMessageEntity)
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
                    statement.bindString(2, ChatDao.stateToString(dao, currentStep))
                }
                val state = value.state
                if (state == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, ChatDao.typeToString(dao, state))
                }
                val createdAt = value.createdAt
                // Stored as epoch milliseconds, matching how AssistantQueryTask reads createdAt
                // back.
                statement.bindLong(4, createdAt.toEpochMilli())
                // Parameter 5 is the WHERE placeholder; repeating the id updates the row with the
                // entity's current id, and a chat with no matching row changes nothing.
                val whereId = value.id
                if (whereId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, whereId)
                }
            }

            else -> bindMessage(statement, entity as AssistantChatMessageEntity)
        }
    }

    fun bindMessage(
        statement: SupportSQLiteStatement,
        value: AssistantChatMessageEntity
    ) {
        when (kind) {
            // The delete statement has one placeholder, so only the id is bound.
            0 -> {
                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, id)
                }
            }

            else -> {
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
                    statement.bindString(4, ChatDao.senderToString(dao, type))
                }
                val chat = value.chat
                if (chat == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, chat)
                }
                // Parameter 6 fills the WHERE clause with the same id as parameter 1.
                val whereId = value.id
                if (whereId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, whereId)
                }
            }
        }
    }
}
