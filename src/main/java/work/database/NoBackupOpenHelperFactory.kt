package work.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper as e_2
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as c_2
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as d_2
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * An open-helper factory that always places the database in the no-backup directory
 * and allows data loss on recovery.
 */
class NoBackupOpenHelperFactory(private val context: Context) : d_2 {
    override fun create(configuration: c_2): e_2 {
        val name = configuration.name
        val callback = configuration.callback
        // Null or empty names throw IllegalArgumentException before any helper exists.
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Both trailing flags are forced true before the fields reach f_2.
        with(c_2(context, name, callback, true, true)) {
            return FrameworkSQLiteOpenHelperFactory().create(this)
        }
    }
}
