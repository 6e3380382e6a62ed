package common

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.assistant2.TriggerDao
import app.data.entity.TriggerEntity

/**
 * Insert half of the user_triggers upsert. Kind 7 is the user_triggers insert, the one kind built.
 */
class InsertAdapter(
    val dao: TriggerDao,
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<TriggerEntity>(database) {

    override fun createQuery(): String =
        "INSERT INTO `user_triggers` (`id`,`name`,`score`,`isHidden`,`relatedEmotions`,`order`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: TriggerEntity) {
        bindTrigger(dao, statement, entity)
    }
}

/** Binds the six user_triggers columns, in createQuery's order, from index 1. */
internal fun bindTrigger(dao: TriggerDao, statement: SupportSQLiteStatement, entity: TriggerEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.name)
    statement.bindLong(3, entity.score.toLong())
    statement.bindLong(4, if (entity.isHidden) 1L else 0L)
    statement.bindString(5, dao.typeConverters.emotionsToString(entity.relatedEmotions))
    statement.bindLong(6, entity.order.toLong())
}
