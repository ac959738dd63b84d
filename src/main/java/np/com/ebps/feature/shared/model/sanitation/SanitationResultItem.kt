/*
 * Gson maps one sanitation question from JSON. Every field defaults to null, so any missing key
 * stays null.
 */
package np.com.ebps.feature.shared.model.sanitation

import com.google.gson.annotations.SerializedName

/**
 * selectedValue is the only var, so it can be set after parsing.
 */
data class SanitationResultItem(
    @SerializedName("SanitationId") val sanitationId: Int? = null,
    @SerializedName("SanitationLabel") val sanitationLabel: String? = null,
    @SerializedName("Options") val options: List<SanitationOption>? = null,
    @SerializedName("SelectedValue") var selectedValue: String? = null
)
