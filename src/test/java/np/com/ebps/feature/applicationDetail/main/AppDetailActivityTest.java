/*
 * Opens AppDetailActivity, logged in through TestSupport against the API server the base class
 * starts for each test, and checks what the detail, land and Charkilla pages show once their loads
 * finish. The screen is opened either directly from an intent with an ID and an optional NAME
 * extra, or from the main list's row menu. Each open lays the root out at 1080 x 1920 and idles
 * the main looper. Page data arrives asynchronously, so the assertions use waitFor on a text the
 * load sets. The error tests change the session or the server's tokens before opening, then look
 * for the resulting alert.
 */
package np.com.ebps.feature.applicationDetail.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicks.ApplicationSearchFragment;
import app.clicks.ApplicationViewHolder;
import app.detail.ChauhaddiDetailFragment;
import callbacks.ApplicationMenuItemCallback;
import detail.DetailFragment;
import java.util.Arrays;
import land.LandFragment;
import np.com.ebps.MainActivity;
import np.com.ebps.R;
import np.com.ebps.TestSupport;
import np.com.ebps.feature.login.LoginActivity;
import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiDetail;
import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import pager.DetailPagerAdapter;

/**
 * The application detail screen against the API stand-in, logged in as seed user inspector1:
 * the three tabs, the direction matching of the Charkilla grid and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest extends TestSupport {
    @Test
    public void detailTabShowsEachApplicationsOwnerData() {
        // Row 0 of the list is opened as a user would, so the extras come from the row menu rather
        // than being built here.
        AppDetailActivity a = openFromList(0);
        assertEquals("Application Detail", a.getSupportActionBar().getTitle().toString());
        assertEquals("Hari Prasad Sharma", a.binding.titleView.getText().toString());
        // Three tabs; page() returns the fragment at an index from the pager adapter, and index 2
        // is the Charkilla page.
        assertEquals(3, a.binding.tabLayout.getTabCount());
        assertEquals("Charkilla", a.binding.tabLayout.getTabAt(2).getText().toString());
        DetailFragment d = (DetailFragment) page(a, 0);
        // The applicant label is set only after the detail data arrives, so the test waits on it
        // instead of reading at once.
        waitFor(() -> text(d.root, R.id.ownerApplicantName).equals("Applicant: Hari Prasad Sharma"));
        assertEquals("Application no.: EBPS-2081-0001", text(d.root, R.id.ownerApplicationNumber));
        // The owner lists get child views once loaded; only that they are non-empty is checked.
        assertTrue(((LinearLayout) d.root.findViewById(R.id.houseOwnerList)).getChildCount() > 0);
        assertTrue(((LinearLayout) d.root.findViewById(R.id.landOwnerList)).getChildCount() > 0);

        // A second row checks that each opening loads its own application, not the one opened
        // before.
        AppDetailActivity b = openFromList(1);
        DetailFragment e = (DetailFragment) page(b, 0);
        waitFor(() -> text(e.root, R.id.ownerApplicantName).equals("Applicant: Sita Devi Adhikari"));
        assertEquals("Contact: 9851012345", text(e.root, R.id.ownerContactNumber));

        // Without a NAME extra the title comes from the loaded applicant.
        AppDetailActivity c = open(1003L, null);
        DetailFragment f = (DetailFragment) page(c, 0);
        waitFor(() -> text(f.root, R.id.ownerApplicantName).equals("Applicant: Krishna Bahadur Karki"));
        assertEquals("Krishna Bahadur Karki", c.binding.titleView.getText().toString());
    }

    @Test
    public void landTabShowsOneRowPerParcel() {
        // Opened directly by id with a name; page 1 is the land page.
        AppDetailActivity a = open(1003L, "Krishna Bahadur Karki");
        LandFragment l = (LandFragment) page(a, 1);
        waitFor(() -> text(l.root, R.id.landApplicantName).equals("Applicant: Krishna Bahadur Karki"));
        assertEquals("Ward no.: 31", text(l.root, R.id.landWardNo));
        LinearLayout rows = l.root.findViewById(R.id.landInfoList);
        // Two child rows in the land list for this application; the first states its area in
        // ropani.
        assertEquals(2, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().contains("ropani"));
    }

    @Test
    public void charkillaTabFillsTheDirectionsTheStandInHas() {
        AppDetailActivity a = open(1001L, "Hari Prasad Sharma");
        ChauhaddiDetailFragment c = (ChauhaddiDetailFragment) page(a, 2);
        // Waits on the application number; the fields below are read only after it shows.
        waitFor(() -> "EBPS-2081-0001".contentEquals(c.binding.applicationNumber.getText()));
        assertEquals("Hari Prasad Sharma", c.binding.applicantName.getText().toString());
        assertEquals("4", c.binding.wardNo.getText().toString());
        // Each direction cell shows its direction name when the response has an entry for that
        // direction.
        assertEquals("East", c.binding.eastDirection.getText().toString());
        assertEquals("West", c.binding.westDirection.getText().toString());
        assertEquals("North", c.binding.northDirection.getText().toString());
        assertEquals("South", c.binding.southDirection.getText().toString());

        // 1002 has only North and South entries: East and West stay blank.
        AppDetailActivity b = open(1002L, "Sita Devi Adhikari");
        ChauhaddiDetailFragment d = (ChauhaddiDetailFragment) page(b, 2);
        waitFor(() -> "EBPS-2081-0002".contentEquals(d.binding.applicationNumber.getText()));
        assertEquals("North", d.binding.northDirection.getText().toString());
        // A missing direction leaves both its name and its other cells, such as road width, empty.
        assertEquals("", d.binding.eastDirection.getText().toString());
        assertEquals("", d.binding.westRoadWidth.getText().toString());
    }

    @Test
    public void directionsMatchExactlyAndTheLaterEntryWins() {
        AppDetailActivity a = open(1001L, "Hari Prasad Sharma");
        ChauhaddiDetailFragment c = (ChauhaddiDetailFragment) page(a, 2);
        // Waits for the page's own load to finish first, so that load cannot overwrite the detail
        // set by hand below.
        waitFor(() -> "East".contentEquals(c.binding.eastDirection.getText()));
        ChauhaddiDetail detail = new ChauhaddiDetail();
        // Five entries: East twice, a null, and a lower-case east, to show how duplicates, nulls
        // and case are handled.
        detail.setChauhaddiInfos(Arrays.asList(info("East", "Road A"), info("North", "House B"), null,
                info("east", "lower case"), info("East", "Road C")));
        c.showDetail(detail);
        // The later East entry wins over Road A, while the lower-case entry and the null are
        // ignored, so the direction match is exact and case-sensitive.
        assertEquals("Road C", c.binding.eastLandscapeName.getText().toString());
        assertEquals("House B", c.binding.northLandscapeName.getText().toString());
        // West and South are absent from the list and show blank even though the load had filled
        // them, so showDetail clears the grid before filling it.
        assertEquals("", c.binding.westDirection.getText().toString());
        assertEquals("", c.binding.southLandscapeName.getText().toString());
        // Header fields are cleared; with an empty list the grid keeps its text.
        assertEquals("", c.binding.applicationNumber.getText().toString());
        c.showDetail(new ChauhaddiDetail());
        assertEquals("Road C", c.binding.eastLandscapeName.getText().toString());
    }

    @Test
    public void unknownIdShowsTheServersError() {
        // 9999 has no application on the server; the alert carries the server's own message, and
        // the Charkilla header stays empty.
        AppDetailActivity a = open(9999L, "Nobody");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No application found with id 9999.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals("", ((ChauhaddiDetailFragment) page(a, 2)).binding.applicationNumber.getText().toString());
    }

    @Test
    public void expiredSessionShowsTheExpiryAlertWhoseOkLogsOut() {
        // Moves the stored login time back to 1 ms after the epoch, so the stored session counts
        // as expired.
        session().edit().putLong("loginTime", 1L).commit();
        open(1001L, "Hari Prasad Sharma");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Login Has Expired", shadowOf(alert).getMessage().toString());
        // Pressing OK on the expiry alert logs out: the access token is removed from the session
        // prefs and the login screen is started.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the prefs and the started
        // activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session().contains("accessToken"));
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void aTokenTheServerRefusesShowsItsMessage() {
        // The server now refuses the token the test logged in with, while the local session is
        // still fresh. The alert therefore shows the server's refusal text instead of the expiry
        // message.
        api.expireTokens();
        open(1001L, "Hari Prasad Sharma");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Authorization has been denied for this request.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    /** Opens the screen from the main list's row menu ("View application details") of the row at position. */
    private AppDetailActivity openFromList(int position) {
        // The main screen holds the list in a fragment tagged ApplicationSearchFragment. Waiting
        // for five applications makes sure the list data has loaded before a row is bound.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApplicationSearchFragment list = (ApplicationSearchFragment) main.getSupportFragmentManager().findFragmentByTag("ApplicationSearchFragment");
        waitFor(() -> list.applications.size() == 5);
        // holderAt lays the list out so that a holder exists at the position.
        ApplicationViewHolder vh = (ApplicationViewHolder) holderAt(list.binding.applicationList, position);
        // Clicking menu item 1 must report itself handled and start the detail screen.
        assertTrue(new ApplicationMenuItemCallback(vh, 4, 0).onMenuItemClick(new RoboMenuItem(1)));
        // The started intent carries the extras the row menu set, and the activity is built from
        // it.
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the screen with the extras the list's row menu sends. */
    private AppDetailActivity open(long id, String name) {
        // ID is put as a long; NAME is left out when name is null, so the title falls back to the
        // loaded applicant.
        Intent intent = new Intent(app, AppDetailActivity.class).putExtra("ID", id);
        if (name != null) {
            intent.putExtra("NAME", name);
        }
        return open(intent);
    }

    private AppDetailActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume.
        AppDetailActivity a = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        View root = a.binding.root;
        // Measures and lays the screen out at 1080 x 1920, then idles the main looper so posted
        // work runs before the caller reads the pages.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Object page(AppDetailActivity a, int position) {
        return ((DetailPagerAdapter) a.binding.viewPager.getAdapter()).getItem(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds an entry with only the direction and landscape name set; its other fields stay at
     * their defaults.
     */
    private static ChauhaddiInfo info(String direction, String landscape) {
        ChauhaddiInfo info = new ChauhaddiInfo();
        info.setDirection(direction);
        info.setLandScapeName(landscape);
        return info;
    }
}
