/*
 * Tests MapsActivity, the location picker opened with a SupervisionDataClassModel under
 * "DPC_DATA". The tests cover its original and inspection markers, where the camera goes, how a
 * tap moves the inspection marker, and the result returned on confirm. They also cover the move to
 * the last known location when original coordinates are missing, and the dialog after a denied
 * permission. The last test starts the picker from SupervisionEntryActivity through TaskHandler
 * and feeds the picker's result back. Each test has its own API and GIS service, both removed
 * afterwards.
 */
package np.com.ebps.feature.googleMap;

import static np.com.ebps.feature.googleMap.MapTestSupport.tap;
import static np.com.ebps.feature.googleMap.MapTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.network.GisApiHolder;
import app.upload.TaskHandler;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import inspection.InspectionActivity;
import java.util.Arrays;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.api.ApiStandIn;
import supervision.SupervisionEntryActivity;
import supervision.SupervisionListActivity;
import app.gis.WmsLayerManager;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start(0);
        GisApiHolder.service = WmsLayerManager.createService(api.baseUrl());
    }

    @After
    public void tearDown() {
        GisApiHolder.service = null;
        api.stop();
    }

    private static MapsActivity open(SupervisionDataClassModel data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class).putExtra("DPC_DATA", data);
        return Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
    }

    private static GoogleMap map(MapsActivity activity) {
        // getMapAsync delivers the map through a callback run on the main looper, so waitFor idles
        // the looper until the map has been handed back.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static Marker marker(GoogleMap map, String title) {
        // Finds a marker by its title and returns null when no marker has that title.
        for (Marker m : map.markers) if (title.equals(m.getTitle())) return m;
        return null;
    }

    @Test
    public void markersShowAndConfirmReturnsTheTappedPoint() {
        // As the assertions show, the first two values are the original latitude and longitude and
        // the next two are the inspection coordinates.
        MapsActivity activity = open(new SupervisionDataClassModel("27.6948", "85.3391", "27.6950", "85.3395",
                null, null, null, null, null, null, null, null));
        GoogleMap map = map(activity);
        waitFor(() -> map.markers.size() == 2);
        assertEquals(new LatLng(27.6948, 85.3391), marker(map, "Original Location").getPosition());
        Marker inspection = marker(map, "Inspection Location");
        assertEquals(new LatLng(27.6950, 85.3395), inspection.getPosition());
        // The camera centres on the inspection point, not on the original one.
        assertEquals(new LatLng(27.6950, 85.3395), map.getCameraPosition().target);

        View mapView = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The tap lands 20 px right and down from the view's corner. The same inspection marker
        // object moves to that point, so reading its position again gives the new coordinates.
        tap(mapView, 20, 20);
        LatLng tapped = inspection.getPosition();
        assertNotEquals(new LatLng(27.6950, 85.3395), tapped);

        activity.findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SupervisionDataClassModel result = shadowOf(activity).getResultIntent().getParcelableExtra("DPC_DATA");
        // The result carries the coordinates as the String.valueOf text of the doubles.
        assertEquals(String.valueOf(tapped.latitude), result.getNewLatitude());
        assertEquals(String.valueOf(tapped.longitude), result.getNewLongitude());
    }

    @Test
    public void withoutOriginalCoordinatesTheCameraGoesToTheLastKnownLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(27.7172);
        fix.setLongitude(85.3240);
        fix.setTime(System.currentTimeMillis());
        // A network fix at 27.7172, 85.3240 is stored as the last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        // With no original coordinates, both the camera and the inspection marker go to the last
        // known fix instead of the given 27.6950, 85.3395.
        MapsActivity activity = open(new SupervisionDataClassModel(null, null, "27.6950", "85.3395",
                null, null, null, null, null, null, null, null));
        GoogleMap map = map(activity);
        LatLng here = new LatLng(27.7172, 85.3240);
        waitFor(() -> here.equals(map.getCameraPosition().target));
        assertEquals(here, marker(map, "Inspection Location").getPosition());
    }

    @Test
    public void deniedPermissionShowsTheDialog() {
        // No permission is granted in this test, so opening the map makes the activity request
        // ACCESS_FINE_LOCATION.
        MapsActivity activity = open(new SupervisionDataClassModel(null, null, null, null,
                null, null, null, null, null, null, null, null));
        map(activity);
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, permissions[0]);
        // Sends a denied answer with request code 1001 for the permission the activity asked for.
        activity.onRequestPermissionsResult(1001, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
    }

    /** The screens behind TaskHandler's kinds start, and the entry screen round-trips this picker. */
    @Test
    public void entryOpensThePickerWithItsSupervisionAndReturnsTheNewCoordinates() {
        Application app = RuntimeEnvironment.getApplication();
        // An undeclared screen throws ActivityNotFoundException, as on a device.
        shadowOf(app).checkActivities(true);
        // Each screen must both start through the application and get through setup without
        // throwing.
        for (Class<? extends Activity> screen : Arrays.asList(InspectionActivity.class, SupervisionListActivity.class)) {
            Intent intent = new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
            Robolectric.buildActivity(screen, intent).setup();
        }
        // The fifth value is the id "7", which the result must keep; the inspection coordinates
        // are left null.
        SupervisionDataClassModel data = new SupervisionDataClassModel("27.6948", "85.3391", null, null,
                "7", null, null, null, null, null, null, null);
        Intent start = new Intent(app, SupervisionEntryActivity.class).putExtra("DPC_DATA", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(start);
        // Takes the recorded start of the entry screen off the application's queue of started
        // intents.
        shadowOf(app).getNextStartedActivity();
        SupervisionEntryActivity entry = Robolectric.buildActivity(SupervisionEntryActivity.class, start).setup().get();

        // The first completion is expected to open the picker with the very data the entry screen
        // received.
        new TaskHandler(0, entry).onComplete();
        Intent picker = shadowOf(entry).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(data, picker.getParcelableExtra("DPC_DATA"));

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, picker).setup().get();
        map(maps);
        maps.findViewById(R.id.button).performClick();
        // Gives the picker's result intent to the entry screen as the answer to the picker start.
        shadowOf(entry).receiveResult(picker, Activity.RESULT_OK, shadowOf(maps).getResultIntent());

        // After the result has arrived, a second completion finishes the entry screen with its
        // data.
        new TaskHandler(0, entry).onComplete();
        assertTrue(entry.isFinishing());
        SupervisionDataClassModel result = shadowOf(entry).getResultIntent().getParcelableExtra("DPC_DATA");
        assertEquals("7", result.getId());
        // Confirm was pressed without a tap, and the test expects the original coordinates back as
        // the new ones.
        assertEquals("27.6948", result.getNewLatitude());
        assertEquals("85.3391", result.getNewLongitude());
    }
}
