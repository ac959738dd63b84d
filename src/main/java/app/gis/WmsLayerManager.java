package app.gis;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.clicks.CallbackDispatcher;
import app.network.GisApiHolder;
import app.network.GisApiService;
import app.offline.OfflineQueryActions;
import io.reactivex.disposables.CompositeDisposable;
import np.com.ebps.BuildConfig;
import np.com.ebps.feature.googleMap.MapRequestHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tasks.ApiUtils;

/**
 * Keeps the GIS token and each layer's WMS template, and shows the visible layers as tile overlays.
 * Layer answers go to OfflineQueryActions kind 4, which queues the layer and calls refreshToken on a
 * 401; the login answer goes to MapRequestHandler kind 0, which asks again for the queued layers.
 */
public final class WmsLayerManager {
    public final GoogleMap map;
    public final CompositeDisposable disposables;
    public final Set<WmsLayer> visibleLayers = new LinkedHashSet<>(Arrays.asList(
            WmsLayer.BUILDINGS, WmsLayer.ROADS, WmsLayer.WARDS, WmsLayer.CONTAINMENTS, WmsLayer.SEWERS));
    public final Map<WmsLayer, String> templates = new HashMap<>();
    public final Set<WmsLayer> pendingLayers = new LinkedHashSet<>();
    public final Map<WmsLayer, TileOverlay> overlays = new HashMap<>();
    public String token;
    public boolean refreshing;
    /** The newest token the login gave (token itself is dropped by a 401). */
    private String loginToken;
    /** The token of the layer request answered last. */
    private String answeredToken;

    public WmsLayerManager(GoogleMap map, CompositeDisposable disposables) {
        this.map = map;
        this.disposables = disposables;
    }

    /** The GIS service, built once on BuildConfig.BASE_URL when nothing has set GisApiHolder.service. */
    public static GisApiService service() {
        if (GisApiHolder.service == null) {
            GisApiHolder.service = createService(BuildConfig.BASE_URL);
        }
        return GisApiHolder.service;
    }

    /** A GIS service on the given server (the start and tests point GisApiHolder.service at the stand-in with it). */
    public static GisApiService createService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GisApiService.class);
    }

    /** Asks for every visible layer, logging in first when there is no token. */
    public void start() {
        if (token == null) {
            pendingLayers.addAll(visibleLayers);
            refreshToken();
            return;
        }
        for (WmsLayer layer : visibleLayers) {
            requestLayer(layer);
        }
    }

    /** Logs in with the build's GIS account; MapRequestHandler kind 0 takes the answer. */
    public void refreshToken() {
        // A 401 for a request sent with a token older than the newest login's needs no new login.
        if (loginToken != null && answeredToken != null && !loginToken.equals(answeredToken)) {
            onToken(loginToken);
            return;
        }
        disposables.add(ApiUtils.applySchedulers(service().gisLogin(BuildConfig.SOLDIER_ID, BuildConfig.SOLDIER_PASSWORD))
                .subscribe(new CallbackDispatcher(14, new MapRequestHandler(this, 0)),
                        new CallbackDispatcher(15, new MapRequestHandler(this, 1))));
    }

    /** Called with a new token: asks again for the queued layers. */
    public void onToken(String newToken) {
        token = newToken;
        loginToken = newToken;
        List<WmsLayer> layers = new ArrayList<>(pendingLayers);
        pendingLayers.clear();
        for (WmsLayer layer : layers) {
            requestLayer(layer);
        }
    }

    public void requestLayer(WmsLayer layer) {
        String sent = token;
        disposables.add(ApiUtils.applySchedulers(service().getWmsLayer("Bearer " + sent, layer.name))
                .doOnSuccess(response -> answeredToken = sent)
                .doAfterTerminate(this::retryPending)
                .subscribe(new CallbackDispatcher(12, new OfflineQueryActions(layer, 4, this)),
                        new CallbackDispatcher(15, new MapRequestHandler(this, 1))));
    }

    /**
     * A 401 for a request sent with the old token can arrive after the new token: its layer is then
     * queued while no login is running, so it is asked for again with the new token.
     */
    private void retryPending() {
        if (token != null && !pendingLayers.isEmpty()) {
            onToken(token);
        }
    }

    /** Draws the layer's tiles from its template, replacing the layer's earlier overlay. */
    public void showLayer(WmsLayer layer, String template) {
        TileOverlay old = overlays.remove(layer);
        if (old != null) {
            old.remove();
        }
        overlays.put(layer, map.addTileOverlay(new TileOverlayOptions().tileProvider(new WmsTileProvider(template))));
    }

    /** Removes every layer overlay. */
    public void clear() {
        for (TileOverlay overlay : overlays.values()) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * Tile URLs from a template: {bbox} becomes the tile's EPSG:3857 bounds (minx,miny,maxx,maxy),
     * {x}, {y} and {z} the tile's numbers; a template without them is fetched as it is.
     */
    public static final class WmsTileProvider extends UrlTileProvider {
        private static final double HALF_WORLD = 20037508.342789244d;
        public final String template;

        public WmsTileProvider(String template) {
            super(256, 256);
            this.template = template;
        }

        @Override
        public URL getTileUrl(int x, int y, int zoom) {
            double size = 2 * HALF_WORLD / (1 << zoom);
            double minX = -HALF_WORLD + x * size;
            double maxY = HALF_WORLD - y * size;
            String bbox = minX + "," + (maxY - size) + "," + (minX + size) + "," + maxY;
            try {
                return new URL(template.replace("{bbox}", bbox).replace("{x}", String.valueOf(x))
                        .replace("{y}", String.valueOf(y)).replace("{z}", String.valueOf(zoom)));
            } catch (MalformedURLException e) {
                return null;
            }
        }
    }
}
