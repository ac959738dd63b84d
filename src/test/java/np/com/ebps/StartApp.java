package np.com.ebps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ApiEnvironment;
import java.util.ArrayList;
import java.util.List;
import np.com.ebps.feature.login.LoginActivity;
import np.com.ebps.feature.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.api.ApiStandIn;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the API stand-in, launches the
 * launcher activity against it, prints each screen's visible texts, then logs in as a seed user
 * the way a user would and waits for the application list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAtLoginAndLoadsTheListAfterLogin() throws Exception {
        ApiStandIn api = ApiStandIn.start(0);
        try {
            // The Application's onCreate has run; point the app at the stand-in before its first call.
            ApiEnvironment.baseUrl = api.baseUrl();
            ApiClient.getInstance().apiService = null;
            System.out.println("API stand-in at " + api.baseUrl());

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash, "");
            Activity login = next();
            assertEquals(LoginActivity.class, login.getClass());

            type(login, "usernameInput", "inspector1");
            type(login, "passwordInput", "Inspect@123");
            login.findViewById(id(login, "loginButton")).performClick();
            Activity main = next();
            assertEquals(MainActivity.class, main.getClass());
            assertTrue(waitForText(main, "Hari Prasad Sharma"));
            print(main, " (list loaded)");
        } finally {
            api.stop();
        }
    }

    /**
     * Runs the main looper until the app starts an activity (up to 15 s of real time: the loops
     * count, as the sandbox's clock stands still); OKs alerts on the way, as a user would.
     */
    private static Activity next() throws Exception {
        Dialog answered = null;
        for (int i = 0; i < 750; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                String toast = ShadowToast.getTextOfLatestToast();
                if (toast != null) System.out.println("(toast) " + toast);
                Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                print(a, "");
                return a;
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && d != answered) {
                answered = d;
                System.out.println("(dialog) " + String.join(" | ", texts(d.getWindow().getDecorView())));
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() && d != answered) {
                answered = d;
                System.out.println("(dialog) " + String.join(" | ", texts(d.getWindow().getDecorView())));
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        throw new AssertionError("no screen was started within 15 s");
    }

    private static boolean waitForText(Activity a, String text) throws InterruptedException {
        for (int i = 0; i < 750; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (texts(a.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    private static void print(Activity a, String note) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + a.getClass().getSimpleName() + note);
        for (String t : texts(a.getWindow().getDecorView())) System.out.println("   " + t);
    }

    /** The texts of the shown TextViews (buttons and fields included; an empty field shows its hint). */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (!v.isShown()) return out;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static void type(Activity a, String field, String text) {
        ((EditText) a.findViewById(id(a, field))).setText(text);
    }
}
