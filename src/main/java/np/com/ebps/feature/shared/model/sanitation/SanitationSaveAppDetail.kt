/*
 * Gson writes a nullable Long under the key BldgPrmtTID.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class SanitationSaveAppDetail(
    @SerializedName("BldgPrmtTID")
    val bldgPrmtTID: Long?
)
