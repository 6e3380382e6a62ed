package work.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * An open-helper factory that always places the database in the no-backup directory
 * and allows data loss on recovery.
 */
class NoBackupOpenHelperFactory(private val context: Context) : Factory {
    override fun create(configuration: Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        // Null or empty names throw IllegalArgumentException before any helper exists.
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Both trailing flags are forced true before the fields reach the helper.
        with(Configuration(context, name, callback, true, true)) {
            return FrameworkSQLiteOpenHelperFactory().create(this)
        }
    }
}
