package parcel

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

// Play services' safe parcelables under the names the app/session classes use.

/** SafeParcelWriter's calls on a parcel that may be given as nullable. */
object SafeParcels {
    fun beginObjectHeader(dest: Parcel?, magic: Int): Int = SafeParcelWriter.beginObjectHeader(dest!!)

    fun finishObjectHeader(dest: Parcel?, header: Int) = SafeParcelWriter.finishObjectHeader(dest!!, header)

    fun writeBoolean(dest: Parcel?, id: Int, value: Boolean) = SafeParcelWriter.writeBoolean(dest!!, id, value)

    fun writeInt(dest: Parcel?, id: Int, value: Int) = SafeParcelWriter.writeInt(dest!!, id, value)

    fun writeString(dest: Parcel?, id: Int, value: String?) = SafeParcelWriter.writeString(dest!!, id, value!!, false)

    fun writeIBinder(dest: Parcel?, id: Int, value: IBinder?) = SafeParcelWriter.writeIBinder(dest!!, id, value!!, false)
}
