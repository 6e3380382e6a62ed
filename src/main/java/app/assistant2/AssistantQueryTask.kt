/*
 * Runs a prepared Room query on the chat DAO's database and maps the cursor to chat or message
 * entities, with kind choosing both the mapping and when the query is released. call sends kinds 0
 * and 2 to queryChat, which returns the first row as an AssistantChatEntity or null, and kind 1
 * and every other value to queryMessages, which returns a list. Kind 0 and kinds outside 0 to 2
 * release the query as soon as the cursor is closed, while kinds 1 and 2 leave it for finalize, so
 * the task can run its query again until then.
 */
package app.assistant2

import android.database.Cursor

import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.ChatStage
import app.data.entity.AssistantStep
import app.data.entity.MessageSender

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import java.time.Instant
import java.util.ArrayList
import java.util.concurrent.Callable

import androidx.room.RoomSQLiteQuery

/**
 * call returns Any? because the result is a single entity or a list depending on kind, and callers
 * must cast it.
 */
class AssistantQueryTask(
    val dao: ChatDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?>
{

    /**
     * Kind 1 maps every row to an AssistantChatMessageEntity; any other kind reads only the first
     * column of each row.
     */
    fun queryMessages(): ArrayList<Any?> {
        when (kind) {
            1 -> {
                val _result: ArrayList<Any?>
                // The false and null arguments ask for no cursor copy and no cancellation signal;
                // the cursor is closed in finally even when mapping throws.
                val _cursor: Cursor = query(dao.database, query, false, null)
                try {
                    // A missing column makes this throw IllegalArgumentException, so the SQL must
                    // select all five message columns.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _columnIndexOfChat: Int = getColumnIndexOrThrow(_cursor, "chat")
                    _result = java.util.ArrayList<Any?>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: AssistantChatMessageEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                        }
                        val _tmpMessage: String?
                        if (_cursor.isNull(_columnIndexOfMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _cursor.getString(_columnIndexOfMessage)
                        }
                        val _tmp: String?
                        _tmp = _cursor.getString(_columnIndexOfType)
                        val _tmpType: MessageSender?
                        if (_tmp == null) {
                            _tmpType = null
                        } else {
                            // An unrecognised sender string throws, which ends the whole read with
                            // no partial list.
                            _tmpType = when (_tmp) {
                                "Loader" -> MessageSender.Loader
                                "Bot" -> MessageSender.Bot
                                "Tip" -> MessageSender.Tip
                                "User" -> MessageSender.User
                                "Quote" -> MessageSender.Quote
                                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                            }
                        }
                        val _tmpChat: String?
                        if (_cursor.isNull(_columnIndexOfChat)) {
                            _tmpChat = null
                        } else {
                            _tmpChat = _cursor.getString(_columnIndexOfChat)
                        }
                        // The !! turns a null id, type or chat into a NullPointerException, so a
                        // stored message needs all three, while title and message may be null.
                        _item = AssistantChatMessageEntity(
                            id = _tmpId!!,
                            title = _tmpTitle,
                            message = _tmpMessage,
                            type = _tmpType!!,
                            chat = _tmpChat!!
                        )
                        _result.add(_item)
                    }
                } finally {
                    _cursor.close()
                }
                // The query is not released on this path; finalize releases it for kind 1.
                return _result
            }

            else -> {
                // Single-column result: the first column of every row as a string
                val _result: ArrayList<Any?>
                val _cursor: Cursor = query(dao.database, query, false, null)
                try {
                    _result = java.util.ArrayList<Any?>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // A NULL in the first column adds null, so the list keeps one entry per
                        // row: three rows whose second is NULL give a, null, c.
                        _result.add(if (_cursor.isNull(0)) null else _cursor.getString(0))
                    }
                } finally {
                    _cursor.close()
                    // Released here because finalize does nothing for this kind.
                    query.release()
                }
                return _result
            }
        }
    }

    /**
     * Both branches map only the first row, from columns id, currentStep, state and createdAt, and
     * return null when there are no rows; they differ only in whether the query is released
     * afterwards.
     */
    fun queryChat(): AssistantChatEntity? {
        when (kind) {
            0 -> {
                val _result: AssistantChatEntity?
                val _cursor: Cursor = query(dao.database, query, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfCurrentStep: Int = getColumnIndexOrThrow(_cursor, "currentStep")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmp: String?
                        _tmp = _cursor.getString(_columnIndexOfCurrentStep)
                        val _tmpCurrentStep: AssistantStep? =
                            ChatDao.stringToState(dao, _tmp)
                        val _tmp_1: String?
                        _tmp_1 = _cursor.getString(_columnIndexOfState)
                        val _tmpState: ChatStage? =
                            ChatDao.stringToType(dao, _tmp_1)
                        val _tmp_2: Long
                        _tmp_2 = _cursor.getLong(_columnIndexOfCreatedAt)
                        // createdAt was stored as epoch milliseconds, so 1000 reads back as one
                        // second after the epoch.
                        val _tmpCreatedAt: Instant = Instant.ofEpochMilli(_tmp_2)
                        _result = AssistantChatEntity(
                            id = _tmpId!!,
                            currentStep = _tmpCurrentStep!!,
                            state = _tmpState!!,
                            createdAt = _tmpCreatedAt
                        )
                    } else {
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    // Kind 0 releases here; finalize skips it.
                    query.release()
                }
                return _result
            }

            else -> {
                val _result: AssistantChatEntity?
                val _cursor: Cursor = query(dao.database, query, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfCurrentStep: Int = getColumnIndexOrThrow(_cursor, "currentStep")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmp: String?
                        _tmp = _cursor.getString(_columnIndexOfCurrentStep)
                        val _tmpCurrentStep: AssistantStep? =
                            ChatDao.stringToState(dao, _tmp)
                        val _tmp_1: String?
                        _tmp_1 = _cursor.getString(_columnIndexOfState)
                        val _tmpState: ChatStage? =
                            ChatDao.stringToType(dao, _tmp_1)
                        val _tmp_2: Long
                        _tmp_2 = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpCreatedAt: Instant = Instant.ofEpochMilli(_tmp_2)
                        _result = AssistantChatEntity(
                            id = _tmpId!!,
                            currentStep = _tmpCurrentStep!!,
                            state = _tmpState!!,
                            createdAt = _tmpCreatedAt
                        )
                    } else {
                        _result = null
                    }
                } finally {
                    // Only the cursor is closed here; for kind 2 finalize releases the query.
                    _cursor.close()
                }
                return _result
            }
        }
    }

    /**
     * Kinds 0 and 2 give an AssistantChatEntity or null, kind 1 a message list, and any other kind
     * a list of strings.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> queryChat()
            1 -> queryMessages()
            2 -> queryChat()
            else -> queryMessages()
        }
    }

    // Kinds 1 and 2 keep their query after reading and release it here
    fun finalize() {
        when (kind) {
            1 -> query.release()
            2 -> query.release()
            else -> {
            }
        }
    }
}
