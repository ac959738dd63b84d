package app.remote

import app.base.ApiRepository
import app.clicks.CallbackDispatcher
import app.offline.SupervisionActions
import io.reactivex.Single
import io.reactivex.functions.Consumer
import np.com.ebps.feature.shared.model.response.LoginResponse

/**
 * Posts api/token with the password grant. SupervisionActions kind 7 turns the answer into the
 * LoginResponse, or into the server's error message (ApiRepository.errorFromBody).
 */
class LoginClient : ApiRepository() {

    fun login(username: String, password: String): Single<LoginResponse> =
        Single.create { emitter ->
            apiService.login("password", username, password).subscribe(
                CallbackDispatcher(9, SupervisionActions(emitter, 7, this)),
                Consumer { error -> emitter.onError(error) }
            )
        }
}
