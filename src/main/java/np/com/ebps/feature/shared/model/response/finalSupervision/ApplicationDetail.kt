/*
 * Carries one application's identifiers and two coordinate pairs kept as strings, made Parcelable
 * by @Parcelize so it can travel in a Bundle.
 */
package np.com.ebps.feature.shared.model.response.finalSupervision

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Field coordinates are mutable and nullable so they can be set after parsing; Gson does not
 * enforce the non-null Kotlin types.
 */
@Parcelize
data class ApplicationDetail(
    @SerializedName("ApplicationName")
    val applicationName: String,
    @SerializedName("ApplicationNo")
    val applicationNo: String,
    @SerializedName("BldgpPrmtID")
    val bldgpPrmtID: Long,
    @SerializedName("WardNo")
    val wardNo: String,
    @SerializedName("KittaNo")
    val kittaNo: String,
    @SerializedName("DesignerLatitude")
    val designerLatitude: String,
    @SerializedName("DesignerLongitude")
    val designerLongitude: String,
    @SerializedName("FieldLongitude")
    var fieldLongitude: String? = null,
    @SerializedName("FieldLatitude")
    var fieldLatitude: String? = null
) : Parcelable
