/*
 * Groups a sanitation report's result items, label-value info, application detail and uploaded
 * image strings, as Gson reads them.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

/**
 * A list can be null, and so can any element inside it.
 */
data class SanitationReportResponse(
    @SerializedName("SanitationResult")
    val sanitationResult: List<SanitationResultItem?>? = null,

    @SerializedName("SanitationInfo")
    val sanitationInfo: List<SanitationInfoItem?>? = null,

    @SerializedName("ApplicationDetail")
    val applicationDetail: SanitationApplicationDetail? = null,

    @SerializedName("UploadedImages")
    val uploadedImages: List<String?>? = null
)
