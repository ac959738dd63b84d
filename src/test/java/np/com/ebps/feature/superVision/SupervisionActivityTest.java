/*
 * Drives SupervisionActivity through SupervisionTestSupport helpers. open takes the two IDs that
 * getSupervisionReport also takes, page returns the fragment at a pager position, and await polls
 * a named condition. Each inspection group of the loaded report becomes one pager page, and the
 * action bar title follows the current page's group name. Edits on a page reach
 * activity.inspectionGroups. The submit test reads the report back from the server to see the edit
 * stored.
 */
package np.com.ebps.feature.superVision;

import static np.com.ebps.TestSupport.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import app.network.ApiClient;
import app.supervision.photo.SupervisionPhotoFragment;
import java.util.ArrayList;
import java.util.Collections;
import np.com.ebps.R;
import np.com.ebps.feature.footprint.BuildingFootprintActivity;
import np.com.ebps.feature.googleMap.MapsActivity;
import np.com.ebps.feature.login.LoginActivity;
import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;
import np.com.ebps.feature.shared.model.response.finalSupervision.InspectionDetailGroupItem;
import np.com.ebps.feature.shared.model.response.finalSupervision.ItemsItem;
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

/**
 * Loading (pages, titles, previous/next), submitting, and opening the footprint and location of the
 * final supervision, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisionActivityTest extends SupervisionTestSupport {

    private static CharSequence title(SupervisionActivity activity) {
        // The group name is shown in the support action bar; the layout's title view stays hidden
        // while there are pages.
        return activity.getSupportActionBar().getTitle();
    }

    @Test
    public void loadShowsOnePagePerGroupWithItsTitleAndPreviousNextMoveThePager() {
        // This report has two groups, Foundation and Setback, and the first page holds two items.
        SupervisionActivity activity = open(1001, 1290011);
        SupervisionPhotoFragment first = page(activity, 0);
        assertEquals(2, activity.binding.pager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.title.getVisibility());
        assertEquals("Foundation", title(activity));
        assertEquals(2, first.adapter.getItemCount());
        // Moving the pager directly changes the title, without any button press.
        activity.binding.pager.setCurrentItem(1);
        SupervisionPhotoFragment second = page(activity, 1);
        assertEquals("Setback", title(activity));
        ((ItemsItem) second.adapter.items.get(0)).setFieldValue("1.7");
        // The value edited on page two is expected in the activity's group list after moving back,
        // so Previous carries the page's edits to the activity.
        second.binding.previousButton.performClick();
        await("previous page", () -> activity.binding.pager.getCurrentItem() == 0);
        assertEquals("Foundation", title(activity));
        assertEquals("1.7", ((InspectionDetailGroupItem) activity.inspectionGroups.get(1)).getItems().get(0).getFieldValue());
        // Back on the second page finishes the activity.
        second.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReportWithoutGroupsShowsTheMessageInsteadOfThePager() {
        // Report 1290019 has no inspection groups.
        SupervisionActivity activity = open(1001, 1290019);
        // With no page to wait on, a set response marks the end of the load.
        await("report", () -> activity.response != null);
        assertEquals(View.GONE, activity.binding.pager.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.title.getVisibility());
        assertEquals(activity.getString(R.string.no_inspection_groups), activity.binding.title.getText().toString());
    }

    @Test
    public void aLoadErrorShowsTheServersMessage() {
        // Application 999 does not exist. The server's message is shown as it is, in an alert
        // titled Error, and no response is kept.
        SupervisionActivity activity = open(999, 1290011);
        await("error alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Error", alert.getTitle().toString());
        assertEquals("No application found with id 999.", alert.getMessage().toString());
        assertEquals(null, activity.response);
    }

    @Test
    public void withoutAValidSessionTheExpiredLoginAlertLeadsToLogin() {
        // Clearing the session preferences removes the token, so the screen shows the expiry
        // alert.
        session().edit().clear().commit();
        SupervisionActivity activity = open(1001, 1290011);
        await("expiry alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Login Has Expired", shadowOf(alert).getMessage().toString());
        // Confirming the alert starts login, after idling runs the work the click posted.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateInspectionDetailReplacesOnlyTheGroupWithTheSameId() {
        SupervisionActivity activity = open(1001, 1290011);
        // Getting the first page first makes sure the groups are loaded before they are replaced.
        page(activity, 0);
        InspectionDetailGroupItem edited = new InspectionDetailGroupItem(12, "Setback", 1290011, new ArrayList<>());
        // Groups are matched by ID. 12 replaces the second group, and 99 matches nothing, so the
        // list keeps its two groups and the first keeps ID 11.
        activity.updateInspectionDetail(edited);
        assertSame(edited, activity.inspectionGroups.get(1));
        activity.updateInspectionDetail(new InspectionDetailGroupItem(99, "Other", 1290011, Collections.emptyList()));
        assertEquals(2, activity.inspectionGroups.size());
        assertEquals(11L, ((InspectionDetailGroupItem) activity.inspectionGroups.get(0)).getBCBLItmDatGrpEle());
    }

    @Test
    public void submitPostsTheEditedReportAndTheSuccessDialogClosesTheScreen() {
        SupervisionActivity activity = open(1001, 1290011);
        page(activity, 0);
        activity.binding.pager.setCurrentItem(1);
        SupervisionPhotoFragment last = page(activity, 1);
        // The submit button is visible on the last page.
        assertEquals(View.VISIBLE, last.binding.submitButton.getVisibility());
        ((ItemsItem) last.adapter.items.get(0)).setFieldValue("1.6");
        last.binding.submitButton.performClick();
        // The title is checked too, since an earlier alert could already be the latest one.
        await("success dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Supervision report submitted.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // A blocking read of the report through the inherited token shows the server stored the
        // edited value.
        FinalSuperVisionResponse stored = ApiClient.getInstance().getApiService().getSupervisionReport(token, 1001L, 1290011L).blockingGet().body();
        assertEquals("1.6", stored.getInspectionDetailGroup().get(1).getItems().get(0).getFieldValue());
    }

    @Test
    public void footprintAndLocationButtonsOpenTheirScreensAndThePickedLocationComesBack() {
        // Granting both location permissions and turning on GPS lets the location button open the
        // map directly.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SupervisionActivity activity = open(1001, 1290011);
        SupervisionPhotoFragment first = page(activity, 0);
        ShadowActivity shadow = shadowOf(activity);
        first.binding.footprintButton.performClick();
        Intent footprint = shadow.getNextStartedActivity();
        assertEquals(BuildingFootprintActivity.class.getName(), footprint.getComponent().getClassName());
        // The footprint screen receives the application ID as BLDG_PRMT_ID.
        assertEquals(1001L, footprint.getLongExtra("BLDG_PRMT_ID", 0));

        first.binding.locationButton.performClick();
        Intent map = shadow.getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // The map receives the current coordinates as a parcelable under DPC_DATA, with its
        // latitude taken from the designer latitude.
        SupervisionDataClassModel sent = map.getParcelableExtra("DPC_DATA");
        assertNotNull(sent);
        assertEquals(activity.response.getApplicationDetail().getDesignerLatitude(), sent.getLatitude());
        SupervisionDataClassModel picked = new SupervisionDataClassModel();
        picked.setNewLatitude("27.7001");
        picked.setNewLongitude("85.3002");
        // The picked coordinates come back under the same key and are written to the field
        // latitude and longitude of the loaded response.
        shadow.receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("DPC_DATA", picked));
        assertEquals("27.7001", activity.response.getApplicationDetail().getFieldLatitude());
        assertEquals("85.3002", activity.response.getApplicationDetail().getFieldLongitude());
    }

    @Test
    public void withoutTheLocationPermissionTheLocationButtonAsksForIt() {
        // No permission is granted here, so the button requests both location permissions instead
        // of opening the map.
        SupervisionActivity activity = open(1001, 1290011);
        SupervisionPhotoFragment first = page(activity, 0);
        first.binding.locationButton.performClick();
        assertEquals(java.util.Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
