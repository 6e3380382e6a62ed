package app.di

import androidx.room.Room
import app.assistant.AppContextHolder
import com.telnozo.seltaria.data.room.Database

/**
 * Holds the app's one database, built on first use from the application context.
 */
object AppContainer {

    private val database: Database by lazy {
        Room.databaseBuilder(AppContextHolder.context, Database::class.java, "seltaria.db").build()
    }

    fun database(): Database = database

    /** The database, as the repositories name it. */
    val component: Database get() = database

    val instance: AppContainer
        @JvmName("instanceRef") get() = this

    fun getInstance(): Database = database
}
