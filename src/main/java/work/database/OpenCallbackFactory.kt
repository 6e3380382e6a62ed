/*
 * Room's open delegate for the app database. Room calls createAllTables for a new database file
 * and onOpen each time the database opens, and dropAllTables removes the tables listed in
 * Database.TABLES. The kind value is stored but not read here.
 */
package work.database

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telnozo.seltaria.data.room.Database

/**
 * The app database's schema, as Room's open delegate: creates the tables from the columns the
 * entities and the DAO SQL use. Kind 1 is the app database, the one kind built.
 */
class OpenCallbackFactory(
    val database: Database,
    version: Int,
    val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Emotions and triggers are stored as TEXT, and the three time columns are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_moods` (`id` TEXT NOT NULL, `mood` TEXT NOT NULL, `emotions` TEXT NOT NULL, `triggers` TEXT NOT NULL, `trackedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `notes` TEXT NOT NULL, `quote` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites_quote` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites_tips` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `order` has to stay backticked because ORDER is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_triggers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `score` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `relatedEmotions` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_chat` (`id` TEXT NOT NULL, `currentStep` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Title and message are the only nullable columns in the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_chat_message` (`id` TEXT NOT NULL, `title` TEXT, `message` TEXT, `type` TEXT NOT NULL, `chat` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The composite key lets each pair of check-in and chat appear once, while one check-in
        // can link to several chats and the reverse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_usermoods` (`userMoodId` TEXT NOT NULL, `chatId` TEXT NOT NULL, PRIMARY KEY(`userMoodId`, `chatId`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only names listed in Database.TABLES are dropped, so a table added to createAllTables
        // must also be added there.
        Database.TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Every open hands the database to database.onOpened.
        database.onOpened(db)
    }
}
