/*
 * Supplies common view behaviour for MVP fragments: alerts, toasts, progress dialogs, connectivity
 * checks and login session storage. Session state lives in the "preference_blueprint" shared
 * preferences. saveLoginSession writes the login flag, token and timing, isLoggedIn and
 * isSessionValid read them back, and logout wipes that file before starting the login screen.
 * requestLocationUpdates starts fused location updates, and LocationUpdateCallback stops them
 * again once a location arrives.
 */
package app.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import np.com.ebps.R
import np.com.ebps.feature.login.LoginActivity
import np.com.ebps.feature.shared.model.response.LoginResponse
import app.upload.TaskHandler
import app.clicks.ApplicationSearchFragment
import app.callback.ResultCallback
import app.mvp.MvpFragment
import app.mvp.MvpPresenter
import app.mvp.MvpView
import app.network.ApiEnvironment
import app.util.DeviceUtils
import app.util.DialogClickListener
import app.util.ProgressDialogHelper

abstract class MvpFragmentBase<V : MvpView, P : MvpPresenter<V>> : MvpFragment<V, P>(), BaseView {

    /**
     * Holds the active location callback so that LocationUpdateCallback can reach it through the
     * fragment and unregister that same instance.
     */
    var locationCallback: LocationUpdateCallback? = null

    /**
     * A null bind leaves the toolbar untouched; otherwise bind.target must be a Toolbar and the
     * host activity an AppCompatActivity, or the casts throw.
     */
    fun setupToolbar(bind: TaskHandler?, titleMessage: String?) {
        if (bind != null) {
            (activity as AppCompatActivity).setSupportActionBar(bind.target as Toolbar?)
            (activity as AppCompatActivity).supportActionBar?.title = titleMessage
        }
    }

    override fun logout() {
        // clear login session id
        val preference = context?.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
        val editor = preference?.edit()
        // Clearing the whole file drops the login flag, token and timestamps together, so
        // isLoggedIn and isSessionValid both return false afterwards.
        editor?.clear()
        editor?.apply()

        // open up login page
        val ctx = context
        val intent = Intent(ctx, LoginActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK replaces the existing back stack with the login screen, so
            // Back cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        ctx?.startActivity(intent)
    }

    fun showAlert(title: String, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        val res: String? = context?.getString(R.string.ok)
        builder.setPositiveButton(
            res,
            DialogClickListener(
                null,
                1
            )
        )

        val alert = builder.create()
        alert.show()
    }

    /**
     * Builds the same dialog as showAlert, except the callback is handed to DialogClickListener
     * for the OK button.
     */
    override fun showAlertWithCallback(
        title: String,
        message: String,
        callback: ResultCallback<*>?
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        val res: String? = context?.getString(R.string.ok)
        builder.setPositiveButton(
            res,
            DialogClickListener(
                callback,
                1
            )
        )

        val alert = builder.create()
        alert.show()
    }

    override fun saveLoginSession(response: LoginResponse?) {
        // store login details
        val loginDetailsPreference =
            context?.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
        // Two editors on the same file are applied separately; apply updates the in-memory copy at
        // once and writes to disk in the background, so later reads in this process see the
        // values.
        val loginDetailsEditor = loginDetailsPreference?.edit()
        loginDetailsEditor?.putBoolean("isLoggedIn", true)
        loginDetailsEditor?.apply()

        // store login details
        val preference = context?.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
        val editor = preference?.edit()
        editor?.putString("tokenType", response?.tokenType)

        // set token expiry
        editor?.putLong(
            "expiresIn",
            response?.expiresIn?.let { it * 1000 } ?: System.currentTimeMillis()
        )

        editor?.putString("accessToken", response?.accessToken)

        // set session timestamp
        editor?.putLong("loginTime", System.currentTimeMillis())

        // expiresIn is stored in milliseconds: a response value of 3600 becomes 3,600,000, which
        // isSessionValid adds to loginTime.
        editor?.apply()

        context?.let { ctx ->
            if (ApiEnvironment.isEnvSwitchAllowed()) {
                // The environment name is recorded only when switching is allowed, in a separate
                // "api_env" file that logout does not clear.
                ctx.getSharedPreferences("api_env", Context.MODE_PRIVATE).edit()
                    .putString("token_env", ApiEnvironment.getEnvironment(ctx).name)
                    .apply()
            }
        }
    }

    override fun hideProgress2() {
        // hide progress dialog
        ProgressDialogHelper(context)
        // The dialog is read from a static field on ProgressDialogHelper, so hide runs only when a
        // dialog exists and is showing; otherwise the call does nothing.
        val dialog: Dialog? = ProgressDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            ProgressDialogHelper(context)
            ProgressDialogHelper.hide()
        }
    }

    override fun isSessionValid(): Boolean {
        val loginTime =
            context?.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
                ?.getLong("loginTime", 0) ?: 0

        val expiryTime =
            context?.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
                ?.getLong("expiresIn", 0) ?: 0

        // Example: loginTime L with expiresIn 3,600,000 stays valid until L + 3,600,000 ms; with
        // nothing stored both read 0 and the session counts as expired.
        return loginTime + expiryTime > System.currentTimeMillis()
    }

    override fun isLoggedIn(): Boolean {
        val isLoggedIn = context?.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE)
            ?.getBoolean("isLoggedIn", false) ?: false
        return isLoggedIn
    }

    override fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return if (networkInfo != null && networkInfo.isConnected) {
            true
        } else {
            // A failed check also shows a toast, so callers need not report it themselves.
            Toast.makeText(context, R.string.internet_check, Toast.LENGTH_SHORT).show()
            false
        }
    }

    override fun showProgress() {
        ProgressDialogHelper(context).show()
    }

    override fun showDefaultErrorToast() {
        Toast.makeText(context, getString(R.string.error_load_next_app), Toast.LENGTH_SHORT).show()
    }

    override fun isApiEnvReady(): Boolean {
        // A detached fragment cannot read preferences and is treated as ready.
        val ctx = context ?: return true
        return ApiEnvironment.isTokenValidForEnv(ctx)
    }

    fun requestLocationUpdates() {
        // Get the context of the fragment
        val context = this.context ?: return

        // Create a LocationRequest with the desired settings
        val locationRequest = LocationRequest().apply {
            // Asks for an update nominally every 60 seconds and accepts them as often as every 5
            // seconds, at high accuracy.
            interval = 60000L
            fastestInterval = 5000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Create an instance of LocationCallback to handle the location updates
        locationCallback = LocationUpdateCallback(this as ApplicationSearchFragment, context)

        // Check for permissions
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No location permission granted
            return
        }

        // Initialize the FusedLocationProviderClient
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // Request location updates
        locationCallback?.let {
            // A null looper delivers callbacks on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(locationRequest, it, null)
        }
    }

    override fun getDeviceId() = DeviceUtils.getDeviceId(context)

    /**
     * Stops updates as soon as any non-null location arrives, making the request one-shot; the
     * location itself is not passed on.
     */
    class LocationUpdateCallback(
        private val fragment: ApplicationSearchFragment,
        private val context: Context
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locations = locationResult.locations

            for (location in locations) {
                if (location != null) {
                    // Stop receiving location updates
                    fragment.locationCallback?.let {
                        // Removes the fragment's current callback, which is this instance unless
                        // requestLocationUpdates ran again; with several non-null locations in one
                        // batch the removal repeats.
                        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(it)
                    }
                }
            }
        }
    }
}
