/*
 * Creates its presenter in onCreate and attaches itself, then detaches in onDestroy. In between it
 * supplies the helpers presenters call on their view: the progress dialog, alerts, toasts, the
 * network check and the session checks on the stored preferences. logout clears those preferences
 * and restarts at login, and onConfirmed leads there.
 */
package W3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BasePresenter;
import app.callback.ResultCallback;
import app.mvp.MvpView;
import app.network.ApiEnvironment;
import app.util.DialogClickListener;
import app.util.ProgressDialogHelper;
import np.com.ebps.R;
import np.com.ebps.feature.login.LoginActivity;

/**
 * Activity that owns a presenter, attached from onCreate until onDestroy. The session rules are
 * those of MvpFragmentBase: the "preference_blueprint" preferences, valid while loginTime +
 * expiresIn is later than now. It is not a BaseView: since API 34 every Context has an int
 * getDeviceId(), which BaseView's String getDeviceId() cannot override.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {
    /**
     * Assigned only in onCreate, so it is null until the activity's onCreate has run.
     */
    public BasePresenter presenter;

    public abstract BasePresenter createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is created and attached before control returns to a subclass's onCreate.
        // Code after the subclass's super call can therefore use it.
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detaching first clears the presenter's disposables, so no pending result reaches this
        // activity after it is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    public void logout() {
        // Clearing the whole file removes loginTime, expiresIn and isLoggedIn. Afterwards
        // isLoggedIn reads false and isSessionValid compares 0 with now, which is also false.
        getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so back
        // cannot return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Where TaskHandler's confirm ends for an activity target: the session ends. */
    public void onConfirmed() {
        logout();
    }

    public void showMessage(String title, String message, ResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        // Only the OK button carries the callback. The dialog is cancelable, so dismissing it with
        // back or an outside touch does not invoke the callback.
        builder.setPositiveButton(getString(R.string.ok), new DialogClickListener(callback, 1));
        builder.create().show();
    }

    public void showAlertWithCallback(String title, String message, ResultCallback callback) {
        showMessage(title, message, callback);
    }

    public void hideProgress() {
        ProgressDialogHelper.hide();
    }

    /**
     * Hides the same dialog as hideProgress.
     */
    public void hideProgress2() {
        ProgressDialogHelper.hide();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A false result also shows the internet-check toast. */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
        return false;
    }

    public void showError() {
        Toast.makeText(this, getString(R.string.error_load_next_app), Toast.LENGTH_SHORT).show();
    }

    public boolean isSessionValid() {
        SharedPreferences preferences = getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE);
        // Missing keys read as 0, so with no stored session the sum is 0 and the check fails.
        // Example: loginTime 1000 and expiresIn 3600000 keep the session valid until
        // currentTimeMillis passes 3601000.
        return preferences.getLong("loginTime", 0) + preferences.getLong("expiresIn", 0) > System.currentTimeMillis();
    }

    public boolean isLoggedIn() {
        return getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false);
    }

    public void showProgress() {
        // Each call builds a new ProgressDialogHelper, while hiding goes through the static hide,
        // so no instance has to be kept.
        new ProgressDialogHelper(this).show();
    }

    public boolean isApiEnvReady() {
        return ApiEnvironment.isTokenValidForEnv(this);
    }
}
