/*
 * Maps a JSON object's optional message field, which is null when absent.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message: String? = null
)
