/*
 * Holds the applicant, application number and inspection fields of a sanitation report; each
 * defaults to null, and InspectedOn stays a plain string.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class SanitationApplicationDetail(
    @SerializedName("BldgPrmtTID")
    val bldgPrmtTID: Int? = null,
    @SerializedName("ApplicantName")
    val applicantName: String? = null,
    @SerializedName("ApplicationNo")
    val applicationNo: String? = null,
    @SerializedName("InspectedBy")
    val inspectedBy: String? = null,
    @SerializedName("InspectedOn")
    val inspectedOn: String? = null
)
