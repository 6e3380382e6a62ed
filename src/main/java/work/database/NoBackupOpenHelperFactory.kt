package work.database

import android.content.Context
import o4.c_2
import o4.d_2
import o4.e_2
import p4.f_2

/**
 * An open-helper factory that always places the database in the no-backup directory
 * and allows data loss on recovery.
 */
class NoBackupOpenHelperFactory(private val context: Context) : d_2 {
    override fun e(configuration: c_2): e_2 {
        val name = configuration.b
        val callback = configuration.c
        // Null or empty names throw IllegalArgumentException before any helper exists.
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Both trailing flags are forced true before the fields reach f_2.
        with(c_2(context, name, callback, true, true)) {
            return f_2(a, b, c, d, e)
        }
    }
}
