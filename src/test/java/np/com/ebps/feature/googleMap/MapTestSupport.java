package np.com.ebps.feature.googleMap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.network.ApiClient;
import app.network.ApiEnvironment;
import java.util.function.BooleanSupplier;
import np.com.ebps.feature.shared.model.response.LoginResponse;
import retrofit2.Response;
import stubs.api.ApiStandIn;

/** Shared steps of the map tests: log in against the stand-in, wait for the main looper, touch the map view. */
public final class MapTestSupport {
    private MapTestSupport() {
    }

    /** Points the app at the stand-in and stores the session of a seed user, as the login screen does. */
    public static void login(ApiStandIn api) {
        ApiEnvironment.baseUrl = api.baseUrl();
        ApiClient.getInstance().apiService = null;
        Response<LoginResponse> r = ApiClient.getInstance().getApiService().login("password", "inspector1", "Inspect@123").blockingGet();
        LoginResponse body = r.body();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoggedIn", true)
                .putString("tokenType", body.getTokenType())
                .putString("accessToken", body.getAccessToken())
                .putLong("expiresIn", body.getExpiresIn() * 1000)
                .putLong("loginTime", System.currentTimeMillis())
                .commit();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    public static void tap(View map, float x, float y) {
        touch(map, MotionEvent.ACTION_DOWN, x, y);
        touch(map, MotionEvent.ACTION_UP, x, y);
    }

    public static void drag(View map, float fromX, float fromY, float toX, float toY) {
        touch(map, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(map, MotionEvent.ACTION_MOVE, toX, toY);
        touch(map, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
