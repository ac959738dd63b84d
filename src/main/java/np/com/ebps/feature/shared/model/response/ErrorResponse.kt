/*
 * Gson fills these nullable fields from an error body, where the message key is capitalized
 * "Message".
 */
package np.com.ebps.feature.shared.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error")
    var error: String? = null,

    @SerializedName("error_description")
    var description: String? = null,

    @SerializedName("Message")
    var message: String? = null
)
