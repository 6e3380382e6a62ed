package com.telnozo.seltaria.data.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.assistant2.ChatQueries
import app.assistant2.FavoriteQueries
import app.assistant2.MoodDao
import app.assistant2.TriggerQueries

/**
 * The app's Room database (version 1): check-ins, favourites, own triggers and the assistant
 * chats. [Database_Impl] is its implementation; AppContainer builds it.
 */
abstract class Database : RoomDatabase() {

    abstract fun userMoodDao(): MoodDao

    abstract fun favoritesDao(): FavoriteQueries

    abstract fun triggerDao(): TriggerQueries

    abstract fun chatDao(): ChatQueries

    /** Called by the open callback once the file is open, as generated code does. */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    override fun clearAllTables() {
        runInTransaction {
            TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
        }
    }

    companion object {
        /** Every table, children before the tables they point at. */
        val TABLES = listOf(
            "chat_usermoods", "assistant_chat_message", "assistant_chat",
            "user_moods", "favorites_quote", "favorites_tips", "user_triggers",
        )
    }
}
