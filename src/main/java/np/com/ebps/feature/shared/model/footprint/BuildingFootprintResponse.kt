package np.com.ebps.feature.shared.model.footprint

import com.google.gson.annotations.SerializedName

/**
 * Matches JSON:
 * {
 *   "BldgpPrmtID": ...,
 *   "BuildingFootprint": ...,
 *   "ApplicationDetail":{ ... }
 * }
 */
data class BuildingFootprintResponse(
    @SerializedName("BldgpPrmtID")
    val bldgpPrmtID: Long? = null,

    @SerializedName("BuildingFootprint")
    val buildingFootprint: String? = null,

    @SerializedName("ApplicationDetail")
    val applicationDetail: FootprintApplicationDetail? = null
)
