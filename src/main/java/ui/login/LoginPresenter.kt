/*
 * Runs only while a view is attached: it flags each blank field, then shows progress and sends the
 * request once, keeping the observer in disposables.
 */
package ui.login

import app.base.BasePresenter
import app.clicks.CallbackDispatcher
import app.remote.LoginClient
import io.reactivex.internal.observers.ConsumerSingleObserver
import np.com.ebps.feature.shared.model.response.LoginResponse
import tasks.ApiUtils

/**
 * Checks the form and posts api/token. The answer goes to LoginHandler kind 0 (session stored,
 * main screen) or kind 1 (the server's message).
 */
class LoginPresenter : BasePresenter<LoginView>() {

    fun login(username: String, password: String) {
        val view = getView() ?: return
        // Both checks run before the return, so two blank fields are flagged together.
        if (username.isBlank()) {
            view.showUsernameError()
        }
        if (password.isBlank()) {
            view.showPasswordError()
        }
        if (username.isBlank() || password.isBlank()) {
            return
        }
        view.showProgress()
        // toRequestCall moves the call to an io thread and delivers on the main thread, where the
        // handlers touch the view.
        val call = ApiUtils.toRequestCall(LoginClient().login(username, password))
        val observer = ConsumerSingleObserver<LoginResponse>(
            CallbackDispatcher(17, LoginHandler(this, 0)),
            CallbackDispatcher(18, LoginHandler(this, 1))
        )
        call.subscribe(observer)
        disposables.add(observer)
    }
}
