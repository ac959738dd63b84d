/*
 * Maps a nullable label and value pair, the same shape as SanitationInfoItem.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class SanitationOption(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Value")
    val value: String? = null
)
