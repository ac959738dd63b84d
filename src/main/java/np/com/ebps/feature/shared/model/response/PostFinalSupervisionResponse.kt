/*
 * Holds the optional server message after a final supervision post, and is parcelable so it can
 * travel in a Bundle.
 */
package np.com.ebps.feature.shared.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
public data class PostFinalSupervisionResponse(
    @SerializedName("message")
    val message: String? = null
) : Parcelable
