/*
 * Checks the WMS overlays that the map screens draw from the GIS service. setUp builds that
 * service with Retrofit on an OkHttp client whose interceptor counts the requests to /api/login.
 * On the location picker, five overlays must appear after one login. Once the API expires its
 * tokens, restarting the controller must cost exactly one more login and give a wholly new set of
 * five overlays.
 */
package np.com.ebps.feature.googleMap;

import static np.com.ebps.TestSupport.logIn;
import static np.com.ebps.TestSupport.pointAt;
import static np.com.ebps.feature.googleMap.MapTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.clicks.ActionClickListener;
import app.gis.WmsLayerManager;
import app.network.GisApiHolder;
import app.network.GisApiService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.TileOverlay;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import np.com.ebps.R;
import np.com.ebps.feature.footprint.BuildingFootprintActivity;
import np.com.ebps.feature.shared.model.supervisionDataEntry.SupervisionDataClassModel;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MapControllerTest {
    private ApiStandIn api;
    /**
     * Atomic because the interceptor runs on OkHttp threads while the test reads the count on the
     * main thread.
     */
    private final AtomicInteger logins = new AtomicInteger();

    @Before
    public void setUp() {
        api = ApiStandIn.start(0);
        // The GIS service on the stand-in, counting the logins that go out.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Counted before the request proceeds, so a login counts whatever its answer. Any path
            // ending in /api/login matches, whatever base path comes before it.
            if (chain.request().url().encodedPath().endsWith("/api/login")) logins.incrementAndGet();
            return chain.proceed(chain.request());
        }).build();
        GisApiHolder.service = new Retrofit.Builder().baseUrl(api.baseUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(GisApiService.class);
    }

    @After
    public void tearDown() {
        GisApiHolder.service = null;
        api.stop();
    }

    private static String tileUrl(TileOverlay overlay) {
        // Asks the provider for tile (0, 0) at zoom 0. That tile covers the whole Web Mercator
        // square, which is why the expected BBOX runs ±2.0037508342789244E7 on both axes.
        return ((WmsLayerManager.WmsTileProvider) overlay.getTileProvider()).getTileUrl(0, 0, 0).toString();
    }

    @Test
    public void layersShowOnTheLocationPickerAndAnExpiredTokenLogsInAgainOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("DPC_DATA", new SupervisionDataClassModel("27.6948", "85.3391", "27.6950", "85.3395",
                        null, null, null, null, null, null, null, null));
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // A one-element array lets the callback lambda hand the map back to the test.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].tileOverlays.size() == 5);
        // One login serves all five layers; a login per layer would make this count five.
        assertEquals(1, logins.get());
        String buildings = tileUrl(activity.mapController.manager.overlays.get(app.gis.WmsLayer.BUILDINGS));
        assertTrue(buildings, buildings.startsWith(api.baseUrl() + "geoserver/wms?"));
        assertTrue(buildings, buildings.contains("LAYERS=ebps:buildings")
                && buildings.endsWith("BBOX=-2.0037508342789244E7,-2.0037508342789244E7,2.0037508342789244E7,2.0037508342789244E7"));

        // Every layer request now gets 401: one new login, then the layers show again.
        api.expireTokens();
        // A copy of the current overlays, so the check below can require that every one of them
        // was replaced.
        List<TileOverlay> old = new ArrayList<>(map[0].tileOverlays);
        activity.mapController.start();
        // The overlays are disjoint from the copy only if the controller removed the old overlays
        // and added new ones after logging in again.
        waitFor(() -> map[0].tileOverlays.size() == 5 && Collections.disjoint(old, map[0].tileOverlays));
        // The count went from 1 to 2, so the 401 answers of all layers led to a single new login.
        assertEquals(2, logins.get());

        // The clear action removes the overlays.
        new ActionClickListener(activity, 1).onClick(null);
        assertEquals(0, map[0].tileOverlays.size());
    }

    @Test
    public void layersShowOnTheFootprintMap() {
        // pointAt and logIn are called here because the footprint screen must also load permit
        // 1002's saved outline besides its layers.
        pointAt(api);
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingFootprintActivity.class).putExtra("BLDG_PRMT_ID", 1002L);
        BuildingFootprintActivity activity = Robolectric.buildActivity(BuildingFootprintActivity.class, intent).setup().get();
        waitFor(() -> activity.vertexMarkers.size() == 4 && activity.googleMap.tileOverlays.size() == 5);
    }
}
