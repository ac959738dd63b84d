/*
 * Holds one coordinate pair read by Gson; a missing key leaves its value null.
 */
package np.com.ebps.feature.shared.model.footprint

import com.google.gson.annotations.SerializedName

data class FootprintPoint(
    // ✅ JSON keys are lowercase
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
