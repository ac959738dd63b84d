/*
 * Form callbacks that LoginPresenter and LoginHandler call to show validation and results.
 */
package ui.login

import app.base.BaseView

/**
 * The login form.
 */
interface LoginView : BaseView {
    fun showUsernameError()

    fun showPasswordError()

    fun onLoginSuccess()

    fun attemptLogin()
}
