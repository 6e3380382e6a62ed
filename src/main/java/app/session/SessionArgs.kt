package app.session

import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import parcel.j_2
import parcel.SafeParcelBase
import wrapping.BinderWrapper

class SessionArgs(
    val userId: String?,
    val isPremium: Boolean,
    val isTrial: Boolean,
    binder: IBinder?,
    val isSynced: Boolean
) : SafeParcelBase() {
    val context = BinderWrapper.unwrap(BinderWrapper.asInterface(binder)) as Context?

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        val header = j_2.c0(dest, 20293)
        j_2.a0(dest, 1, userId)
        j_2.U(dest, 2, isPremium)
        j_2.U(dest, 3, isTrial)
        j_2.W(dest, 4, BinderWrapper(context))
        j_2.U(dest, 5, isSynced)
        j_2.d0(dest, header)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = androidx.activity.result.SafeParcelCreator(24) as Parcelable.Creator<SessionArgs>
    }
}
