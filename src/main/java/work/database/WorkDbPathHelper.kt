package work.database

import androidx.work.Logger as s_2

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
    val TAG: String = s_2.tagWithPrefix("WrkDbPathHelper")

    /**
     * These files make up a SQLite database.
     */
    @JvmField
    val DB_SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
