package ui.login;

import static np.com.ebps.TestSupport.session;
import static np.com.ebps.TestSupport.startApi;
import static np.com.ebps.TestSupport.waitFor;
import static np.com.ebps.TestSupport.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.util.DeviceUtils;
import np.com.ebps.MainActivity;
import np.com.ebps.R;
import np.com.ebps.feature.login.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.api.ApiStandIn;

/**
 * The login screen against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private ApiStandIn api;
    private Application app;
    private LoginFragment fragment;

    @Before
    public void setUp() {
        api = startApi();
        app = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling commits the pending fragment transaction, so the fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginFragment");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void seedUserLogsInStoresTheSessionAndOpensMain() {
        assertEquals("v1.0", this.<TextView>view(R.id.versionText).getText().toString());
        login("inspector1", "Inspect@123");
        // Gives the Intent of the next started activity, waiting for it because the login reply
        // arrives after the click returns.
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logged In", ShadowToast.getTextOfLatestToast());
        SharedPreferences session = session();
        assertTrue(session.getBoolean("isLoggedIn", false));
        // 86,400,000 ms is 24 hours.
        assertEquals(86_400_000L, session.getLong("expiresIn", 0));
        // The stored token is what every request sends as Authorization.
        assertEquals(session.getString("tokenType", null) + " " + session.getString("accessToken", null), DeviceUtils.getDeviceId(app));
    }

    @Test
    public void blankFieldsShowTheFieldErrorsAndSendNothing() {
        // A username of only spaces is expected to fail like an empty one, and the password is
        // empty.
        login("  ", "");
        assertEquals(app.getString(R.string.username_in_vaid_message), String.valueOf(this.<TextInputLayout>view(R.id.usernameLayout).getError()));
        assertEquals(app.getString(R.string.password_is_in_valid_message), String.valueOf(this.<TextInputLayout>view(R.id.passwordLayout).getError()));
        // Null means no activity was started, so nothing went on past validation.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The next attempt clears the old errors first.
        login("inspector1", "");
        assertFalse(this.<TextInputLayout>view(R.id.usernameLayout).isErrorEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("inspector1", "wrong");
        // The toast carries the server's message text, so the test waits until that exact text is
        // the latest toast.
        waitFor(() -> "The user name or password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login must not leave an access token in the session.
        assertFalse(session().contains("accessToken"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheNoInternetToast() {
        // A null active network makes the device look offline; the toast is asserted right after
        // the click without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("inspector1", "Inspect@123");
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private <T extends View> T view(int id) {
        // Searches only the fragment's own view tree; the generic return lets each caller name the
        // view type, as in this.<EditText>view(...).
        return fragment.getView().findViewById(id);
    }

    private void login(String username, String password) {
        this.<EditText>view(R.id.usernameInput).setText(username);
        this.<EditText>view(R.id.passwordInput).setText(password);
        view(R.id.loginButton).performClick();
        // Runs the work posted on the main thread by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
