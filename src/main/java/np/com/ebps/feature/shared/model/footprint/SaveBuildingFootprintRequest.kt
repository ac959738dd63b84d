/*
 * Pairs a permit ID with a footprint string under the same JSON keys BuildingFootprintResponse
 * reads; neither has a default, so callers pass both, nulls allowed.
 */
package np.com.ebps.feature.shared.model.footprint

import com.google.gson.annotations.SerializedName

data class SaveBuildingFootprintRequest(
    @SerializedName("BldgpPrmtID")
    val bldgpPrmtID: Long?,

    @SerializedName("BuildingFootprint")
    val buildingFootprint: String?
)
