/*
 * Gson serializes the SanitationAnswer list and the application detail under SanitationResult and
 * ApplicationDetail. Neither may be null.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class SanitationSaveRequest(
    @SerializedName("SanitationResult")
    val sanitationResult: List<SanitationAnswer>,
    @SerializedName("ApplicationDetail")
    val applicationDetail: SanitationSaveAppDetail
)
