package app.assistant2

import android.os.CancellationSignal

import common.InsertAdapter
import common.ObjectPair
import common.UpdateAdapter

import locks.FetchLock

import app.premium.RoomDatabase
import app.premium.RoomSqlQuery

class TriggerRepository(
    val database: RoomDatabase
) {

    val fetchLock = FetchLock()

    val triggerStore =
        ObjectPair(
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

    suspend fun fetchTrigger(id: String?): Any? {
        // A null id is bound as NULL. Since `id = NULL` never matches in SQL, the query then finds
        // no row.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM user_triggers WHERE id = ?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val signal = CancellationSignal()
        val callable = TriggerQueryCallable(this, query, 1)
        return kotlin.jvm.internal.j_2.D(database, signal, callable)
    }
}
