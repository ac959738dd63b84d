/*
 * Holds the token Gson reads from a GIS login reply, null if absent.
 */
package np.com.ebps.feature.shared.model.gis

import com.google.gson.annotations.SerializedName

data class GisLoginResponse(
    @SerializedName("token") val token: String? = null
)
