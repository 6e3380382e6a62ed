package work.database

import androidx.work.Logger

/**
 * SQLite names each companion file as the database file name plus one of these suffixes.
 */
internal object WorkDbPathHelper {
    /**
     * Get the loggging TAG
     *
     * @return a string TAG
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /**
     * These files make up a SQLite database.
     */
    @JvmField
    val DB_SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
