/*
 * Drives the main screen's application list from end to end: each test opens MainActivity, waits
 * for the list fragment to load, then clicks bound views and checks labels, toasts and started
 * intents. startList and openList set up the screen, holder reaches a row's views, and handle
 * registers an app for an intent action and scheme so that dial and geo intents can resolve.
 * Results that need a request are awaited with waitFor or waitForStart, while cached results are
 * asserted straight after the click.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.util.DeviceUtils;
import callbacks.ApplicationMenuItemCallback;
import io.reactivex.Single;
import kotlin.Pair;
import np.com.ebps.MainActivity;
import np.com.ebps.TestSupport;
import np.com.ebps.feature.applicationDetail.main.AppDetailActivity;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;
import np.com.ebps.feature.superVision.SupervisionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen against the API stand-in, logged in as seed user inspector1 (applications
 * 1001-1005): list, search, the row actions and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationListTest extends TestSupport {
    /**
     * The header shows the signed-in user's name and the count label; each row shows applicant
     * name, Nepali name, application number and the stage label from statusStyle, and the fifth
     * row's stage maps to Pending.
     */
    @Test
    public void listShowsTheUsersApplicationsWithTheirStages() {
        ApplicationSearchFragment f = openList();
        assertEquals("Ram Bahadur Thapa", f.binding.userNameText.getText().toString());
        assertEquals("Applications: 5", f.binding.countText.getText().toString());
        ApplicationViewHolder first = holder(f, 0);
        assertEquals("Hari Prasad Sharma", first.binding.nameText.getText().toString());
        assertEquals(View.VISIBLE, first.binding.nepaliNameText.getVisibility());
        assertEquals("EBPS-2081-0001", first.binding.applicationNoText.getText().toString());
        assertEquals("1st Inspection", first.binding.stageText.getText().toString());
        assertEquals("Pending", holder(f, 4).binding.stageText.getText().toString());

        // A blank name shows "-" and a blank Nepali name is hidden.
        np.com.ebps.feature.shared.model.response.applications.Application blank = (np.com.ebps.feature.shared.model.response.applications.Application) f.applications.get(0);
        // The model is edited in place and only that row is rebound; a name of spaces counts as
        // blank, so the binder ignores whitespace.
        blank.setBldgPrmtApplicantNm("  ");
        blank.setBldgPrmtApplicantNmNepali("");
        f.adapter.notifyItemChanged(0);
        assertEquals("-", holder(f, 0).binding.nameText.getText().toString());
        assertEquals(View.GONE, holder(f, 0).binding.nepaliNameText.getVisibility());
    }

    @Test
    public void searchByNameAndTypeAndClearingShowsTheFullList() {
        ApplicationSearchFragment f = openList();
        // The search controls sit in a collapsible section that the header toggles open.
        f.binding.detailsHeader.performClick();
        assertEquals(View.VISIBLE, f.binding.detailsView.getVisibility());

        f.binding.searchEdit.setText("sita");
        f.binding.searchButton.performClick();
        // The search is asynchronous, so the test waits for the label, which switches from
        // Applications to Found.
        waitFor(() -> "Found: 1".equals(f.binding.countText.getText().toString()));
        assertEquals("Sita Devi Adhikari", holder(f, 0).binding.nameText.getText().toString());

        // Clearing the text alone brings back all five rows and the Applications label at once,
        // with no button press and no wait.
        f.binding.searchEdit.setText("");
        assertEquals(5, f.applications.size());
        assertEquals("Applications: 5", f.binding.countText.getText().toString());

        // With empty text the type filter alone narrows five applications to three.
        f.binding.searchTypeSpinner.setSelection(1); // New Building
        f.binding.searchButton.performClick();
        waitFor(() -> "Found: 3".equals(f.binding.countText.getText().toString()));
        assertEquals(3, f.applications.size());

        // Nothing typed and nothing picked: the empty state, no request.
        f.binding.searchTypeSpinner.setSelection(0);
        // The number of session disposables counts the requests sent, so an unchanged count after
        // the click shows that no request went out.
        int requests = f.session.disposables.size();
        f.binding.searchButton.performClick();
        assertEquals(0, f.applications.size());
        assertEquals(View.VISIBLE, f.binding.emptyText.getVisibility());
        assertEquals(requests, f.session.disposables.size());
    }

    @Test
    public void searchSendsZeroAsNoFilter() {
        ApplicationSearchFragment f = openList();
        String token = DeviceUtils.getDeviceId(app);
        // RequestMapper is invoked directly with the device id as token and blocked on; zeroes in
        // both filter arguments return all five, so zero means no filter.
        ApplicationBase all = (ApplicationBase) ((Single) new RequestMapper(f.session, "", "0", "0", 0).invoke(token)).blockingGet();
        assertEquals(5, all.getApplicationList().size());
        // Name, type and stage together narrow to one application, and the total search count
        // agrees.
        ApplicationBase one = (ApplicationBase) ((Single) new RequestMapper(f.session, "KARKI", "New Building", "1290013", 0).invoke(token)).blockingGet();
        assertEquals(1, one.getApplicationList().size());
        assertEquals(Integer.valueOf(1), one.getTotalSearchApps());
    }

    @Test
    public void statusStyleGivesLabelAndColour() {
        // Each of the four stage codes maps to a label and colour pair; any other code, and null,
        // fall back to the Pending pair.
        assertEquals(new Pair<>("1st Inspection", "#1976D2"), ApplicationViewHolder.statusStyle(1290011));
        assertEquals(new Pair<>("2nd Inspection", "#F57C00"), ApplicationViewHolder.statusStyle(1290012));
        assertEquals(new Pair<>("3rd Inspection", "#7B1FA2"), ApplicationViewHolder.statusStyle(1290013));
        assertEquals(new Pair<>("Final Inspection", "#2E7D32"), ApplicationViewHolder.statusStyle(1290014));
        assertEquals(new Pair<>("Pending", "#757575"), ApplicationViewHolder.statusStyle(1290010));
        assertEquals(new Pair<>("Pending", "#757575"), ApplicationViewHolder.statusStyle(null));
    }

    @Test
    public void phoneActionDialsOncePerPermitOrSaysNotAvailable() throws Exception {
        ApplicationSearchFragment f = openList();
        handle(Intent.ACTION_DIAL, "tel");
        holder(f, 0).binding.actionLayout.performClick();
        // The first tap has to fetch the number, so the started intent is awaited.
        Intent dial = waitForStart();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9841234567", dial.getDataString());
        // Cached: dialled at once, with no request (the main looper is not run).
        holder(f, 0).binding.actionLayout.performClick();
        assertEquals("tel:9841234567", shadowOf(app).getNextStartedActivity().getDataString());

        // 1004 has no contact number.
        holder(f, 3).binding.actionLayout.performClick();
        waitFor(() -> "Phone number not available".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping again after the reset shows the message without a wait, so the missing number is
        // cached too, and no dial intent starts.
        ShadowToast.reset();
        holder(f, 3).binding.actionLayout.performClick();
        assertEquals("Phone number not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mapActionOpensTheBuildingOrSaysNotAvailable() throws Exception {
        ApplicationSearchFragment f = openList();
        // With no geo handler registered, the tap only toasts, although this row has coordinates,
        // as the later URI shows.
        holder(f, 1).binding.mapLayout.performClick();
        waitFor(() -> "Location not available".equals(ShadowToast.getTextOfLatestToast()));

        handle(Intent.ACTION_VIEW, "geo");
        holder(f, 1).binding.mapLayout.performClick();
        Intent geo = waitForStart();
        // The URI puts the building's latitude and longitude both as the map centre and in a
        // labelled query.
        assertEquals("geo:27.6948,85.3391?q=27.6948,85.3391(Building)", geo.getDataString());
    }

    @Test
    public void rowMenuOpensDetailsInspectionAndOfficerInfo() {
        ApplicationSearchFragment f = openList();
        ApplicationViewHolder vh = holder(f, 2); // 1003, 3rd Inspection
        // Opening the popup sets up the row; the callback is then built directly with the holder,
        // 4 and the row's stage code, and given menu items by id.
        vh.binding.detailsImage.performClick(); // the row's popup menu opens

        // Item 1 opens the detail screen with the application id and applicant name as the ID and
        // NAME extras.
        assertTrue(new ApplicationMenuItemCallback(vh, 4, 1290013).onMenuItemClick(new RoboMenuItem(1)));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003L, detail.getLongExtra("ID", 0));
        assertEquals("Krishna Bahadur Karki", detail.getStringExtra("NAME"));

        // Item 2 opens supervision for the row's stage, passed as an int and as a long under two
        // keys, with the application id as DPC_ID.
        assertTrue(new ApplicationMenuItemCallback(vh, 4, 1290013).onMenuItemClick(new RoboMenuItem(2)));
        Intent inspection = shadowOf(app).getNextStartedActivity();
        assertEquals(SupervisionActivity.class.getName(), inspection.getComponent().getClassName());
        assertEquals(1290013, inspection.getIntExtra("SELECTED_INSPECTION_STAGE", 0));
        assertEquals(1290013L, inspection.getLongExtra("stage", 0));
        assertEquals(1003L, inspection.getLongExtra("DPC_ID", 0));

        // Item 3 shows a dialog whose message is the officer's name, the same user the list header
        // shows.
        assertTrue(new ApplicationMenuItemCallback(vh, 4, 1290013).onMenuItemClick(new RoboMenuItem(3)));
        AlertDialog officer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ram Bahadur Thapa", shadowOf(officer).getMessage().toString());
    }

    @Test
    public void refusedTokenShowsRetryAndServerMessageAndRetryLoadsAgain() {
        ApplicationSearchFragment loaded = openList();
        // Tokens are expired after a good load, so the next search is refused and the server's
        // message is toasted.
        api.expireTokens();
        loaded.binding.searchEdit.setText("sita");
        loaded.binding.searchButton.performClick();
        waitFor(() -> "Authorization has been denied for this request.".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen with an expired token fails its first load and shows the retry text
        // instead of rows.
        ApplicationSearchFragment f = startList();
        waitFor(() -> f.binding.retryText.getVisibility() == View.VISIBLE);
        assertEquals("No connection to the server. Tap to try again.", f.binding.retryText.getText().toString());
        // logIn comes from TestSupport; after it, tapping retry hides the text at once and reloads
        // all five.
        logIn();
        f.binding.retryText.performClick();
        assertEquals(View.GONE, f.binding.retryText.getVisibility());
        waitFor(() -> f.applications.size() == 5);
    }

    @Test
    public void noNetworkOffersTheRetryThatLoadsOnceTheNetworkIsBack() {
        // The active network is kept so it can be restored once the shadow has removed it.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ApplicationSearchFragment f = startList();
        // With no network the first load toasts at once, hides the loader and offers retry; a
        // search then gives a different toast and loads nothing.
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, f.binding.retryText.getVisibility());
        f.binding.searchButton.performClick();
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, f.applications.size());

        // Restoring the network and tapping retry loads the full list.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        f.binding.retryText.performClick();
        waitFor(() -> f.applications.size() == 5);
    }

    /**
     * setup creates, starts and resumes MainActivity; idling the main looper lets the fragment
     * transaction commit before the fragment is found by its tag.
     */
    private ApplicationSearchFragment startList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ApplicationSearchFragment) main.getSupportFragmentManager().findFragmentByTag("ApplicationSearchFragment");
    }

    /**
     * Waits until all five of the user's applications have arrived.
     */
    private ApplicationSearchFragment openList() {
        ApplicationSearchFragment f = startList();
        waitFor(() -> f.applications.size() == 5);
        return f;
    }

    private static ApplicationViewHolder holder(ApplicationSearchFragment f, int position) {
        // The view holder at that position of the application list, via holderAt from TestSupport.
        return (ApplicationViewHolder) holderAt(f.binding.applicationList, position);
    }

    /** An app on the device that handles action for the scheme (none is installed by default). */
    private void handle(String action, String scheme) throws Exception {
        // A component name per scheme keeps the dial and geo handlers apart when one test
        // registers both.
        ComponentName handler = new ComponentName("org.example.handler", "org.example.handler.Handler" + scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        // Implicit activity intents carry the default category, so the filter must list it to
        // match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }
}
