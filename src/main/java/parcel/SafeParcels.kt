package parcel

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

// Play services' safe parcelables under the names the copied app/session classes use.

/** SafeParcelWriter's calls: c0/d0 open and close the object header, U/X/a0/W write a field. */
object j_2 {
    fun c0(dest: Parcel?, magic: Int): Int = SafeParcelWriter.beginObjectHeader(dest!!)

    fun d0(dest: Parcel?, header: Int) = SafeParcelWriter.finishObjectHeader(dest!!, header)

    fun U(dest: Parcel?, id: Int, value: Boolean) = SafeParcelWriter.writeBoolean(dest!!, id, value)

    fun X(dest: Parcel?, id: Int, value: Int) = SafeParcelWriter.writeInt(dest!!, id, value)

    fun a0(dest: Parcel?, id: Int, value: String?) = SafeParcelWriter.writeString(dest!!, id, value!!, false)

    fun W(dest: Parcel?, id: Int, value: IBinder?) = SafeParcelWriter.writeIBinder(dest!!, id, value!!, false)
}
