/*
 * Shows the login screen and hands the typed credentials to LoginPresenter. The view binding
 * exists from onCreateView to onDestroyView, and methods reach it through null checks, so
 * callbacks that arrive after the view is gone leave the UI alone. When ApiEnvironment allows
 * switching, the version label becomes a tap target handled by ActionClickListener3 action 1,
 * which calls back into showAppVersion. A tap on the login button goes to onClick, then through
 * the presenter's view to attemptLogin, which checks connectivity before calling presenter.login.
 */
package ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.base.MvpFragmentBase
import app.clicks.ActionClickListener3
import app.network.ApiEnvironment
import databinding.LoginBinding
import np.com.ebps.MainActivity
import np.com.ebps.R

class LoginFragment : MvpFragmentBase<LoginView, LoginPresenter>(), LoginView, View.OnClickListener {
    private var binding: LoginBinding? = null

    override fun createPresenter(): LoginPresenter = LoginPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding?.toolbar, "Login")
        binding?.loginButton?.setOnClickListener(this)

        val ctx = context ?: requireContext()
        val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        // The package must declare a versionName, because the !! operator throws when it is null.
        val versionName: String = pInfo.versionName!!

        // When switching is not allowed, the label shows only the version, such as v2.0, and has
        // no click listener.
        if (ApiEnvironment.isEnvSwitchAllowed()) {
            showAppVersion(versionName)
            binding?.versionText?.setOnClickListener(
                ActionClickListener3(this, 1, versionName)
            )
        } else {
            binding?.versionText?.text = "v$versionName"
        }
    }

    @SuppressLint("SetTextI18n")
    fun showAppVersion(versionName: String) {
        // Returns without any change if the fragment is detached or its view has been destroyed.
        val ctx = context ?: return
        val binding = binding ?: return
        val label = ApiEnvironment.getEnvironment(ctx).label
        // When switching is allowed, the URL comes from the stored environment; otherwise a fixed
        // URL is shown.
        val url = if (ApiEnvironment.isEnvSwitchAllowed()) {
            ApiEnvironment.validateEnv(ApiEnvironment.getEnvironment(ctx))
        } else {
            "https://permits.example/"
        }
        // For version "2.0" this gives "v2.0  ·  <env label>  ·  tap to switch", followed by a
        // second line holding the URL of the environment in use.
        binding.versionText.text =
            "v$versionName  \u00b7  $label  \u00b7  tap to switch\n$url"
    }


    override fun showUsernameError() {
        binding?.usernameLayout?.error = getString(R.string.username_in_vaid_message)
    }

    override fun showPasswordError() {
        binding?.passwordLayout?.error = getString(R.string.password_is_in_valid_message)
    }

    override fun onLoginSuccess() {
        showToast("Logged In")
        val ctx = context
        ctx?.let {
            // Starts MainActivity, then finishes the host only when it is an AppCompatActivity, so
            // the login screen is not left behind it.
            val intent = Intent(it, MainActivity::class.java)
            it.startActivity(intent)
        }
        (ctx as? AppCompatActivity)?.finish()
    }


    override fun attemptLogin() {
        // Clears the error view and field errors from the previous attempt so stale messages do
        // not remain.
        binding?.errorView?.visibility = View.GONE
        binding?.usernameLayout?.setErrorEnabled(false)
        binding?.passwordLayout?.setErrorEnabled(false)
        // Dismiss keyboard on login attempt
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.getWindowToken(), 0)

        context ?: return // Ensure context is available

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network. That counts as offline and shows the
        // no-internet toast instead of calling the presenter.
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        if (isConnected) {
            // Both fields are trimmed, so leading and trailing spaces never reach the presenter.
            presenter.login(
                username = binding?.usernameInput?.text.toString().trim(),
                password = binding?.passwordInput?.text.toString().trim()
            )
        } else {
            Toast.makeText(
                requireContext(),
                R.string.no_internet,
                Toast.LENGTH_SHORT,
            ).show()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?,
    ): View {
        val binding = LoginBinding.inflate(inflater, container, false)
        // Keeping the binding in a field lets the other methods reach the views until
        // onDestroyView clears it.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; later calls find null and skip their
        // UI work.
        binding = null
    }

    override fun onClick(view: View?) {
        // Clicks are routed through the presenter's attached view. When no view is attached, or
        // the click comes from any view other than loginButton, nothing happens.
        val loginView = presenter.getView()
        if (loginView != null) {
            if (view != null) {
                if (view.id == R.id.loginButton) {
                    loginView.attemptLogin()
                }
            }
        }
    }

}
