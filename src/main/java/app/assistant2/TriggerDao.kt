/*
 * Runs the user_triggers queries on a Room database. Reads acquire a RoomSQLiteQuery and pass it,
 * with a TriggersQueryCallable, to CoroutinesRoom.execute, while writes go through triggerStore
 * inside a transaction.
 */
package app.assistant2

import android.os.CancellationSignal

import common.InsertAdapter
import androidx.room.EntityUpsertionAdapter
import common.UpdateAdapter

import converters.TypeConverters

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.entity.TriggerEntity

class TriggerDao(
    @JvmField val database: RoomDatabase
) : TriggerQueries {

    @JvmField val typeConverters = TypeConverters()

    /**
     * Room's upsertion adapter tries the insert adapter first and falls back to the update adapter
     * when a unique-constraint conflict is thrown.
     */
    val triggerStore =
        EntityUpsertionAdapter(
            InsertAdapter(
                this,
                database,
                7
            ),
            UpdateAdapter(
                this,
                database,
                1
            )
        )

    override suspend fun fetchTrigger(id: String?): Any? {
        // One bind slot; a null id binds NULL, and id = NULL is never true in SQL, so no row
        // matches.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_triggers WHERE id = ?", 1)
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val signal = CancellationSignal()
        val callable = TriggersQueryCallable(this, query, 1)
        return CoroutinesRoom.execute(database, false, signal, callable)
    }

    override suspend fun fetchTriggers(): List<TriggerEntity> {
        // Backticks quote order, an SQL keyword; rows come sorted by that column.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_triggers ORDER BY `order`", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), TriggersQueryCallable(this, query, 0)) as List<TriggerEntity>
    }

    override suspend fun upsertTrigger(trigger: TriggerEntity) {
        CoroutinesRoom.execute(database, true) {
            // endTransaction in the finally rolls back unless setTransactionSuccessful ran, so a
            // throwing upsert leaves nothing written.
            database.beginTransaction()
            try {
                triggerStore.upsert(trigger)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}
