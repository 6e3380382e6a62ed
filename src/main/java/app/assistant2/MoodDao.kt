/*
 * Reads and writes check-in rows of the user_moods table through Room's runtime classes. Writes go
 * through CoroutinesRoom.execute with an explicit transaction, and reads bind their arguments with
 * acquire, query the cursor, and map rows with readAll. The emotions and triggers lists are stored
 * as strings by the shared typeConverters and parsed back on read. Each query's statement and
 * cursor are released in finally blocks, so a failing query still returns them.
 */
package app.assistant2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.UserMoodEntity
import converters.TypeConverters
import java.util.concurrent.Callable

/**
 * The check-ins (user_moods), in the form of the other DAO implementations here. Times are epoch
 * milliseconds of trackedAt; ranges include their start and exclude their end.
 */
class MoodDao(val database: RoomDatabase) {

    /**
     * One converter instance serves both directions and both list columns: emotionsToString writes
     * emotions and triggers alike, and getEmotions reads both back, so the two columns share one
     * text format.
     */
    val typeConverters = TypeConverters()

    /** Saving a check-in again replaces the stored row. */
    val insertUserMood = object : EntityInsertionAdapter<UserMoodEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_moods` (`id`,`mood`,`emotions`,`triggers`,`trackedAt`,`createdAt`,`updateAt`,`notes`,`quote`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Positions 1 to 9 follow the column order in createQuery; changing one without the other
        // stores values in the wrong columns.
        override fun bind(statement: SupportSQLiteStatement, entity: UserMoodEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.mood)
            statement.bindString(3, typeConverters.emotionsToString(entity.emotions))
            statement.bindString(4, typeConverters.emotionsToString(entity.triggers))
            statement.bindLong(5, entity.trackedAt)
            statement.bindLong(6, entity.createdAt)
            statement.bindLong(7, entity.updateAt)
            statement.bindString(8, entity.notes)
            statement.bindString(9, entity.quote)
        }
    }

    /**
     * SharedSQLiteStatement hands out one compiled statement per acquire, which must be released
     * afterwards for later deletes to reuse it.
     */
    val deleteUserMood = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM user_moods WHERE id = ?"
    }

    suspend fun saveUserMood(entity: UserMoodEntity) {
        // The insert runs inside its own transaction; setTransactionSuccessful is reached only
        // when insert returns, so if it throws, endTransaction rolls the write back.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertUserMood.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    suspend fun deleteUserMood(id: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // The id is bound before the transaction starts, and the outer finally releases the
            // statement even when beginning or running the transaction throws.
            val statement = deleteUserMood.acquire()
            statement.bindString(1, id)
            try {
                database.beginTransaction()
                try {
                    // An id with no stored row changes zero rows and raises nothing.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteUserMood.release(statement)
            }
        })
    }

    suspend fun findUserMood(id: String): UserMoodEntity? =
        read("SELECT * FROM user_moods WHERE id = ?", id).firstOrNull()

    /** The check-ins tracked from [from] until before [to], oldest first. */
    suspend fun getUserMoodsInRange(from: Long, to: Long): List<UserMoodEntity> =
        read("SELECT * FROM user_moods WHERE trackedAt >= ? AND trackedAt < ? ORDER BY trackedAt", from, to)

    /** The first check-in tracked, or null when there is none. */
    suspend fun getFirstUserMood(): UserMoodEntity? =
        read("SELECT * FROM user_moods ORDER BY trackedAt LIMIT 1").firstOrNull()

    /**
     * Counts rows with from <= trackedAt < to. MoodRepository passes Long.MIN_VALUE or
     * Long.MAX_VALUE as an open end, so, for example, hasMoodsBefore counts every row before the
     * day's start. A cursor with no row yields 0.
     */
    suspend fun countUserMoodsInRange(from: Long, to: Long): Int =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val statement = acquire("SELECT COUNT(*) FROM user_moods WHERE trackedAt >= ? AND trackedAt < ?", from, to)
            val cursor = query(database, statement, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                statement.release()
            }
        })

    /**
     * Shared by every row-returning query: runs off the calling thread without a transaction and
     * with a cancellation signal, and closes the cursor and releases the statement even when
     * mapping throws.
     */
    private suspend fun read(sql: String, vararg args: Any): List<UserMoodEntity> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val statement = acquire(sql, *args)
            val cursor = query(database, statement, false, null)
            try {
                readAll(cursor)
            } finally {
                cursor.close()
                statement.release()
            }
        })

    /**
     * args.size sets the placeholder count, so it must equal the number of ? marks in sql. Binding
     * is 1-based by type: acquire(sql, 100L, 200L) binds 100 at 1 and 200 at 2 as integers, while
     * any non-Long, an Int included, is bound as its toString text.
     */
    private fun acquire(sql: String, vararg args: Any): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg ->
            when (arg) {
                is Long -> statement.bindLong(index + 1, arg)
                else -> statement.bindString(index + 1, arg.toString())
            }
        }
        return statement
    }

    /**
     * Column indices are looked up once by name before the loop; a missing column throws, which is
     * why the queries feeding this select every column.
     */
    private fun readAll(cursor: Cursor): List<UserMoodEntity> {
        val id = getColumnIndexOrThrow(cursor, "id")
        val mood = getColumnIndexOrThrow(cursor, "mood")
        val emotions = getColumnIndexOrThrow(cursor, "emotions")
        val triggers = getColumnIndexOrThrow(cursor, "triggers")
        val trackedAt = getColumnIndexOrThrow(cursor, "trackedAt")
        val createdAt = getColumnIndexOrThrow(cursor, "createdAt")
        val updateAt = getColumnIndexOrThrow(cursor, "updateAt")
        val notes = getColumnIndexOrThrow(cursor, "notes")
        val quote = getColumnIndexOrThrow(cursor, "quote")
        val result = ArrayList<UserMoodEntity>(cursor.count)
        // A fresh cursor sits before its first row, so the first moveToNext lands on row one and
        // an empty result leaves the list empty.
        while (cursor.moveToNext()) {
            result.add(
                UserMoodEntity(
                    id = cursor.getString(id),
                    mood = cursor.getString(mood),
                    emotions = typeConverters.getEmotions(cursor.getString(emotions)),
                    triggers = typeConverters.getEmotions(cursor.getString(triggers)),
                    trackedAt = cursor.getLong(trackedAt),
                    createdAt = cursor.getLong(createdAt),
                    updateAt = cursor.getLong(updateAt),
                    notes = cursor.getString(notes),
                    quote = cursor.getString(quote),
                )
            )
        }
        return result
    }
}
