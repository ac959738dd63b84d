package np.com.ebps.feature.shared.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/token. expiresIn is in seconds.
 */
data class LoginResponse(
    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("token_type")
    var tokenType: String? = null,

    @SerializedName("expires_in")
    var expiresIn: Long? = null
)
