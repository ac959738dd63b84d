package np.com.ebps.feature.shared.model.supervisionDataEntry

import android.os.Parcel
import android.os.Parcelable

/* Original and updated coordinates used in supervision data entry */
data class SupervisionDataClassModel(
    var latitude: String? = null,
    var longitude: String? = null,
    var newLatitude: String? = null,
    var newLongitude: String? = null,
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly: latitude, longitude, newLatitude,
     * newLongitude.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Reordering these without the constructor silently swaps values, because all four are
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(newLatitude)
        parcel.writeString(newLongitude)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SupervisionDataClassModel> {
        override fun createFromParcel(parcel: Parcel): SupervisionDataClassModel = SupervisionDataClassModel(parcel)
        override fun newArray(size: Int): Array<SupervisionDataClassModel?> = arrayOfNulls(size)
    }
}
