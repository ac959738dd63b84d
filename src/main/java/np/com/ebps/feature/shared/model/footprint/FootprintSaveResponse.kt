package np.com.ebps.feature.shared.model.footprint

import com.google.gson.annotations.SerializedName

/**
 * Matches JSON:
 * { "message": ... }
 */
data class FootprintSaveResponse(
    @SerializedName("message")
    val message: String? = null
)
