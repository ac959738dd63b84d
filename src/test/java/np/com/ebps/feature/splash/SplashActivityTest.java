/*
 * Writes different sessions to shared preferences, starts SplashActivity and checks which screen
 * it opens next. session fills the preference file the launcher reads: the logged-in flag, token
 * type, login time and expiry, plus the token when one is given. startSplash polls until the
 * launcher has started another activity, because the routing may finish after setup returns.
 */
package np.com.ebps.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.network.ApiEnvironment;
import np.com.ebps.MainActivity;
import np.com.ebps.feature.application.Ebps;
import np.com.ebps.feature.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application and the launcher's token check, which routes to the main screen only for a
 * stored, unexpired session with a token, and to login otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // Robolectric creates the Application for each test, and the launcher runs inside it.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstStartOpensLogin() {
        // The Application ran: it is reachable and leaves the base URL to its default (env switch off).
        assertSame(app, Ebps.instance);
        assertNull(ApiEnvironment.baseUrl);
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void storedValidSessionOpensMain() {
        // Logged in just now with an hour of expiry, well inside the window.
        session(System.currentTimeMillis(), 3600_000L, "token-1");
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void sessionIsValidOnlyWhileLoginTimePlusExpiresInIsAhead() {
        long now = System.currentTimeMillis();
        // Logged in an hour ago with 59 minutes of expiry: it expired a minute ago, so login
        // opens.
        session(now - 3_600_000L, 3_600_000L - 60_000L, "token-1");
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
        // The same login time with 61 minutes of expiry leaves a minute, so main opens.
        session(now - 3_600_000L, 3_600_000L + 60_000L, "token-1");
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void sessionWithoutTokenOpensLogin() {
        // Without the token key the session is rejected even though it is still within its time.
        session(System.currentTimeMillis(), 3600_000L, null);
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void tokenOfAnotherEnvironmentStillCountsWhileSwitchingIsOff() {
        session(System.currentTimeMillis(), 3600_000L, "token-1");
        // The selected environment and the token's environment differ; with switching off, the
        // mismatch is ignored.
        app.getSharedPreferences("api_env", Context.MODE_PRIVATE).edit()
                .putString("selected_env", "PROD").putString("token_env", "DEV").commit();
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    private void session(long loginTime, long expiresIn, String accessToken) {
        // commit writes synchronously, so the values are stored before the launcher reads them.
        SharedPreferences.Editor editor = app.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true).putString("tokenType", "bearer")
                .putLong("loginTime", loginTime).putLong("expiresIn", expiresIn);
        // A null token leaves the key absent rather than storing null.
        if (accessToken != null) {
            editor.putString("accessToken", accessToken);
        }
        editor.commit();
    }

    /** Starts the launcher and waits for the activity it opens. */
    private Intent startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 500 rounds of idling the main looper and sleeping 10 ms each, about five seconds
        // in all, before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the splash opened nothing");
    }
}
