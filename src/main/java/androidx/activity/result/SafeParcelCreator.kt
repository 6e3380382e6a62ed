/*
 * Rebuilds session arguments from a safe-parcel Parcel: each field is read into a map keyed by its
 * id, with the reader chosen by kind and id, and the map then fills the constructor. Kind 24
 * yields SessionArgs, any other kind ModeArgs.
 */
package androidx.activity.result

import android.os.Parcel
import android.os.Parcelable
import app.session.ModeArgs
import app.session.SessionArgs
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * The Parcelable creators of the copied safe parcelables, by kind (not a class of the library):
 * 24 reads app.session.SessionArgs, any other kind app.session.ModeArgs.
 */
class SafeParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        val end = SafeParcelReader.validateObjectHeader(source)
        val fields = HashMap<Int, Any?>()
        while (source.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(source)
            val id = SafeParcelReader.getFieldId(header)
            // For kind 24, id 1 is a string and id 4 a binder; otherwise id 2 is a string and ids
            // 3 and 4 are ints. Any other id is read as a boolean.
            fields[id] = when {
                kind == 24 && id == 1 || kind != 24 && id == 2 -> SafeParcelReader.createString(source, header)
                kind == 24 && id == 4 -> SafeParcelReader.readIBinder(source, header)
                kind != 24 && (id == 3 || id == 4) -> SafeParcelReader.readInt(source, header)
                else -> SafeParcelReader.readBoolean(source, header)
            }
        }
        SafeParcelReader.ensureAtEnd(source, end)
        return if (kind == 24) {
            SessionArgs(fields[1] as String?, fields[2] == true, fields[3] == true, fields[4] as android.os.IBinder?, fields[5] == true)
        } else {
            // Absent ints default to 0, and absent booleans are false through the == true checks.
            ModeArgs(fields[2] as String?, (fields[3] as Int?) ?: 0, (fields[4] as Int?) ?: 0, fields[1] == true)
        }
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
