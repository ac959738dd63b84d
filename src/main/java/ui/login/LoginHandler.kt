package ui.login

import np.com.ebps.feature.shared.model.response.LoginResponse

/**
 * kind 0 receives the LoginResponse: the session is stored and the main screen opened. Any other
 * kind receives the error and shows its message. Nothing happens once the form is gone.
 */
class LoginHandler(@JvmField val presenter: LoginPresenter, @JvmField val kind: Int) {

    fun invoke(result: Any?) {
        val view = presenter.getView() ?: return
        view.hideProgress2()
        when (kind) {
            0 -> {
                view.saveLoginSession(result as LoginResponse)
                view.onLoginSuccess()
            }

            else -> view.showToast((result as Throwable).message)
        }
    }
}
