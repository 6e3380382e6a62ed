package common

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.assistant2.TriggerDao
import app.data.entity.TriggerEntity

/**
 * Update half of the user_triggers upsert, matching the row by id. Kind 1 is the user_triggers
 * update, the one kind built.
 */
class UpdateAdapter(
    val dao: TriggerDao,
    database: RoomDatabase,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<TriggerEntity>(database) {

    override fun createQuery(): String =
        "UPDATE `user_triggers` SET `id` = ?,`name` = ?,`score` = ?,`isHidden` = ?,`relatedEmotions` = ?,`order` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: TriggerEntity) {
        bindTrigger(dao, statement, entity)
        statement.bindString(7, entity.id)
    }
}
