/*
 * Holds parcelable arguments made of a label, an enable flag and two mode values. The constructor
 * stores modeIndex as mapCode's result minus one and limits initialMode to 0, 1 or 2.
 * writeToParcel writes four numbered fields inside one object header.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import parcel.SafeParcels
import parcel.SafeParcelBase

class ModeArgs(label: String?, mode: Int, initialMode: Int, isEnabled: Boolean) : SafeParcelBase() {
    val label: String? = label
    val modeIndex: Int = ModeCodes.mapCode(mode) - 1
    val isEnabled: Boolean = isEnabled
    val resolvedMode: Int

    init {
        // Keeps initialMode when it is 0, 1 or 2; any other value falls back to 0.
        var code = 1
        for (candidate in intArrayOf(1, 2, 3)) {
            if (candidate - 1 == initialMode) {
                code = candidate
                break
            }
        }
        // For example, initialMode 2 matches candidate 3 and gives 2; initialMode 7 matches
        // nothing, code stays 1 and gives 0.
        resolvedMode = code - 1
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The header is finished only after every field is written, so it covers fields 1 to 4.
        val header = SafeParcels.beginObjectHeader(dest, 20293)
        SafeParcels.writeBoolean(dest, 1, isEnabled)
        SafeParcels.writeString(dest, 2, label)
        SafeParcels.writeInt(dest, 3, modeIndex)
        SafeParcels.writeInt(dest, 4, resolvedMode)
        SafeParcels.finishObjectHeader(dest, header)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = androidx.activity.result.SafeParcelCreator(25) as Parcelable.Creator<ModeArgs>
    }
}
