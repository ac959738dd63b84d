/*
 * Holds one parsed list response: Application items, two DpcMeta option lists and two counts, with
 * each property filled from the JSON key named in its @SerializedName.
 */
package np.com.ebps.feature.shared.model.response.applications

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import np.com.ebps.feature.shared.model.response.DpcMeta

@Keep
data class ApplicationBase(

    @SerializedName("BldgPrmtList")
    @Expose
    val applicationList: List<Application>? = null,

    @SerializedName("userFullname")
    @Expose
    val userFullname: String? = null,

    @SerializedName("DrpTransactionType")
    @Expose
    var drpSearchType: List<DpcMeta>? = null,

    @SerializedName("Inspection")
    @Expose
    var inspection: List<DpcMeta>? = null,

    @SerializedName("TotalApplicationNo")
    @Expose
    var totalApps: Int? = 0,

    @SerializedName("SearchApplicationNo")
    @Expose
    var totalSearchApps: Int? = 0
)
