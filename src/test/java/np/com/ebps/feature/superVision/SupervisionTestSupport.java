package np.com.ebps.feature.superVision;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.supervision.photo.SupervisionPhotoFragment;
import java.util.function.BooleanSupplier;
import np.com.ebps.TestSupport;
import np.com.ebps.database.AppDatabase;
import np.com.ebps.feature.shared.model.response.LoginResponse;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.api.ApiStandIn;

/**
 * Logs inspector1 in against the API stand-in and opens SupervisionActivity the way the list's row
 * menu does.
 */
public abstract class SupervisionTestSupport {
    protected ApiStandIn api;
    protected Application app;
    protected String token;

    @Before
    public void startApi() {
        api = TestSupport.startApi();
        // Cleared before logging in, so this test does not start with the instance an earlier test
        // left in the static field.
        AppDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        LoginResponse login = TestSupport.logIn();
        // Token type and access token joined by one space; for example, type "Bearer" with token
        // "abc" gives "Bearer abc".
        token = login.getTokenType() + " " + login.getAccessToken();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    protected SupervisionActivity open(long permitId, long stage) {
        // The stage is put in twice, as an int under SELECTED_INSPECTION_STAGE and as a long under
        // stage; the int cast drops the high bits of a value beyond int range.
        Intent intent = new Intent(app, SupervisionActivity.class)
                .putExtra("SELECTED_INSPECTION_STAGE", (int) stage).putExtra("stage", stage).putExtra("DPC_ID", permitId);
        // setup() runs create, start and resume before the activity is returned.
        ActivityController<SupervisionActivity> controller = Robolectric.buildActivity(SupervisionActivity.class, intent).setup();
        return controller.get();
    }

    protected static void await(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, 15 seconds from the first call.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // fail throws AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Idling on each pass lets main-thread work posted by background calls run, and the 20
            // ms sleep gives those threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static SupervisionPhotoFragment page(SupervisionActivity activity, int position) {
        await("page " + position, () -> {
            // The tag is "f" plus the position, for example "f2" for page 2; a fragment whose view
            // is not yet created does not count as ready.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return (SupervisionPhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
