/*
 * Drives BuildingFootprintActivity against the local API started by startApi. Location fixes are
 * placed through the shadow LocationManager, and taps and drags go to the map fragment's view. The
 * tests then check the corner markers, the status text and the Save button. setUp logs in and
 * points the static GisApiHolder.service at the API, and tearDown clears it and stops the server,
 * so no test reaches another test's server. A successful save is checked twice: once by reading
 * the footprint back through ApiClient and once by reopening the screen and comparing the corners
 * in order.
 */
package np.com.ebps.feature.footprint;

import static np.com.ebps.TestSupport.logIn;
import static np.com.ebps.TestSupport.startApi;
import static np.com.ebps.feature.googleMap.MapTestSupport.drag;
import static np.com.ebps.feature.googleMap.MapTestSupport.tap;
import static np.com.ebps.feature.googleMap.MapTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.gis.WmsLayerManager;
import app.network.ApiClient;
import app.network.GisApiHolder;
import app.util.DeviceUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.List;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.footprint.BuildingFootprintResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class BuildingFootprintActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = startApi();
        logIn();
        // Static field shared by every screen that loads map layers, so it must be set before the
        // activity is built and cleared afterwards.
        GisApiHolder.service = WmsLayerManager.createService(api.baseUrl());
    }

    @After
    public void tearDown() {
        GisApiHolder.service = null;
        api.stop();
    }

    private static BuildingFootprintActivity open(long id) {
        // BLDG_PRMT_ID selects the permit: 1002 has a saved outline on the API, and 9999 is
        // refused on save with a "No application found" message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingFootprintActivity.class).putExtra("BLDG_PRMT_ID", id);
        ActivityController<BuildingFootprintActivity> controller = Robolectric.buildActivity(BuildingFootprintActivity.class, intent).setup();
        return controller.get();
    }

    private static View mapView(BuildingFootprintActivity activity) {
        // The map fragment's own view is the target that tap and drag measure their offsets from.
        return activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    private static String status(BuildingFootprintActivity activity) {
        return activity.binding.statusText.getText().toString();
    }

    private static void locate(BuildingFootprintActivity activity, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored before the click, so the locate button finds it as the last known GPS
        // location.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        activity.binding.locateButton.performClick();
    }

    @Test
    public void savedCornersLoadThenTapsGpsAndSaveFollowTheRules() {
        BuildingFootprintActivity activity = open(1002);
        // The stand-in's saved outline of 1002 (about 131 m² against a 120 m² plinth, 10 % allowed) shows.
        waitFor(() -> activity.vertexMarkers.size() == 4);
        // With a 10 % allowance the limit is 120 × 1.1 = 132 m², so an outline of about 131 m²
        // counts as valid.
        assertEquals(activity.getString(R.string.status_valid), status(activity));
        assertTrue(activity.binding.saveButton.isEnabled());
        assertEquals("Plinth Area: 120.000 m²", activity.binding.plinthAreaText.getText().toString());

        // A GPS fix about 1 km from the outline gives the distance status at once and brings the map there.
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the fix is placed, so the activity is allowed to read
        // the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is 0.009° of latitude north of the building (27.7038 against 27.6948). At about
        // 111 km per degree, that is roughly 1 km.
        locate(activity, 27.7038, 85.3391);
        waitFor(() -> activity.getString(R.string.status_distance_invalid).equals(status(activity)));
        assertEquals(new LatLng(27.7038, 85.3391), activity.googleMap.getCameraPosition().target);

        // Clear, then 2 taps: still too few corners, save disabled.
        activity.binding.clearButton.performClick();
        View map = mapView(activity);
        // The centre of the map view in pixels; every corner below is placed at a fixed offset
        // from it.
        float cx = map.getWidth() / 2f;
        float cy = map.getHeight() / 2f;
        tap(map, cx - 40, cy - 40);
        tap(map, cx + 40, cy - 40);
        assertEquals(2, activity.vertexMarkers.size());
        assertEquals(activity.getString(R.string.status_add_points), status(activity));
        // With only two corners there is no polygon, so Save stays disabled.
        assertFalse(activity.binding.saveButton.isEnabled());

        // 4 corners: an outline around the fix, far larger than the plinth.
        tap(map, cx + 40, cy + 40);
        tap(map, cx - 40, cy + 40);
        assertEquals(4, activity.vertexMarkers.size());
        assertEquals(activity.getString(R.string.status_area_invalid), status(activity));
        // Save is enabled once there are enough corners, even though the outline fails the area
        // check.
        assertTrue(activity.binding.saveButton.isEnabled());

        // Tapping a corner removes it; dragging one moves it and redraws the outline.
        tap(map, cx - 40, cy + 40);
        assertEquals(3, activity.vertexMarkers.size());
        LatLng before = activity.vertexMarkers.get(0).getPosition();
        // The drag moves the first corner from (cx − 40, cy − 40) to (cx − 20, cy − 30), which
        // changes marker 0's position.
        drag(map, cx - 40, cy - 40, cx - 20, cy - 30);
        LatLng after = activity.vertexMarkers.get(0).getPosition();
        assertNotEquals(before, after);
        // The first polygon holding the new position shows the outline was redrawn after the drag.
        assertTrue(activity.googleMap.polygons.get(0).getPoints().contains(after));
        // The removed corner's spot is now empty, so this tap adds a fourth corner again.
        tap(map, cx - 40, cy + 40);
        // A fix back at the building leaves that outline both too large and too far.
        locate(activity, 27.6948, 85.3391);
        waitFor(() -> activity.getString(R.string.status_both_invalid).equals(status(activity)));

        // Save reaches the stand-in, the screen closes and a later load holds the saved corners.
        List<LatLng> saved = new ArrayList<>(BuildingFootprintActivity.Companion.sortClockwise(activity.getVertexPositions()));
        activity.binding.saveButton.performClick();
        // Saving goes over the network, so the test waits for the activity to finish instead of
        // checking right after the click.
        waitFor(activity::isFinishing);
        assertEquals("Footprint saved successfully", ShadowToast.getTextOfLatestToast());
        BuildingFootprintResponse stored = ApiClient.getInstance().getApiService()
                .getBuildingFootprint(DeviceUtils.getDeviceId(app), 1002L).blockingGet().body();
        for (LatLng p : saved) {
            // Only the latitudes are matched, as text in the stored JSON string, for example
            // "latitude":27.69….
            assertTrue(stored.getBuildingFootprint().contains("\"latitude\":" + p.latitude));
        }
        // A new activity instance has to load the corners from the API, so matching markers prove
        // the save was stored.
        BuildingFootprintActivity reopened = open(1002);
        waitFor(() -> reopened.vertexMarkers.size() == 4);
        List<LatLng> shown = new ArrayList<>();
        for (Marker m : reopened.vertexMarkers) shown.add(m.getPosition());
        assertEquals(saved, shown);
    }

    @Test
    public void onTheDefaultScreenTapsAddCornersAndACornerOfASmallSquareDrags() {
        BuildingFootprintActivity activity = open(1002);
        waitFor(() -> activity.vertexMarkers.size() == 4);
        activity.binding.clearButton.performClick();
        View map = mapView(activity);
        float cx = map.getWidth() / 2f;
        float cy = map.getHeight() / 2f;
        // 42 px is about 11 m at zoom 19; each side's length label sits 21 px from its corners.
        tap(map, cx - 21, cy - 21);
        tap(map, cx + 21, cy - 21);
        tap(map, cx + 21, cy + 21);
        tap(map, cx - 21, cy + 21);
        assertEquals(4, activity.vertexMarkers.size());
        LatLng before = activity.vertexMarkers.get(0).getPosition();
        // The drag starts exactly on the first corner, so the corner moves and no corner is added
        // or removed.
        drag(map, cx - 21, cy - 21, cx - 41, cy - 41);
        assertNotEquals(before, activity.vertexMarkers.get(0).getPosition());
        assertEquals(4, activity.vertexMarkers.size());
    }

    @Test
    public void refusedSaveKeepsTheScreenWithTheError() {
        BuildingFootprintActivity activity = open(9999);
        // A non-empty status text is used as the sign that the initial load has settled.
        waitFor(() -> activity.binding.statusText.length() > 0);
        View map = mapView(activity);
        // Three taps form a triangle, which is the least number of corners allowed to reach the
        // save request.
        tap(map, 100, 50);
        tap(map, 150, 50);
        tap(map, 150, 100);
        activity.binding.saveButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Save failed: No application found with id 9999.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the refusal, the screen stays open and Save stays enabled, so the user can try
        // again.
        assertTrue(activity.binding.saveButton.isEnabled());
    }

    @Test
    public void fewerThanThreeCornersIsNotSaved() {
        BuildingFootprintActivity activity = open(0);
        waitFor(() -> activity.binding.statusText.length() > 0);
        tap(mapView(activity), 100, 50);
        activity.binding.saveButton.performClick();
        // This is checked right after the click with no wait, so the corner-count check is
        // expected to run on the click itself, before any request.
        assertEquals("Please place at least 3 corner markers", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
