/*
 * Pairs a sanitation id with its selected value; either may be null.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

data class SanitationAnswer(
	@SerializedName("SanitationId")
	val sanitationId: Int?,
	@SerializedName("SelectedValue")
	val selectedValue: String?
)
