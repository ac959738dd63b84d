package np.com.ebps.feature.shared.model.response.finalSupervision

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One checklist item of an inspection group. fieldValue is the inspector's entry and is posted back
 * with the report.
 */
@Parcelize
data class ItemsItem(

	@field:SerializedName("BCBLItm_ID")
	val bCBLItmID: Long? = null,

	@field:SerializedName("BCBLItm_Nm")
	val bCBLItmNm: String? = null,

	@field:SerializedName("DesignValue")
	val designValue: String? = null,

	@field:SerializedName("FieldValue")
	var fieldValue: String? = null
) : Parcelable
