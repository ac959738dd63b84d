package np.com.ebps.feature.shared.model.footprint

import com.google.gson.annotations.SerializedName

/**
 * Matches "ApplicationDetail" object in BuildingFootprintResponse
 */
data class FootprintApplicationDetail(
    @SerializedName("BldgpPrmtID") val bldgpPrmtID: Long? = null,
    @SerializedName("ApplicationName") val applicationName: String? = null,
    @SerializedName("ApplicationNo") val applicationNo: String? = null,
    @SerializedName("KittaNo") val kittaNo: String? = null,
    @SerializedName("WardNo") val wardNo: String? = null,

    @SerializedName("DesignerLatitude") val designerLatitude: String? = null,
    @SerializedName("DesignerLongitude") val designerLongitude: String? = null,
    @SerializedName("FieldLatitude") val fieldLatitude: String? = null,
    @SerializedName("FieldLongitude") val fieldLongitude: String? = null,

    @SerializedName("DistanceThresholdInM") val distanceThresholdInM: Double? = null,

    @SerializedName("AreaThresholdInPCT") val areaThresholdInPCT: Double? = null,

    // Read from "PlinthArea", or from one of the alternate keys.
    @SerializedName(value = "PlinthArea", alternate = ["PlinthAreaAsDesign", "GroundCoverage"])
    val plinthArea: String? = null
)
