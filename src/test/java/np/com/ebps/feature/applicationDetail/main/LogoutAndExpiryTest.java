/*
 * Drives the logout item of the detail screen's menu and a MainActivity start with an old login
 * time under Robolectric, then checks the session preferences and the last started intent. The
 * logout dialog is reached through onOptionsItemSelected and answered through its buttons. After
 * each button click the main looper is idled before anything is checked. Confirming the logout or
 * answering the expiry alert must empty the preferences and start LoginActivity, while declining
 * must leave "isLoggedIn" set.
 */
package np.com.ebps.feature.applicationDetail.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import np.com.ebps.MainActivity;
import np.com.ebps.R;
import np.com.ebps.TestSupport;
import np.com.ebps.feature.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Logout from the detail screen's menu, and the expired-login alert of a request made without
 * a valid session. Both end on the login screen with the session cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutAndExpiryTest extends TestSupport {
    /**
     * Preferences the assertions read, taken from TestSupport before every test.
     */
    private SharedPreferences session;

    @Before
    public void setUp() {
        session = session();
    }

    @Test
    public void confirmedLogoutClearsTheSessionAndOpensLoginAsANewTask() {
        AlertDialog dialog = openLogoutDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper, so anything the click handler posted has
        // finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(session.getAll().isEmpty());
        Intent next = lastStarted(LoginActivity.class);
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries; with NEW_TASK alone the masked value would be NEW_TASK and the assertion would
        // fail.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void declinedLogoutOnlyClosesTheDialog() {
        AlertDialog dialog = openLogoutDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // The default of false means a true here can only come from the stored entry, so it shows
        // the session survived.
        assertTrue(session.getBoolean("isLoggedIn", false));
    }

    @Test
    public void expiredSessionShowsTheAlertWhoseOkLeadsToLogin() {
        // Stores a login time 24 hours and 1 ms in the past, using commit so it is written before
        // MainActivity is built and reads it.
        session.edit().putLong("loginTime", System.currentTimeMillis() - 86_400_001L).commit();
        Robolectric.buildActivity(MainActivity.class).setup();

        // The alert may follow work on other threads, so this waits until the latest dialog exists
        // and is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Login Has Expired", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(session.getAll().isEmpty());
        // Called only for the check inside it; the returned intent is not needed.
        lastStarted(LoginActivity.class);
    }

    private AlertDialog openLogoutDialog() {
        Intent intent = new Intent(app, AppDetailActivity.class).putExtra("ID", 1001L).putExtra("NAME", "Hari Prasad Sharma");
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        // Selects the item directly with a RoboMenuItem that carries only the id, so no real menu
        // is inflated or opened.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** The last activity started so far, which must be of the given class. */
    private Intent lastStarted(Class<?> type) {
        Intent last = TestSupport.lastStarted();
        // A missing start is compared as null, so it fails as an assertion instead of throwing on
        // getComponent.
        assertEquals(type.getName(), last == null ? null : last.getComponent().getClassName());
        return last;
    }
}
