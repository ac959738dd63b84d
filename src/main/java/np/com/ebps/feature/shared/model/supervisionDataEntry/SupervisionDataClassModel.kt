/*
 * Holds three coordinate pairs (original, new and target) and several supervision visit fields,
 * all as nullable strings, and lets Android carry them between components through a Parcel. Each
 * field is written as one string, and the Parcel constructor reads the strings back by position.
 * Adding, removing or reordering a property therefore means changing writeToParcel and that
 * constructor together. CREATOR is the companion Android looks up to rebuild instances and arrays.
 */
package np.com.ebps.feature.shared.model.supervisionDataEntry

import android.os.Parcel
import android.os.Parcelable

/* Original and updated coordinates used in supervision data entry */
data class SupervisionDataClassModel(
    var latitude: String? = null,
    var longitude: String? = null,
    var newLatitude: String? = null,
    var newLongitude: String? = null,
    var id: String? = null,
    var targetLongitude: String? = null,
    var targetLatitude: String? = null,
    var constCode: String? = null,
    var propCode: String? = null,
    var openSupVisitDate: String? = null,
    var closeSupVisitDate: String? = null,
    var PIUOpenSupVisitRicNum: String? = null,
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly: latitude, longitude, newLatitude,
     * newLongitude, then the supervision fields in declaration order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * writeString accepts null, so unset fields come back as null. targetLongitude is written
     * before targetLatitude, matching declaration order, and the reader depends on that position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(newLatitude)
        parcel.writeString(newLongitude)
        parcel.writeString(id)
        parcel.writeString(targetLongitude)
        parcel.writeString(targetLatitude)
        parcel.writeString(constCode)
        parcel.writeString(propCode)
        parcel.writeString(openSupVisitDate)
        parcel.writeString(closeSupVisitDate)
        parcel.writeString(PIUOpenSupVisitRicNum)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SupervisionDataClassModel> {
        override fun createFromParcel(parcel: Parcel): SupervisionDataClassModel = SupervisionDataClassModel(parcel)
        override fun newArray(size: Int): Array<SupervisionDataClassModel?> = arrayOfNulls(size)
    }
}
