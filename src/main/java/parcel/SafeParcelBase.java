package parcel;

import android.os.Parcel;

/**
 * Stand-in for Play services' AbstractSafeParcelable, the base the app/session classes
 * extend: their writeToParcel takes a nullable parcel, which the platform's annotated
 * Parcelable.writeToParcel does not allow an override to declare.
 */
public abstract class SafeParcelBase {
    public abstract void writeToParcel(Parcel dest, int flags);

    public final int describeContents() {
        return 0;
    }
}
