/*
 * Carries one stage's group of inspection elements and its nested items, as Gson reads them from
 * JSON.
 */
package np.com.ebps.feature.shared.model.response.finalSupervision

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for every constructor property, including the items list.
 */
@Parcelize
data class InspectionDetailGroupItem(

	@field:SerializedName("BCBLItm_DatGrpEle")
	val bCBLItmDatGrpEle: Long,

	@field:SerializedName("BldgPlanEle_Nm")
	val bldgPlanEleNm: String,

	@field:SerializedName("StageID")
	val stageId: Long,

	@field:SerializedName("Items")
	var items: List<ItemsItem>
) : Parcelable
