package work.database

import android.content.Context
import java.io.File

/**
 * Gives access to the no-backup directory supplied by [Context.getNoBackupFilesDir].
 */
object NoBackupDirHelper {
    /** Returns the `noBackupFilesDir` directory */
    fun getNoBackupDir(context: Context): File {
        // Android excludes this directory from automatic backup and restore.
        return context.noBackupFilesDir
    }
}
