/*
 * Maps a label and value pair from JSON; either may be null.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class SanitationInfoItem(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Value")
    val value: String? = null
)
