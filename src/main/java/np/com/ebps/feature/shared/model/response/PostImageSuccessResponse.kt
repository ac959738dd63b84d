/*
 * Reply to an image upload, where only message is non-null and stage, id, formId, stageId and
 * inspectionId stay null when the server omits them.
 */
package np.com.ebps.feature.shared.model.response

import com.google.gson.annotations.SerializedName

data class PostImageSuccessResponse(
    @SerializedName("stage")
    val stage: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("message")
    val message: String,

    @SerializedName("formId")
    val formId: String? = null,

    @SerializedName("stageId")
    val stageId: String? = null,

    @SerializedName("inspectionId")
    val inspectionId: Int? = null
)
