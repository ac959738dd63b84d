package np.com.ebps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.network.ApiClient;
import app.network.ApiEnvironment;
import java.util.function.BooleanSupplier;
import np.com.ebps.feature.shared.model.response.LoginResponse;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import stubs.api.ApiStandIn;

/**
 * Base of the tests that run logged in as seed user inspector1 against the API stand-in; its static
 * steps (start the stand-in, log in, run the main looper) serve the other tests too.
 */
public abstract class TestSupport {
    protected ApiStandIn api;
    protected Application app;

    @Before
    public void startApiAndLogIn() {
        api = startApi();
        app = RuntimeEnvironment.getApplication();
        logIn();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Starts the API stand-in and points the app at it. */
    public static ApiStandIn startApi() {
        return pointAt(ApiStandIn.start(0));
    }

    /** Points the app at the stand-in: the next request builds a new ApiService for it. */
    public static ApiStandIn pointAt(ApiStandIn api) {
        ApiEnvironment.baseUrl = api.baseUrl();
        ApiClient.getInstance().apiService = null;
        return api;
    }

    /** The app's session prefs. */
    public static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preference_blueprint", Context.MODE_PRIVATE);
    }

    /** Logs seed user inspector1 in through the app's ApiService and stores the session as MvpFragmentBase.saveLoginSession does. */
    public static LoginResponse logIn() {
        LoginResponse r = ApiClient.getInstance().getApiService().login("password", "inspector1", "Inspect@123").blockingGet().body();
        session().edit().putBoolean("isLoggedIn", true).putString("tokenType", r.getTokenType())
                .putString("accessToken", r.getAccessToken()).putLong("expiresIn", r.getExpiresIn() * 1000)
                .putLong("loginTime", System.currentTimeMillis()).commit();
        return r;
    }

    /** Runs the main looper until the condition holds (15 s of real time; the sandbox clock stands still). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 15 s");
    }

    /** Waits for the next activity the app starts. */
    public static Intent waitForStart() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The last activity started so far (null if none). */
    public static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** Lays the list out on a 1080 x 5000 screen and returns the view holder at position. */
    public static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
