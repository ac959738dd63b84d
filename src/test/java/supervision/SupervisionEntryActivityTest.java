package supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.gis.WmsLayerManager;
import app.network.GisApiHolder;
import app.upload.TaskHandler;
import com.google.android.gms.maps.SupportMapFragment;
import inspection.InspectionActivity;
import java.util.Arrays;
import np.com.ebps.R;
import np.com.ebps.feature.googleMap.MapTestSupport;
import np.com.ebps.feature.googleMap.MapsActivity;
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.api.ApiStandIn;

/** The screens behind TaskHandler's kinds start, and the entry screen round-trips the location picker. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionEntryActivityTest {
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

    @Test
    public void entryOpensThePickerWithItsSupervisionAndReturnsTheNewCoordinates() {
        Application app = RuntimeEnvironment.getApplication();
        // An undeclared screen throws ActivityNotFoundException, as on a device.
        shadowOf(app).checkActivities(true);
        for (Class<? extends Activity> screen : Arrays.asList(InspectionActivity.class, SupervisionListActivity.class)) {
            Intent intent = new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
            Robolectric.buildActivity(screen, intent).setup();
        }
        SupervisionDataClassModel data = new SupervisionDataClassModel("27.6948", "85.3391", null, null,
                "7", null, null, null, null, null, null, null);
        Intent start = new Intent(app, SupervisionEntryActivity.class).putExtra("DPC_DATA", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(start);
        shadowOf(app).getNextStartedActivity();
        SupervisionEntryActivity entry = Robolectric.buildActivity(SupervisionEntryActivity.class, start).setup().get();

        new TaskHandler(0, entry).onComplete();
        Intent picker = shadowOf(entry).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(data, picker.getParcelableExtra("DPC_DATA"));

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, picker).setup().get();
        boolean[] ready = new boolean[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> ready[0] = true);
        MapTestSupport.waitFor(() -> ready[0]);
        maps.findViewById(R.id.button).performClick();
        shadowOf(entry).receiveResult(picker, Activity.RESULT_OK, shadowOf(maps).getResultIntent());

        new TaskHandler(0, entry).onComplete();
        assertTrue(entry.isFinishing());
        SupervisionDataClassModel result = shadowOf(entry).getResultIntent().getParcelableExtra("DPC_DATA");
        assertEquals("7", result.getId());
        assertEquals("27.6948", result.getNewLatitude());
        assertEquals("85.3391", result.getNewLongitude());
    }
}
