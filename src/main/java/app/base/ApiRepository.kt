/*
 * Gives repositories a shared API service and turns a raw HTTP error body into a Throwable. The
 * message is the parsed error field, then the message field, then a generic fallback.
 */
package app.base

import com.google.gson.Gson
import np.com.ebps.feature.shared.model.response.ErrorResponse
import app.network.ApiClient
import app.network.ApiService

abstract class ApiRepository {

    val apiService: ApiService =
        ApiClient.getInstance().getApiService()

    companion object {
        @JvmStatic
        fun errorFromBody(errorBody: String?): Throwable {
            if (errorBody == null || errorBody.isBlank()) {
                return Throwable("Something went wrong.")
            }

            // Malformed JSON is caught and yields null, so a bad body falls through to the
            // fallback message instead of throwing.
            val errorResponse = try {
                Gson().fromJson(errorBody, ErrorResponse::class.java)
            } catch (e: Exception) {
                null
            }

            val message = when {
                !errorResponse?.error.isNullOrEmpty() -> errorResponse?.error
                !errorResponse?.message.isNullOrEmpty() -> errorResponse?.message
                else -> "Something went wrong."
            }

            return Throwable(message)
        }
    }
}
