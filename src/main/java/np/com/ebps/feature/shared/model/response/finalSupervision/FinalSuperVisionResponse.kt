/*
 * Bundles inspection groups, one ApplicationDetail and optional uploaded image strings into a
 * single Parcelable result, with its nested items parcelled too.
 */
package np.com.ebps.feature.shared.model.response.finalSupervision

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FinalSuperVisionResponse(
    @SerializedName("inspectionDetailGroup")
    var inspectionDetailGroup: List<InspectionDetailGroupItem>,
    @SerializedName("applicationDetail")
    var applicationDetail: ApplicationDetail,
    @SerializedName("UploadedImages")
    var uploadedImages: List<String>? = null
) : Parcelable
