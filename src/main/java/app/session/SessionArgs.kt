/*
 * Holds parcelable session arguments: a user id, premium, trial and synced flags, and a Context
 * carried as a binder. writeToParcel writes fields 1 to 5 between the begin and finish header
 * calls, in the same order the constructor takes them.
 */
package app.session

import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import parcel.SafeParcels
import parcel.SafeParcelBase
import wrapping.BinderWrapper

class SessionArgs(
    val userId: String?,
    val isPremium: Boolean,
    val isTrial: Boolean,
    binder: IBinder?,
    val isSynced: Boolean
) : SafeParcelBase() {
    /**
     * The binder itself is not kept; only the unwrapped Context is stored.
     */
    val context = BinderWrapper.unwrap(BinderWrapper.asInterface(binder)) as Context?

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        val header = SafeParcels.beginObjectHeader(dest, 20293)
        SafeParcels.writeString(dest, 1, userId)
        SafeParcels.writeBoolean(dest, 2, isPremium)
        SafeParcels.writeBoolean(dest, 3, isTrial)
        // The Context is wrapped in a new BinderWrapper each time the object is written.
        SafeParcels.writeIBinder(dest, 4, BinderWrapper(context))
        SafeParcels.writeBoolean(dest, 5, isSynced)
        SafeParcels.finishObjectHeader(dest, header)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = androidx.activity.result.SafeParcelCreator(24) as Parcelable.Creator<SessionArgs>
    }
}
